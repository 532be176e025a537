/*
 * Forwards each (cash balance, payment method, currency) triple to the fragment's
 * updateCashBalance, unpacking it into three separate arguments.
 */
package com.norvenex.payment.view

import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.payment.viewModel.PaymentMethodOptionUiState
import kotlin.Triple
import kotlinx.coroutines.flow.FlowCollector

/** Passes cash balance, payment method and currency to [PaymentFragment.updateCashBalance]. */
internal class CashBalanceCollector(
    private val fragment: PaymentFragment,
) : FlowCollector<Triple<String, PaymentMethodOptionUiState?, AlternativeCurrencyAdapter?>> {

    override suspend fun emit(value: Triple<String, PaymentMethodOptionUiState?, AlternativeCurrencyAdapter?>) {
        // The components are taken by position. This order must match the order in which
        // CashBalanceMapCollector builds the triple, where the currency comes last, unlike in the
        // action-button triple.
        val (cashBalance, paymentMethod, currency) = value
        fragment.updateCashBalance(cashBalance, paymentMethod, currency)
    }
}
