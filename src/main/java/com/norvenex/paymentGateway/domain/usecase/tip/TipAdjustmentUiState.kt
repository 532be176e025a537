/*
 * Screen state for tip adjustment: loading, error message, outcome status and the gateway logs
 * shown.
 */
package com.norvenex.paymentGateway.domain.usecase.tip

import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog

data class TipAdjustmentUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val status: Boolean? = false,
    val paymentGatewayLog: List<PaymentGatewayLog>? = null
)
