/*
 * Resumes a suspended coroutine with the delivered VoucherResult, and ignores calls once the
 * continuation is resumed or cancelled.
 */
package com.norvenex.payment.viewModel

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class VoucherResultCallback(private val continuation: CancellableContinuation<VoucherResult>) : (VoucherResult) -> Unit {
    override fun invoke(result: VoucherResult) {
        if (continuation.isActive) continuation.resume(result)
    }
}
