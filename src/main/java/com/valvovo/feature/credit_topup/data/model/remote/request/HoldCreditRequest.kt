/*
 * Gson body for placing a credit hold with OTP details. Only actionBy is non-null, and Gson omits
 * null fields unless serializeNulls is enabled.
 */
package com.valvovo.feature.credit_topup.data.model.remote.request

import com.google.gson.annotations.SerializedName

data class HoldCreditRequest(
    @SerializedName("customer_id") val customerId: String?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("otp_code") val otpCode: String?,
    @SerializedName("otp_transaction_id") val otpTransactionId: String?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("action_by") val actionBy: String
)
