/*
 * Hands the callback the transactions if a match is flagged, else an empty list, never an error.
 */
package com.norvenex.paymentGateway

import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog

internal fun filteredTransactionList(
    callback: (List<PaymentGatewayLog>, java.lang.Exception?) -> Unit,
    transactions: List<PaymentGatewayLog>,
    hasMatchingTransaction: Boolean
) {
    callback(if (hasMatchingTransaction) transactions else emptyList(), null)
}
