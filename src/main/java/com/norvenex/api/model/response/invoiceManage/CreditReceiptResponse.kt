/*
 * Envelope of a credit receipt reply: error and status strings plus the nested receipt result.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CreditReceiptResponse(

    @SerializedName("error")
    val error: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("result")
    val result: CreditReceiptResponseResult

) : Serializable {

    /**
     * Ignores case and checks status alone; error and result are not consulted.
     */
    fun isSuccess() = status.equals("SUCCESS", true)

}
