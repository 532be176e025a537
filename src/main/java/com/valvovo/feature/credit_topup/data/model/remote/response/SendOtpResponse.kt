/*
 * Gson fills the customer id, the transaction id and two integer timings from their JSON keys, and
 * absent keys stay null.
 */
package com.valvovo.feature.credit_topup.data.model.remote.response

import com.google.gson.annotations.SerializedName

data class SendOtpResponse(
    @SerializedName("customer_id") val customerId: Int?,
    @SerializedName("transaction_id") val transactionId: Int?,
    @SerializedName("validate_time") val validateTime: Int?,
    @SerializedName("resend_time") val resendTime: Int?
)
