/*
 * Holds a pre-signing token read from access_token, with its lifetime from expires_in as an Int.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

import com.google.gson.annotations.SerializedName

data class PreSigningTokenResponseData(
    @SerializedName("access_token") val token: String,
    @SerializedName("expires_in") val expiresIn: Int
)
