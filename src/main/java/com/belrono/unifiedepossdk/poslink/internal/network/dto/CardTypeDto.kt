package com.belrono.unifiedepossdk.poslink.internal.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal enum class CardTypeDto {
    DEBIT,
    CREDIT,
    PREPAID,
    CHARGE,
    UNKNOWN,
}
