package com.norvenex.payment.viewModel

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Lambda that resumes the waiting continuation once the payment result is handled.
 */
internal class OnHandledResume(private val continuation: CancellableContinuation<Unit>) :
    () -> Unit {
    override fun invoke() {
        // The guard skips a continuation that is cancelled or already resumed, since resuming
        // again throws.
        if (continuation.isActive) continuation.resume(Unit)
    }
}
