/*
 * Gson maps a stock-transfer download onto this class: transfer headers and their item rows, each
 * list paired with its own count field. Every field is nullable and defaults to null, so a missing
 * key leaves null.
 */
package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StockTransferDownloadResponseResult(
    @SerializedName("Status")
    val status: Int? = null,

    @SerializedName("stock_transfer_records_count")
    val transferRecordsCount: Int? = null,

    @SerializedName("stock_transfer_records")
    val transferRecords: List<StockTransferRecords>? = null,

    @SerializedName("stock_transfer_items_records_count")
    val transferItemsRecordsCount: Int? = null,

    @SerializedName("stock_transfer_items_records")
    val transferItemsRecords: List<StockTransferItemRecords>? = null // Transfer items
) : Serializable {
    /**
     * True only when Status is exactly 1; a null Status or any other number gives false.
     */
    fun isResultSuccess1(): Boolean = status == 1
}
