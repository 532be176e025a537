/*
 * Reports the given exception with an empty log list to the callback.
 */
package com.norvenex.paymentGateway

import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog

internal fun failedTransactionList(
    callback: (List<PaymentGatewayLog>, java.lang.Exception?) -> Unit,
    e: java.lang.Exception
) {
    callback(emptyList(), e)
}
