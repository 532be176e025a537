/*
 * Models the outer JSON envelope of a gateway reply, matched by Gson's serialized names.
 */
package com.norvenex.paymentGateway.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentGatewayResponseModel(
    @Expose @SerializedName("error") val error: String? = null,
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("result") val result: PaymentGatewayResponseResult? = null
):Serializable {
    /**
     * Case-insensitive match; a null status yields false rather than throwing.
     */
    val isSuccess: Boolean
        get() = status.equals("SUCCESS", ignoreCase = true)
}
