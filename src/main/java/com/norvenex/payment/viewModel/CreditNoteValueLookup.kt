/*
 * Wraps PaymentViewModel as a suspend function that returns the value of a credit note number.
 */
package com.norvenex.payment.viewModel

class CreditNoteValueLookup(private val viewModel: PaymentViewModel) : suspend (String) -> Double {
    override suspend fun invoke(creditNoteNumber: String): Double =
        viewModel.getCreditNoteValue(creditNoteNumber)
}
