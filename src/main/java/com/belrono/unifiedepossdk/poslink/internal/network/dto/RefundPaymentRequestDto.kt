package com.belrono.unifiedepossdk.poslink.internal.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Field names follow the wire schema: `gateway_payment_id` and `amount`.
@Serializable
internal data class RefundPaymentRequestDto(
    @SerialName("gateway_payment_id") val gatewayPaymentId: String,
    val amount: Int,
)
