/*
 * Holds a shop stock GRN request, and every field may be null.
 */
package com.norvenex.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * The header and the items are each one String, so any structure inside them is encoded by the
 * caller before it builds this object.
 */
class ShopStockGrnRequestModel(
    @SerializedName("action")
    val action: String?,
    @SerializedName("key_id")
    val keyId: String?,
    @SerializedName("location_id")
    val locationId: String?,
    @SerializedName("user_name")
    val userName: String?,
    @SerializedName("transaction_date")
    val transactionDate: String?,
    @SerializedName("transaction_id")
    val transactionID: String?,
    @SerializedName("app_version")
    val appVersion: String?,
    @SerializedName("stock_header")
    val stockHeader: String?,
    @SerializedName("stock_items")
    val stockItems: String?
)
