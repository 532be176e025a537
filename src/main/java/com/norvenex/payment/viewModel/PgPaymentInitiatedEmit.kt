/*
 * Forwards a payment-initiated result to the UI as an event with its progress and cancel flags.
 */
package com.norvenex.payment.viewModel

import com.norvenex.paymentGateway.domain.usecase.PaymentGatewayManager

internal suspend fun PaymentViewModel.emitPGPaymentInitiated(
    paymentResult: PaymentGatewayManager.PaymentResult.PGPaymentInitiated
) {
    // onCancelled cancels the gateway payment only when the UI invokes it.
    _paymentEvents.emit(
        PaymentEvent.PGPaymentInitiated(
            showProgress = paymentResult.showProgress,
            showCancel = paymentResult.showCancel,
            onCancelled = cancelOngoingPaymentAction()
        )
    )
}
