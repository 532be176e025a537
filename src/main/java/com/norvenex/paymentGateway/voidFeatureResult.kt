/*
 * Passes the boolean result straight to the callback, unchanged, on the calling thread.
 */
package com.norvenex.paymentGateway

internal fun voidFeatureResult(callback: (Boolean) -> Unit, result: Boolean) {
    callback(result)
}
