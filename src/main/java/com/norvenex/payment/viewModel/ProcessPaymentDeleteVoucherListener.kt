/*
 * Reports the outcome of a voucher deletion during payment processing to the view model's log,
 * taking no other action on success or failure.
 */
package com.norvenex.payment.viewModel

import com.norvenex.payment.view.PaymentFragment

/**
 * DeleteVoucherListener implementation for processPayment use case.
 */
class ProcessPaymentDeleteVoucherListener(private val model: PaymentViewModel) :
    PaymentFragment.DeleteVoucherListener {
    override fun onSuccess() {
        model.log("processPayment: Voucher deleted successfully")
    }

    /**
     * A null errorMessage is logged as the text "null" by the string template.
     */
    override fun onFailure(errorMessage: String?) {
        model.log("processPayment: Voucher delete error $errorMessage")
    }
}
