/*
 * Refreshes the action buttons only when the currency, payment method or manual round input
 * changes.
 */
package com.norvenex.payment.view

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun PaymentFragment.observeActionButtons() {
    ActionButtonsMapFlow(paymentViewModel.uiState)
        .distinctUntilChanged()
        .collect(ActionButtonsCollector(this@observeActionButtons))
}
