/*
 * Describes another device by its key, name and location id, which Gson maps from JSON.
 */
package com.norvenex.api.model.response.SalesInfoResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The location id is a String, not a number, and missing fields default to null.
 */
data class OtherDeviceModel(
    @Expose
    @SerializedName("device_key")
    val deviceKey: String? = null,
    @Expose
    @SerializedName("device_name")
    val deviceName: String? = null,
    @Expose
    @SerializedName("device_location_id")
    val deviceLocationId: String? = null,
): Serializable
