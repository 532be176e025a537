package com.norvenex.payment.viewModel

import com.norvenex.models.OpenBillReceipt

/**
 * State of the order on the payment screen, one value at a time.
 */
sealed class PaymentState {
    object Idle : PaymentState()
    data class OrderLoaded(val order: OpenBillReceipt) : PaymentState()
    data class OrderError(val message: String) : PaymentState()
    object BillingEditSuccess : PaymentState()
    data class BillingEditError(val message: String) : PaymentState()
    object PrintBillSuccess : PaymentState()
    data class PrintBillError(val message: String) : PaymentState()
    data class PaymentSuccess(val orderId: String) : PaymentState()
    data class PaymentError(val message: String) : PaymentState()
}
