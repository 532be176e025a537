/*
 * Lists the reasons a payment request status can carry, serialized by constant name, with no
 * fallback constant for unknown names.
 */
package com.belrono.unifiedepossdk.poslink.internal.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal enum class PaymentRequestStatusReasonDto {
    CANCELLED_BY_EPOS,
    CANCELLED_BY_USER,
    DECLINED_ONLINE,
    DECLINED_OFFLINE,
    TIMEOUT,
    CONNECTION_ERROR,
    COMM_TIMEOUT,
    CARD_PROCESSING_ERROR,
    EXPIRED,
    UNKNOWN,
}
