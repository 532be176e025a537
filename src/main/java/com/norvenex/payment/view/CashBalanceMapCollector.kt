/*
 * Reduces each PaymentUiState to its cash balance, selected payment method and selected currency,
 * then emits one triple per upstream state to the wrapped collector.
 */
package com.norvenex.payment.view

import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.payment.viewModel.PaymentMethodOptionUiState
import com.norvenex.payment.viewModel.PaymentUiState
import kotlin.Triple
import kotlinx.coroutines.flow.FlowCollector

internal class CashBalanceMapCollector(
    private val collector: FlowCollector<Triple<String, PaymentMethodOptionUiState?, AlternativeCurrencyAdapter?>>,
) : FlowCollector<PaymentUiState> {

    override suspend fun emit(value: PaymentUiState) {
        // The currency is last here but first in the action-button triple. Any consumer must
        // destructure by this position.
        collector.emit(
            Triple(
                value.cashBalance,
                value.selectedPaymentMethod,
                value.selectedCurrency,
            ),
        )
    }
}
