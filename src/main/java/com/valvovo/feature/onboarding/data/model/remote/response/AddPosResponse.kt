/*
 * Holds the parsed JSON reply with a device id, app key, location id, an AddPosMaxIds object, a
 * nested AddPosResponseToken and a separate legacy token string.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys exactly, so "Status" must arrive capitalized, unlike the snake_case keys.
 */
data class AddPosResponse(

    @SerializedName("Status")
    val status: String,

    @SerializedName("device_id")
    val deviceId: Int,

    @SerializedName("app_key")
    val appKey: String,

    @SerializedName("location_id")
    val locationId: String,

    @SerializedName("max_ids")
    val addPosMaxIds: AddPosMaxIds,

    @SerializedName("token")
    val token: AddPosResponseToken,

    @SerializedName("legacy_token")
    val legacyToken: String
)
