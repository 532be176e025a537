/*
 * Carries a confirm request for downloaded stock data, sending supplier table ids as one nullable
 * string under auto_supplier_table_ids.
 */
package com.norvenex.api.model.request.downloadConfirm

import com.google.gson.annotations.SerializedName

data class DownloadStockConfirmRequest(
    @SerializedName("action")
    val action: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("upload_list_type")
    val uploadListType: String?,
    @SerializedName("auto_supplier_table_ids")
    val autoSupplierTableIds: String?
)
