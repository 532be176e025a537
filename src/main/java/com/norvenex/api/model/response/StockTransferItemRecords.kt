/*
 * Gson fills this class with one item row of a stock transfer, which carries its transfer_id,
 * quantities and audit fields.
 */
package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * All ten fields are nullable with null defaults. The three quantities are Double, so fractional
 * amounts map directly, and an absent quantity stays null rather than zero. Dates stay raw strings
 * and are never parsed here.
 */
data class StockTransferItemRecords(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("transfer_id")
    val transferId: String? = null,

    @SerializedName("product_code")
    val productCode: String? = null,

    @SerializedName("product_name")
    val productName: String? = null,

    @SerializedName("source_qty")
    val sourceQty: Double? = null,

    @SerializedName("to_location_current_inhand")
    val toLocationCurrentInHand: Double? = null,

    @SerializedName("transfer_qty")
    val transferQty: Double? = null,

    @SerializedName("create_user")
    val createUser: String? = null,

    @SerializedName("create_date")
    val createDate: String? = null,

    @SerializedName("last_update")
    val lastUpdate: String? = null
)
