package com.norvenex.payment.viewModel

import com.norvenex.paymentGateway.domain.usecase.PaymentGatewayManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Post-gateway-success payment bookkeeping.
 *
 * Completes the payment via [performPaymentAfterPG], marks the split item as charged
 * for split payments, emits [PaymentEvent.PGPaymentInitiated] and then resumes the
 * waiting continuation with the gateway result.
 */
internal suspend fun PaymentViewModel.processPaymentAfterGateway(
    state: PaymentUiState,
    reference: String,
    amountReceived: String,
    pgCode: String,
    voucherName: String,
    continuation: CancellableContinuation<PaymentGatewayManager.PaymentResult>,
    paymentResult: PaymentGatewayManager.PaymentResult
) {
    // Bookkeeping finishes before any event is emitted or the caller resumes.
    performPaymentAfterPG(
        state,
        reference,
        amountReceived,
        pgCode,
        voucherName = voucherName
    )

    if (isSplitPayment) {
        // Only split payments track whether the current item was charged.
        _splitItemChargedByPaymentGateway.emit(true)
    }

    _paymentEvents.emit(PaymentEvent.PGPaymentInitiated(false))
    // Resumed last, so the caller continues only after both events are emitted. Skipped if already
    // cancelled or resumed.
    if (continuation.isActive) continuation.resume(paymentResult)
}
