/*
 * Wraps a credit invoice upload reply in an outer text status and error, plus the nested result.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UploadCreditInvoiceResponse(
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("result")
    val result: UploadCreditInvoiceResponseResult? = null
) : Serializable {
    /**
     * A null status gives false, and the case is ignored.
     */
    val isSuccess: Boolean
        get() = status.equals("SUCCESS", ignoreCase = true)
}
