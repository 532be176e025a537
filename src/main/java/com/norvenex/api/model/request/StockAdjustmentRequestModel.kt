/*
 * Holds the fields of a stock adjustment submission as non-null strings, with each field mapped to
 * a snake_case JSON key.
 */
package com.norvenex.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * stockHeader and stockItems are held as plain strings rather than nested objects. Every field is
 * a non-null val, so none can be left out.
 */
class StockAdjustmentRequestModel(
    @field:SerializedName("action") val action: String,
    @field:SerializedName("key_id") val keyId: String,
    @field:SerializedName("location_id") val locationId: String,
    @field:SerializedName("user_name") val userName: String,
    @field:SerializedName("transaction_date") val transactionDate: String,
    @field:SerializedName("transaction_id") val transactionID: String,
    @field:SerializedName("app_version") val appVersion: String,
    @field:SerializedName("stock_header") val stockHeader: String,
    @field:SerializedName("stock_items") val stockItems: String
)
