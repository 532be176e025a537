package com.norvenex.api.model.request.downloadConfirm

import com.google.gson.annotations.SerializedName

/**
 * Data class for confirming download of invoices from server
 */
data class DownloadInvoiceConfirmRequest(
    @SerializedName("action") val action: String?,
    @SerializedName("key_id") val keyId: String?,
    @SerializedName("upload_list_type") val uploadListType: String?,
    @SerializedName("payment_ids") val paymentIds: String?,
    @SerializedName("invoice_composite_ids") val invoiceCompositeIds: String?,
    @SerializedName("invoice_combo_ids") val invoiceComboIds: String?,
    @SerializedName("invoice_addon_ids") val invoiceAddonIds: String?,
    @SerializedName("invoice_addon_ids_dual_price") val invoiceAddonIdsDualPrice: String?,
    @SerializedName("invoice_tax_ids") val invoiceTaxIds: String?,
    @SerializedName("invoice_tax_ids_dual_price") val invoiceTaxIdsDualPrice: String?
)
