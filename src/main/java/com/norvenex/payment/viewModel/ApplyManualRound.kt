package com.norvenex.payment.viewModel

/**
 * Sets a manual rounded value on the payment state, then releases the payment lock.
 */
suspend fun PaymentViewModel.applyManualRound(roundedValue: Double) {
    try {
        val currentAmount = _uiState.value.baseAmount
        // A value equal to the base amount leaves manualRoundInput as it was.
        if (roundedValue != currentAmount) {
            updateState { it.copy(manualRoundInput = roundedValue) }
        }
    } finally {
        log("applyManualRound: finished ManualRound $roundedValue, releasing lock")
        // Runs even if the update throws, so the caller's held paymentMutex is always released.
        paymentMutex.unlock()
    }
}
