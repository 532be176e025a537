/*
 * A cold flow that exposes the cash-balance triple of PaymentUiState. Collecting it collects
 * source and routes each state through CashBalanceMapCollector.
 */
package com.norvenex.payment.view

import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.payment.viewModel.PaymentMethodOptionUiState
import com.norvenex.payment.viewModel.PaymentUiState
import kotlin.Triple
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CashBalanceMapFlow(
    private val source: Flow<PaymentUiState>,
) : Flow<Triple<String, PaymentMethodOptionUiState?, AlternativeCurrencyAdapter?>> {

    override suspend fun collect(
        collector: FlowCollector<Triple<String, PaymentMethodOptionUiState?, AlternativeCurrencyAdapter?>>,
    ) {
        // Nothing is deduplicated here, so identical consecutive triples reach the collector
        // unless distinctUntilChanged is applied after this flow.
        source.collect(CashBalanceMapCollector(collector))
    }
}
