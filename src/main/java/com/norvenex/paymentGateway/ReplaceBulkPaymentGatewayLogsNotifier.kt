/*
 * Forwards the success flag and error directly to callback.onComplete, nothing more.
 */
package com.norvenex.paymentGateway

suspend fun replaceBulkPaymentGatewayLogsNotifier(
    callback: PaymentGatewayCoroutineBridge.ReplaceCallback,
    success: Boolean,
    error: Exception?
) {
    callback.onComplete(success, error)
}
