/*
 * Holds the gateway list screen state; defaults start loading, with no error, no items and back
 * hidden.
 */
package com.norvenex.paymentGateway.presentation.pgList

import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway

data class ConfigPGUiState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val configuredPGList: List<ConfiguredPaymentGateway> = emptyList(),
    val isShowBack: Boolean = false
)
