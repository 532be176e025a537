package com.norvenex.payment.viewModel

import com.norvenex.paymentGateway.domain.usecase.PaymentGatewayManager
import kotlinx.coroutines.CancellableContinuation

/**
 * Retry path: emits a PGRetryPayment event for the failed gateway payment,
 * then emits [PaymentEvent.PGPaymentInitiated] to dismiss the spinner.
 */
internal suspend fun PaymentViewModel.emitRetryPayment(
    paymentResult: PaymentGatewayManager.PaymentResult,
    continuation: CancellableContinuation<PaymentGatewayManager.PaymentResult>
) {
    // Throws ClassCastException unless the result is a Failure.
    val failure = paymentResult as PaymentGatewayManager.PaymentResult.Failure

    // The continuation is not resumed here. It resumes only when the cancel callback runs.
    _paymentEvents.emit(
        PaymentEvent.PGRetryPayment(
            error = failure.error,
            retryCount = failure.retryCount,
            onRetry = failure.onRetry,
            onCancel = PaymentCancelCallback(paymentResult, continuation)
        )
    )
    _paymentEvents.emit(PaymentEvent.PGPaymentInitiated(false))
}
