/*
 * Updates the total display only when the total string or the selected currency changes.
 */
package com.norvenex.payment.view

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun PaymentFragment.observeTotalInfo() {
    TotalMapFlow(paymentViewModel.uiState)
        .distinctUntilChanged()
        .collect(TotalInfoCollector(this@observeTotalInfo))
}
