/*
 * Reports an empty log list and no error to the callback.
 */
package com.norvenex.paymentGateway

import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog

internal fun emptyTransactionList(callback: (List<PaymentGatewayLog>, java.lang.Exception?) -> Unit) {
    callback(emptyList(), null)
}
