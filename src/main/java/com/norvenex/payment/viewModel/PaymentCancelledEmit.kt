/*
 * Reports a user cancellation to the UI as an event, then ends the pending gateway wait with a
 * failure result whose retry and cancel callbacks do nothing.
 */
package com.norvenex.payment.viewModel

import com.norvenex.paymentGateway.domain.usecase.PaymentGatewayManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal suspend fun PaymentViewModel.emitPaymentCancelled(
    continuation: CancellableContinuation<PaymentGatewayManager.PaymentResult>
) {
    _paymentEvents.emit(PaymentEvent.PGPaymentCancelled)
    // Resume pending PG continuation with a failure (user cancelled)
    if (continuation.isActive) {
        // Resume only runs while the continuation is active; resuming one that was already resumed
        // would throw.
        continuation.resume(
            PaymentGatewayManager.PaymentResult.Failure(
                error = "user cancelled",
                retryCount = 0,
                onRetry = cancelledFailureAction,
                onCancel = cancelledFailureCallback
            )
        )
    }
}
