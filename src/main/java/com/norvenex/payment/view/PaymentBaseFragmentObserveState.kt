/*
 * Launches four coroutines in the receiver scope that keep a PaymentBaseFragment in step with its
 * view models. Each coroutine runs until that scope is cancelled.
 */
package com.norvenex.payment.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal fun CoroutineScope.observeStateScope(fragment: PaymentBaseFragment) {
    launch {
        fragment.observeStateFirst()
    }
    launch {
        fragment.observeStateSecond()
    }
    launch {
        // Only changed (customer, success) pairs get through. The fragment copies the customer
        // only while it is attached and has a view, and only when the customer differs or the
        // payment succeeded.
        PaymentStateMapFlow(fragment.paymentViewModel.uiState)
            .distinctUntilChanged()
            .collect { (customer, isSuccess) ->
                if (fragment.isAdded && fragment.view != null &&
                    ((customer != fragment.mCustomer) || isSuccess)
                ) {
                    fragment.mCustomer = customer
                    fragment.receipt = customer
                }
            }
    }
    launch {
        fragment.paymentViewModel.splitItemChargedByPaymentGateway.collect { isPGPayment ->
            fragment.splitViewModel?.chargingSplitListItem?.isPGPayment = isPGPayment
        }
    }
}
