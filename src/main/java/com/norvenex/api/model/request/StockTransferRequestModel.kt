/*
 * Holds a stock transfer submission between two locations. Each field is a nullable string that
 * Gson reads from its annotated backing field.
 */
package com.norvenex.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * Carries both the source and the destination location, and adds stock_product_codes to the
 * adjustment fields. Header, items and product codes are held as plain strings.
 */
class StockTransferRequestModel(
    @field:SerializedName("action") val action: String?,
    @field:SerializedName("key_id") val keyId: String?,
    @field:SerializedName("from_location_id") val fromLocationId: String?,
    @field:SerializedName("to_location_id") val toLocationId: String?,
    @field:SerializedName("user_name") val userName: String?,
    @field:SerializedName("transaction_date") val transactionDate: String?,
    @field:SerializedName("transaction_id") val transactionID: String?,
    @field:SerializedName("app_version") val appVersion: String?,
    @field:SerializedName("stock_header") val stockHeader: String?,
    @field:SerializedName("stock_items") val stockItems: String?,
    @field:SerializedName("stock_product_codes") val stockProductCodes: String?
)
