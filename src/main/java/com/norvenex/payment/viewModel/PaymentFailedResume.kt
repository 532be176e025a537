package com.norvenex.payment.viewModel

import com.norvenex.paymentGateway.domain.usecase.PaymentGatewayManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Callback that resumes the pending gateway call with a generic failure.
internal fun paymentFailedResume(
    continuation: CancellableContinuation<PaymentGatewayManager.PaymentResult>
): suspend () -> Unit = {
    continuation.resume(
        PaymentGatewayManager.PaymentResult.Failure(
            error = "Payment failed",
            retryCount = 0,
            onRetry = suspend { /* no retry */ },
            onCancel = { /* no-op */ }
        )
    )
}
