/*
 * Passes the operation's success and error through to callback.onComplete unchanged.
 */
package com.norvenex.paymentGateway

suspend fun replaceBulkPaymentGatewayNotifier(
    callback: PaymentGatewayCoroutineBridge.ReplaceCallback,
    success: Boolean,
    error: Exception?
) {
    callback.onComplete(success, error)
}
