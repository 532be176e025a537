/*
 * Token fields mapped from snake_case keys; all are nullable, and expiresIn is kept as text,
 * unlike ReplacePosResponseToken.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

import com.google.gson.annotations.SerializedName

data class Token(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("expires_in") val expiresIn: String?,
    @SerializedName("token_type") val tokenType: String?,
)
