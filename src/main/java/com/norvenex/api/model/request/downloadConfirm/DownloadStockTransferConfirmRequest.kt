/*
 * Carries a confirm request for downloaded stock transfer records and their item records, which
 * Gson serializes under the annotated names.
 */
package com.norvenex.api.model.request.downloadConfirm

import com.google.gson.annotations.SerializedName

/**
 * There are no default values, so every caller must pass all five arguments, though each one may
 * be null.
 */
data class DownloadStockTransferConfirmRequest(

    @SerializedName("action")
    val action: String?,

    @SerializedName("key")
    val key: String?,

    @SerializedName("upload_list_type")
    val uploadListType: String?,

    @SerializedName("auto_stock_transfer_records_id")
    val autoStockTransferRecordsId: String?,

    @SerializedName("auto_stock_transfer_items_records_id")
    val autoStockTransferItemsRecordsId: String?
)
