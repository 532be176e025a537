/*
 * Turns a PaymentUiState flow into (customer, success) pairs through PaymentStateMapCollector.
 * Every collect collects the source flow again.
 */
package com.norvenex.payment.view

import com.norvenex.models.Customer1
import com.norvenex.payment.viewModel.PaymentUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentStateMapFlow(
    private val flow: Flow<PaymentUiState>
) : Flow<Pair<Customer1?, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<Customer1?, Boolean>>) {
        flow.collect(
            PaymentStateMapCollector(collector)
        )
    }
}
