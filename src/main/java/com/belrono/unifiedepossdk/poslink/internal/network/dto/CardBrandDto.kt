package com.belrono.unifiedepossdk.poslink.internal.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal enum class CardBrandDto {
    VISA,
    MAESTRO,
    MASTERCARD,
    UNION_PAY,
    JCB,
    DINERS,
    AMEX,
    OTHER,
}
