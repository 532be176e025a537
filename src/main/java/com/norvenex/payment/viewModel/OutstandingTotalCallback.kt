package com.norvenex.payment.viewModel

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes a suspending coroutine with the returned outstanding total.
 */
internal class OutstandingTotalCallback(
    private val continuation: CancellableContinuation<Double>
) : (Double) -> Unit {

    override fun invoke(outstandingTotal: Double) {
        // Only the first value reaches the coroutine; later calls and calls after cancellation are
        // dropped.
        if (continuation.isActive) {
            continuation.resume(outstandingTotal)
        }
    }
}
