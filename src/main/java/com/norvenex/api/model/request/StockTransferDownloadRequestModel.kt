/*
 * Holds the query parameters for downloading stock transfers. Only locationId is non-null, so
 * Kotlin callers must always supply it.
 */
package com.norvenex.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * The other six parameters accept null, and there are no defaults.
 */
class StockTransferDownloadRequestModel(
    @field:SerializedName("action") val action: String?,
    @field:SerializedName("key_id") val keyId: String?,
    @field:SerializedName("location_id") val locationId: String,
    @field:SerializedName("current_device_date") val currentDeviceDate: String?,
    @field:SerializedName("date_filter") val dateFilter: String?,
    @field:SerializedName("start_date") val startDate: String?,
    @field:SerializedName("end_date") val endDate: String?
)
