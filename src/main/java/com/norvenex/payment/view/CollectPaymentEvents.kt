/*
 * Sends each payment event from the view model to a PaymentEventCollector bound to this fragment.
 */
package com.norvenex.payment.view

internal suspend fun PaymentBaseFragment.collectPaymentEvents() {
    paymentViewModel.paymentEvents.collect(PaymentEventCollector(this))
}
