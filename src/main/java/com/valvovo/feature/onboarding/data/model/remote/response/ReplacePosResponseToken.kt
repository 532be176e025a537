/*
 * Token object nested in ReplacePosResponse, read from snake_case JSON keys; expiresIn is parsed
 * as a whole number.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

import com.google.gson.annotations.SerializedName

data class ReplacePosResponseToken(

    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("token_type") val tokenType: String
)
