/*
 * Holds the query parameters for downloading stock adjustments, one property per JSON key, with
 * Gson reading the annotated backing fields.
 */
package com.norvenex.api.model.request

import com.google.gson.annotations.SerializedName

data class StockAdjustmentDownloadRequestModel @JvmOverloads constructor(
    @field:SerializedName("action") val action: String,
    @field:SerializedName("key_id") var keyId: String,
    @field:SerializedName("location_id") var locationId: String,
    @field:SerializedName("current_device_date") var currentDeviceDate: String,
    @field:SerializedName("date_filter") var dateFilter: String,
    @field:SerializedName("start_date") var startDate: String = "",
    @field:SerializedName("end_date") var endDate: String = ""
)
