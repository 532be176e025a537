/*
 * Carries the access and refresh token pair, lifetime and type parsed from the token key of
 * AddPosResponse.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

import com.google.gson.annotations.SerializedName

/**
 * expiresIn keeps the raw expires_in number unchanged.
 */
data class AddPosResponseToken(

    @SerializedName("access_token")
    val accessToken: String,

    @SerializedName("refresh_token")
    val refreshToken: String,

    @SerializedName("expires_in")
    val expiresIn: Long,

    @SerializedName("token_type")
    val tokenType: String
)
