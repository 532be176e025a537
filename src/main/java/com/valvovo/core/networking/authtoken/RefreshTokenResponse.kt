package com.valvovo.core.networking.authtoken

import com.google.gson.annotations.SerializedName

/**
 * Either token may be absent from the reply; only the ones present are saved.
 */
data class RefreshTokenResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("expires_in") val expiresIn: Long?,
    @SerializedName("token_type") val tokenType: String?
)
