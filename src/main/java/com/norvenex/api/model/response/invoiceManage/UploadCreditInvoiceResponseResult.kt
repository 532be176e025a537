/*
 * Holds the nested credit invoice upload result, whose numeric Status is separate from the outer
 * text status.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UploadCreditInvoiceResponseResult (

    @SerializedName("Status")
    val status: Int? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("success_invoice_wise_credit_ids")
    val successInvoiceWiseCreditIds: String? = null,
): Serializable {
    /**
     * Only exactly 1 counts as success; null or any other number gives false.
     */
    val isSuccessStatus: Boolean
        get() = status == 1
}
