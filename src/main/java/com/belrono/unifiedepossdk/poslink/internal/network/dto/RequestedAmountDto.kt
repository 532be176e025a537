/*
 * Serializable payment amount in minor units; the tip defaults to zero when omitted.
 */
package com.belrono.unifiedepossdk.poslink.internal.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class RequestedAmountDto(
    val currency: String,
    val amount: Int,
    val tip: Int = 0
)
