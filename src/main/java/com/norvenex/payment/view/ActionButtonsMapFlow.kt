/*
 * A cold flow that maps PaymentUiState emissions to action-button triples by wrapping the
 * downstream collector in ActionButtonsMapCollector. Nothing runs until collect is called.
 */
package com.norvenex.payment.view

import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.payment.viewModel.PaymentMethodOptionUiState
import com.norvenex.payment.viewModel.PaymentUiState
import kotlin.Triple
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** `(currency, payment method, manual round input)` for [observeActionButtons]. */
internal class ActionButtonsMapFlow(
    private val source: Flow<PaymentUiState>,
) : Flow<Triple<AlternativeCurrencyAdapter?, PaymentMethodOptionUiState?, Double>> {

    override suspend fun collect(
        collector: FlowCollector<Triple<AlternativeCurrencyAdapter?, PaymentMethodOptionUiState?, Double>>,
    ) {
        // Each call starts a fresh collection of source. The call returns only when source
        // completes or the calling coroutine is cancelled.
        source.collect(ActionButtonsMapCollector(collector))
    }
}
