/*
 * Builds a suspend lambda that cancels the gateway's ongoing payment only when invoked.
 */
package com.norvenex.payment.viewModel

internal fun PaymentViewModel.cancelOngoingPaymentAction(): suspend () -> Unit = {
    paymentGatewayManager.cancelOnGoingPayment()
}
