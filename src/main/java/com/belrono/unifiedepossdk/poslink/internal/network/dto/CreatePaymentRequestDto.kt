/*
 * Describes the JSON body sent to create a payment request. Each property maps to a snake_case key
 * through @SerialName.
 */
package com.belrono.unifiedepossdk.poslink.internal.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Store ID, transaction type and amount are non-null, while epos instance, merchant reference and
 * terminal may be null.
 */
@Serializable
internal data class CreatePaymentRequestDto(
    @SerialName("epos_instance_id")
    val eposInstanceId: String?,
    @SerialName("requested_amount")
    val requestedAmount: RequestedAmountDto,
    @SerialName("merchant_reference")
    val merchantReference: String?,
    @SerialName("store_id")
    val storeId: String,
    @SerialName("terminal_id")
    val terminalId: String?,
    @SerialName("transaction_type")
    val transactionType: String
)
