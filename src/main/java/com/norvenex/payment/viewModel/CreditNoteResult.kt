package com.norvenex.payment.viewModel

/**
 * Three outcomes: Success with name, code and amount; Error and Cancelled carry no data.
 */
sealed class CreditNoteResult {
    data class Success(val name: String, val code: String, val amount: Double) : CreditNoteResult()
    data object Error : CreditNoteResult()
    data object Cancelled : CreditNoteResult()
}
