/*
 * Nested credit receipt result with Status, Description, the customer's outstanding amount, a
 * receipt count and the receipts.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only customerOutstanding is var; the count is not checked against the list size.
 */
data class CreditReceiptResponseResult(

    @SerializedName("Status")
    val status: Int,

    @SerializedName("Description")
    val description: String,

    @SerializedName("customer_outstanding")
    var customerOutstanding: Double,

    @SerializedName("credit_receipts_count")
    val creditReceiptsCount: Int,

    @SerializedName("credit_receipts")
    val creditReceipts: List<CreditReceiptResponseResultCreditReceipt>

) : Serializable {

    fun isSuccessStatus() = status == 1

}
