/*
 * Models the refund response: an id, a SUCCESSFUL or FAILURE status, and nullable reason and
 * creation-time fields read from snake-case wire names. Reasons decode through a fallback
 * serializer that maps unlisted values to OTHER.
 */
package com.belrono.unifiedepossdk.poslink.internal.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RefundPaymentResponseDto(
    val id: String,
    val status: Status,
    @SerialName("status_reason") val statusReason: StatusReason?,
    @SerialName("created_at") val createdAt: String?,
) {
    /**
     * No fallback serializer applies to this enum, so any other status name fails decoding of the
     * whole response.
     */
    internal enum class Status { SUCCESSFUL, FAILURE }

    @Serializable(with = RefundResponseStatusReasonSerializer::class)
    internal enum class StatusReason {
        ACCOUNT_DISABLED,
        LIMITS_EXCEEDED,
        AMOUNT_INVALID,
        CARD_DECLINED,
        FLAGGED_CARD,
        FORMAT_ERROR,
        INSUFFICIENT_FUNDS,
        ISSUER_UNSUPPORTED,
        MERCHANT_CONFIGURATION,
        PIN_ERROR,
        PIN_INVALID,
        PIN_TRIES_EXCEEDED,
        PROCESSOR_UNAVAILABLE,
        RETRY,
        SECURITY_VIOLATION,
        TIMEOUT,
        TRANSACTION_DECLINED,
        TRANSACTION_NOT_ALLOWED,
        UNEXPECTED_PROCESSOR_RESPONSE,
        OTHER,
    }
}
