/*
 * Passes the operation's success flag and error straight to callback.onComplete.
 */
package com.norvenex.paymentGateway

suspend fun removePaymentGatewayDeviceNotifier(
    callback: PaymentGatewayCoroutineBridge.ReplaceCallback,
    success: Boolean,
    error: Exception?
) {
    callback.onComplete(success, error)
}
