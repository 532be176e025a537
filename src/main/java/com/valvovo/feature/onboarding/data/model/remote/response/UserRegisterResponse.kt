/*
 * Gson-mapped registration reply whose @SerializedName keys bind snake_case JSON fields; only
 * token is declared non-null.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

import com.google.gson.annotations.SerializedName

data class UserRegisterResponse(
    @SerializedName("device_id")
    val deviceId: Int?,
    @SerializedName("app_key")
    val appKey: String?,
    @SerializedName("shop_id")
    val shopId: String?,
    @SerializedName("token")
    val token: Token,
    @SerializedName("legacy_token")
    val legacyToken: String?
)
