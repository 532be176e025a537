/*
 * Request body for redeeming held credit; Gson writes each property under its snake_case JSON key.
 */
package com.valvovo.feature.credit_topup.data.model.remote.request

import com.google.gson.annotations.SerializedName

/**
 * transactionAmount is sent as text, so callers must format the amount themselves.
 */
data class RedeemCreditRequest(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("hold_transaction_id") val holdTransactionId: Int?,
    @SerializedName("invoice_main_number") val invoiceMainNumber: String,
    @SerializedName("transaction_code") val transactionCode: String,
    @SerializedName("transaction_amount") val transactionAmount: String,
    @SerializedName("action_by") val actionBy: String
)
