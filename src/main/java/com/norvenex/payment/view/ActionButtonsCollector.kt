/*
 * Refreshes the fragment's action buttons each time a (currency, payment method, manual round
 * input) triple arrives.
 */
package com.norvenex.payment.view

import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.payment.viewModel.PaymentMethodOptionUiState
import kotlin.Triple
import kotlinx.coroutines.flow.FlowCollector

/** Calls [PaymentFragment.updateActionButtons] with the current UI state on each emitted triple. */
internal class ActionButtonsCollector(
    private val fragment: PaymentFragment,
) : FlowCollector<Triple<AlternativeCurrencyAdapter?, PaymentMethodOptionUiState?, Double>> {

    override suspend fun emit(value: Triple<AlternativeCurrencyAdapter?, PaymentMethodOptionUiState?, Double>) {
        // The triple's contents are ignored and serve only as a signal, so the buttons are rebuilt
        // from the full uiState.value read at that moment.
        fragment.updateActionButtons(fragment.paymentViewModel.uiState.value)
    }
}
