/*
 * Resumes a suspended coroutine with the delivered CreditNoteResult, and ignores calls once the
 * continuation is resumed or cancelled.
 */
package com.norvenex.payment.viewModel

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class CreditNoteResultCallback(private val continuation: CancellableContinuation<CreditNoteResult>) : (CreditNoteResult) -> Unit {
    override fun invoke(result: CreditNoteResult) {
        if (continuation.isActive) continuation.resume(result)
    }
}
