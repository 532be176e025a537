/*
 * Reports a refund failure: false, status "FAILED", and no error text.
 */
package com.norvenex.paymentGateway

internal fun refundFailedResult(resultCallback: (Boolean, String?, String?) -> Unit) {
    resultCallback(false, "FAILED", null)
}
