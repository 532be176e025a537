package com.valvovo.feature.onboarding.data.model.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The error block of a reply: a machine code (e.g. AUTH_TOKEN_EXPIRED) and a readable message.
 */
data class ApiErrorResponseObject(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?
)
