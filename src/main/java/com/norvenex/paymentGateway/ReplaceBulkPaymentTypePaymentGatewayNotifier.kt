/*
 * Forwards success and the optional error to the supplied callback's onComplete.
 */
package com.norvenex.paymentGateway

suspend fun replaceBulkPaymentTypePaymentGatewayNotifier(
    callback: PaymentGatewayCoroutineBridge.ReplaceCallback,
    success: Boolean,
    error: Exception?
) {
    callback.onComplete(success, error)
}
