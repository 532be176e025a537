/*
 * Wraps PaymentViewModel as a suspend function that checks whether a credit note number is
 * available.
 */
package com.norvenex.payment.viewModel

class CreditNoteAvailabilityCheck(private val viewModel: PaymentViewModel) : suspend (String) -> Boolean {
    override suspend fun invoke(creditNoteNumber: String): Boolean =
        viewModel.isCreditNoteAvailable(creditNoteNumber)
}
