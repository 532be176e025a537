/*
 * Holds the decoded reply to a create-payment call, which carries only the non-null payment
 * request ID.
 */
package com.belrono.unifiedepossdk.poslink.internal.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CreatePaymentResponseDto(
    @SerialName("payment_request_id")
    val paymentRequestId: String
)
