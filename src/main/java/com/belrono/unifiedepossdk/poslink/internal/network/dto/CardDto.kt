package com.belrono.unifiedepossdk.poslink.internal.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The card a payment was made with, as the payment request reports it.
 */
@Serializable
internal data class CardDto(
    @SerialName("last4") val last4: String,
    @SerialName("issuing_country") val issuingCountry: String? = null,
    val brand: CardBrandDto,
    val type: CardTypeDto? = null,
)
