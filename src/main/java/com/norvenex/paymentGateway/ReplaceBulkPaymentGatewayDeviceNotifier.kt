/*
 * Passes success and any error unchanged to the given callback's onComplete.
 */
package com.norvenex.paymentGateway

suspend fun replaceBulkPaymentGatewayDeviceNotifier(
    callback: PaymentGatewayCoroutineBridge.ReplaceCallback,
    success: Boolean,
    error: Exception?
) {
    callback.onComplete(success, error)
}
