package com.valvovo.core.networking.authtoken

import com.google.gson.annotations.SerializedName

/**
 * Body of the refresh_token call: the stored refresh token.
 */
data class RefreshTokenRequest(@SerializedName("refresh_token") val refreshToken: String)
