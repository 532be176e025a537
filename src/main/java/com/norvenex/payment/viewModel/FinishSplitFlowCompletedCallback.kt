package com.norvenex.payment.viewModel

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting coroutine with true once the split payment flow completes.
 */
internal class FinishSplitFlowCompletedCallback(
    private val continuation: CancellableContinuation<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Ignored once the continuation was cancelled or already resumed; a second resume would
        // throw.
        if (continuation.isActive) {
            continuation.resume(true)
        }
    }
}
