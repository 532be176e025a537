/*
 * Forwards success and error to callback, skipping it when null.
 */
package com.norvenex.paymentGateway

suspend fun updateBackUpFlagNotifier(
    callback: PaymentGatewayCoroutineBridge.ReplaceCallback?,
    success: Boolean,
    error: Exception?
) {
    callback?.onComplete(success, error)
}
