/*
 * Adapts a triple collector so that it can receive PaymentUiState values. Each upstream state is
 * reduced to the three fields that drive the action buttons.
 */
package com.norvenex.payment.view

import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.payment.viewModel.PaymentMethodOptionUiState
import com.norvenex.payment.viewModel.PaymentUiState
import kotlin.Triple
import kotlinx.coroutines.flow.FlowCollector

internal class ActionButtonsMapCollector(
    private val collector: FlowCollector<Triple<AlternativeCurrencyAdapter?, PaymentMethodOptionUiState?, Double>>,
) : FlowCollector<PaymentUiState> {

    override suspend fun emit(value: PaymentUiState) {
        // One triple is emitted for every upstream state, even when all three fields are
        // unchanged. In observeActionButtons, the distinctUntilChanged placed after the mapping
        // flow drops the repeats by Triple equality.
        collector.emit(
            Triple(
                value.selectedCurrency,
                value.selectedPaymentMethod,
                value.manualRoundInput,
            ),
        )
    }
}
