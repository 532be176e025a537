/*
 * Holds the body of a payment-request lookup as decoded by kotlinx.serialization, mapping
 * snake_case JSON keys to properties and nesting separate types for metadata, amount, status and
 * status reason.
 */
package com.belrono.unifiedepossdk.poslink.internal.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under the default Json settings, keys with defaults may be missing, nullable keys without
 * defaults must be present but may be null, and any other missing key fails decoding.
 */
@Serializable
internal data class RetrievePaymentRequestResponseDto(
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("epos_instance_id")
    val eposInstanceId: String?,
    @SerialName("gateway_payment_id")
    val gatewayPaymentId: String? = null,
    val metadata: TransactionMetadataDto? = null,
    @SerialName("payment_request_id")
    val paymentRequestId: String,
    @SerialName("requested_amount")
    val requestedAmount: RequestedAmountDto?,
    @SerialName("merchant_reference")
    val merchantReference: String,
    val status: PaymentRequestStatusDto,
    @SerialName("status_reason")
    val statusReason: PaymentRequestStatusReasonDto? = null,
    @SerialName("store_id")
    val storeId: String,
    @SerialName("terminal_id")
    val terminalId: String,
    @SerialName("updated_at")
    val updatedAt: String,
)
