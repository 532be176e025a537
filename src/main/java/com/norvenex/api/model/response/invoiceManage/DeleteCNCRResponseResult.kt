/*
 * Nested result holding a numeric Status, a Description and a count of successful credit notes.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeleteCNCRResponseResult(
    @SerializedName("Status")
    val status: Int? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("success_credit_notes_count")
    val successCreditNotesCount: Int? = null
) : Serializable {

    /**
     * True only when Status is 1; null or any other number gives false.
     */
    fun isSuccessStatus(): Boolean = status == 1
}
