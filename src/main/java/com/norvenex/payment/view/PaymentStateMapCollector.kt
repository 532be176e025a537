/*
 * Casts each upstream value to PaymentUiState and emits its (receipt customer, payment success)
 * pair downstream. A value of any other type throws ClassCastException.
 */
package com.norvenex.payment.view

import com.norvenex.models.Customer1
import com.norvenex.payment.viewModel.PaymentUiState
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentStateMapCollector<T>(
    private val collector: FlowCollector<Pair<Customer1?, Boolean>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as PaymentUiState
        collector.emit(
            Pair(state.receipt?.customer, state.isPaymentSuccess)
        )
    }
}
