/*
 * Models the inner result of a gateway reply: a status code, messages, a QR string and payment
 * data.
 */
package com.norvenex.paymentGateway.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson keys are case-sensitive, so "Status" here is a different key from the envelope's "status".
 */
data class PaymentGatewayResponseResult(
    @Expose @SerializedName("Status") var status: Int,
    @Expose @SerializedName("message") var errorMessage: String,
    @Expose @SerializedName("payment_api_status") var paymentApiStatus: String,
    @Expose @SerializedName("payment_api_error") var paymentApiError: String,
    @Expose @SerializedName("qr_string") var paymentQrString: String,
    @Expose @SerializedName("payment_api_data") var paymentAPIData: PaymentAPIData
) : Serializable {
    /**
     * Only code 1 counts as success.
     */
    val isSuccessStatus: Boolean
        get() = status == 1
}
