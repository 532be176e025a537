/*
 * A cold flow that narrows PaymentUiState to the total and the currency. Each collect starts a new
 * collection of source through a TotalMapCollector.
 */
package com.norvenex.payment.view

import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.payment.viewModel.PaymentUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** `(total, currency)` for [observeTotalInfo]. */
internal class TotalMapFlow(
    private val source: Flow<PaymentUiState>,
) : Flow<Pair<String, AlternativeCurrencyAdapter?>> {

    override suspend fun collect(collector: FlowCollector<Pair<String, AlternativeCurrencyAdapter?>>) {
        // This call suspends for as long as source does, so the caller's coroutine decides how
        // long the updates keep running.
        source.collect(TotalMapCollector(collector))
    }
}
