/*
 * Pairs an optional top-up summary, null by default, with a print status starting at Idle.
 */
package com.valvovo.feature.credit_topup.presentation

import com.valvovo.feature.credit_topup.domain.model.CreditTopUpSummary

data class CreditTopUpSummaryScreenState(
    val summary: CreditTopUpSummary? = null,
    val printState: CreditTopUpPrintUiState = CreditTopUpPrintUiState.Idle
)
