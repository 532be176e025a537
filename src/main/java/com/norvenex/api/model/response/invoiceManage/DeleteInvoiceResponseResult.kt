/*
 * Result body of an invoice delete reply, carrying a numeric status, a description and how many
 * invoices were deleted.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeleteInvoiceResponseResult (
    @SerializedName("Status") val status: Int,
    @SerializedName("Description") val description: String,
    @SerializedName("success_invoices_count") val successInvoicesCount: Int
): Serializable {
    /**
     * Only 1 counts as success; 0 or any other code gives false.
     */
    fun isSuccessStatus(): Boolean {
        return status == 1
    }
}
