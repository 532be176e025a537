/*
 * Holds a token reply mapped from snake_case JSON keys: access and refresh tokens, their lifetime
 * and the token type.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

import com.google.gson.annotations.SerializedName

data class GetTokenResponse (
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("token_type") val tokenType: String
)
