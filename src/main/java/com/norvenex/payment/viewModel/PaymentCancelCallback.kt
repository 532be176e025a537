package com.norvenex.payment.viewModel

import com.norvenex.paymentGateway.domain.usecase.PaymentGatewayManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Cancel callback that runs the failure's cancel action and resumes with the failure result.
 */
internal class PaymentCancelCallback(
    private val paymentResult: PaymentGatewayManager.PaymentResult,
    private val continuation: CancellableContinuation<PaymentGatewayManager.PaymentResult>
) : () -> Unit {
    /**
     * The cast throws unless the result is a Failure. onCancel runs before the waiting caller
     * resumes.
     */
    override fun invoke() {
        (paymentResult as PaymentGatewayManager.PaymentResult.Failure).onCancel()
        if (continuation.isActive) continuation.resume(paymentResult)
    }
}
