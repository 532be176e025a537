package com.norvenex.api.model.request.stockChangesDownloadRequest

import com.google.gson.annotations.SerializedName

class StockChangesDownloadRequest(
    @SerializedName("action") val action: String,
    @SerializedName("key_id") val keyId: String,
    // Optional - left out of the field map when null
    @SerializedName("location_id") val locationId: String? = null,
    // Optional - left out of the field map when null
    @SerializedName("stock_records_ids") val stockRecordsIds: String? = null
) {
    /**
     * Null optional fields are left out, not sent as empty strings. linkedMapOf keeps insertion
     * order: action, key_id, then any optional fields.
     */
    fun toFieldMapWithEmpty(): MutableMap<String, String> {
        return linkedMapOf<String, String>().apply {
            put("action", action)
            put("key_id", keyId)
            locationId?.let { put("location_id", it) }
            stockRecordsIds?.let { put("stock_records_ids", it) }
        }
    }
}
