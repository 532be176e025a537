package com.norvenex.payment.viewModel

/** Clears the alternative symbol and the manual round after a successful payment. */
internal object PaymentUiStateReset : (PaymentUiState) -> PaymentUiState {

    override fun invoke(currentState: PaymentUiState): PaymentUiState {
        // A manual round of 0.0 means none is set; all other fields are kept.
        return currentState.copy(
            selectedCurrency = null,
            manualRoundInput = 0.0
        )
    }
}
