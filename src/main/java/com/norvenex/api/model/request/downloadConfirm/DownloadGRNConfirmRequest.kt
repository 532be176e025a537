/*
 * Confirms a GRN download: action, key and list type, plus the ids of GRN records, their item
 * records and their extra-cost records, each under its annotated JSON key.
 */
package com.norvenex.api.model.request.downloadConfirm

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so every caller passes all six values, null where nothing applies.
 */
data class DownloadGRNConfirmRequest(
    @SerializedName("action")
    val action: String?,
    @SerializedName("key")
    val key : String?,
    @SerializedName("upload_list_type")
    val uploadListType : String?,
    @SerializedName("auto_grn_records_id")
    val autoGrnRecordsId: String?,
    @SerializedName("auto_grn_items_records_id")
    val autoGrnItemsRecordsId: String?,
    @SerializedName("auto_grn_extra_costs_records_id")
    val autoGrnExtraCostsRecordsId: String?
)
