/*
 * Forwards the given boolean result unchanged to the callback, on the calling thread.
 */
package com.norvenex.paymentGateway

internal fun pendingTransactionCheckResult(callback: (Boolean) -> Unit, result: Boolean) {
    callback(result)
}
