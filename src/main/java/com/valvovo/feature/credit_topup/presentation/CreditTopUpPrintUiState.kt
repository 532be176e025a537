/*
 * Closed set of states for printing a credit top-up; only Success and Error carry a message, and a
 * missing printer is its own case.
 */
package com.valvovo.feature.credit_topup.presentation

sealed class CreditTopUpPrintUiState {
    data object Idle : CreditTopUpPrintUiState()
    data object Printing : CreditTopUpPrintUiState()
    data class Success(val message: String) : CreditTopUpPrintUiState()
    data class Error(val message: String) : CreditTopUpPrintUiState()
    data object PrinterNotConnected : CreditTopUpPrintUiState()
}
