/*
 * Maps each PaymentUiState to a (paymentTotal, selectedCurrency) pair and emits it to the wrapped
 * collector.
 */
package com.norvenex.payment.view

import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.payment.viewModel.PaymentUiState
import kotlinx.coroutines.flow.FlowCollector

internal class TotalMapCollector(
    private val collector: FlowCollector<Pair<String, AlternativeCurrencyAdapter?>>,
) : FlowCollector<PaymentUiState> {

    override suspend fun emit(value: PaymentUiState) {
        // One pair is emitted per state, even when it is unchanged. Pair equality lets a later
        // distinctUntilChanged drop the repeats.
        collector.emit(value.paymentTotal to value.selectedCurrency)
    }
}
