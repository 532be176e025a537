/*
 * Forwards the finished operation's success flag and error to callback.onComplete.
 */
package com.norvenex.paymentGateway

suspend fun removePgAttachedPaymentTypeNotifier(
    callback: PaymentGatewayCoroutineBridge.ReplaceCallback,
    success: Boolean,
    error: Exception?
) {
    callback.onComplete(success, error)
}
