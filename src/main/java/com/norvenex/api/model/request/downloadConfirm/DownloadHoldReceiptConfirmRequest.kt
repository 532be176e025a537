package com.norvenex.api.model.request.downloadConfirm

import com.google.gson.annotations.SerializedName

/**
 * Download Hold Receipt Confirm Request Model
 * Confirms successful download of hold receipt data from server
 */
data class DownloadHoldReceiptConfirmRequest @JvmOverloads constructor(
    @SerializedName("action") val action: String? = "CONFIRM",
    @SerializedName("key") val key: String? = null,
    @SerializedName("upload_list_type") val uploadListType: String? = null,
    @SerializedName("auto_invoicediscount_records_id") val invoiceDiscountRecordsId: String? = null,
    @SerializedName("auto_invoicediscount_records_id_dual_price") val invoiceDiscountDualPriceRecordsId: String? = null,
    @SerializedName("auto_customerorder_records_id") val customerOrderRecordsId: String? = null,
    @SerializedName("auto_selected_table_records_id") val selectedTableRecordsId: String? = null,
    @SerializedName("auto_kottemp_records_id") val kotTempRecordsId: String? = null,
    @SerializedName("auto_selectedadvancetempcomboitem_records_id") val selectedAdvanceTempComboItemRecordsId: String? = null
)
