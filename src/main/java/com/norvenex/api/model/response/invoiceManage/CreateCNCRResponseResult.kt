/*
 * Holds the create-CNCR result: numeric status, description, issued credit note number and tax QR
 * data, all nullable.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreateCNCRResponseResult(

    @SerializedName("Status")
    val status: Int? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("credit_note_number")
    val creditNoteNumber: String? = null,

    @SerializedName("tax_qr_data")
    val taxQRData: TaxQRData? = null

): Serializable {
    /**
     * A null status or any value but 1 gives false.
     */
    fun isSuccessStatus(): Boolean = status == 1
}
