/*
 * Receives (total, currency) pairs and hands them to the fragment's updateTotalInfo. This is the
 * last step of the chain started in observeTotalInfo.
 */
package com.norvenex.payment.view

import com.norvenex.adapter.AlternativeCurrencyAdapter
import kotlinx.coroutines.flow.FlowCollector

/** Passes the payment total and selected currency to [PaymentFragment.updateTotalInfo]. */
internal class TotalInfoCollector(
    private val fragment: PaymentFragment,
) : FlowCollector<Pair<String, AlternativeCurrencyAdapter?>> {

    override suspend fun emit(value: Pair<String, AlternativeCurrencyAdapter?>) {
        // The total is passed on as the String held in PaymentUiState.paymentTotal, without any
        // numeric handling.
        val (total, currency) = value
        fragment.updateTotalInfo(total, currency)
    }
}
