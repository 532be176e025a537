/*
 * Asks the payment view model to show the split payment fragment.
 */
package com.norvenex.payment.view

fun PaymentFragment.showSplitPayment() {
        paymentViewModel.showSplitPaymentFragment(true)
    }
