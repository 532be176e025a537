/*
 * Carries the destination location and product codes used to validate a stock transfer.
 */
package com.norvenex.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * As a data class, it gets value-based equals, hashCode and copy.
 */
data class StockTransferValidationRequestModel(
    @field:SerializedName("action") val action: String?,
    @field:SerializedName("key_id") val keyId: String?,
    @field:SerializedName("to_location_id") val toLocationId: String?,
    @field:SerializedName("stock_product_codes") val stockProductCodes: String?
)
