/*
 * Holds decoded transaction metadata; payment_method_details defaults to null, so a payload
 * without that key still decodes.
 */
package com.belrono.unifiedepossdk.poslink.internal.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class TransactionMetadataDto(
    @SerialName("payment_method_details")
    val paymentMethodDetails: PaymentMethodDetailsDto? = null,
)
