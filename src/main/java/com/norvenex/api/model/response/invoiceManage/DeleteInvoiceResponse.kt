/*
 * Gson-mapped reply to an invoice delete request; the text status on this wrapper is checked
 * separately from the numeric status inside result.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeleteInvoiceResponse (
    @SerializedName("error") val error: String,
    @SerializedName("status") val status: String,
    @SerializedName("result") val result: DeleteInvoiceResponseResult
): Serializable {
    /**
     * Matching ignores case, so "success" also passes; error and result are not consulted.
     */
    fun isSuccess(): Boolean {
        return status.equals("SUCCESS", true)
    }
}
