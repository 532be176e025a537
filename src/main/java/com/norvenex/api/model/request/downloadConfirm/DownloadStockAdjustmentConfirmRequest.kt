/*
 * Carries a confirm request for downloaded stock adjustment records and their item records, with
 * Gson mapping each property to its annotated JSON name.
 */
package com.norvenex.api.model.request.downloadConfirm

import com.google.gson.annotations.SerializedName

data class DownloadStockAdjustmentConfirmRequest @JvmOverloads constructor(
    @SerializedName("action")
    val action: String? = "CONFIRM",

    @SerializedName("key")
    val key: String? = null,

    @SerializedName("upload_list_type")
    val uploadListType: String? = null,

    @SerializedName("auto_stock_adjustment_records_id")
    val stockAdjustmentRecordsId: String? = null,

    @SerializedName("auto_stock_adjustment_items_records_id")
    val stockAdjustmentItemsRecordsId: String? = null
)
