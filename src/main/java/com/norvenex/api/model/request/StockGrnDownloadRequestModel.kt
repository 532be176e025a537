/*
 * Holds the query parameters for downloading goods-received stock records. Every field is a
 * nullable, read-only string.
 */
package com.norvenex.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * Unlike the adjustment download model, this class has no default values, so every argument, null
 * included, must be passed explicitly.
 */
class StockGrnDownloadRequestModel(
    @field:SerializedName("action") val action: String?,
    @field:SerializedName("key_id") val keyId: String?,
    @field:SerializedName("location_id") val locationId: String?,
    @field:SerializedName("current_device_date") val currentDeviceDate: String?,
    @field:SerializedName("date_filter") val dateFilter: String?,
    @field:SerializedName("start_date") val startDate: String?,
    @field:SerializedName("end_date") val endDate: String?
)
