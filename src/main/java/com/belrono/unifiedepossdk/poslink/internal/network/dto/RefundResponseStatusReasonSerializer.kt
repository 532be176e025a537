package com.belrono.unifiedepossdk.poslink.internal.network.dto

import kotlinx.serialization.KSerializer

// Unknown status reasons decode as OTHER.
internal object RefundResponseStatusReasonSerializer :
    KSerializer<RefundPaymentResponseDto.StatusReason> by
    EnumWithFallbackSerializer(
        enumClass = RefundPaymentResponseDto.StatusReason::class,
        enumValues = RefundPaymentResponseDto.StatusReason.values(),
        fallbackValue = RefundPaymentResponseDto.StatusReason.OTHER,
    )
