/*
 * Request body for sending an OTP tied to a hold amount; Gson writes holdAmount as a JSON number.
 */
package com.valvovo.feature.credit_topup.data.model.remote.request

import com.google.gson.annotations.SerializedName

data class SendOtpRequest(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("email") val email: String,
    @SerializedName("hold_amount") val holdAmount: Double,
    @SerializedName("action_by") val actionBy: String,
)
