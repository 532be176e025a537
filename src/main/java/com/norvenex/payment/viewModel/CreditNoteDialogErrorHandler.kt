package com.norvenex.payment.viewModel

/**
 * Ignores every throwable it receives; nothing is logged or rethrown.
 */
object CreditNoteDialogErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // credit note dialog error handled silently
    }
}
