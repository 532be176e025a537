/*
 * Connects a payment fragment to its view model by launching five collectors in the caller's
 * scope, each turning one stream into fragment UI updates. Order, print, billing and payment
 * failures show toasts, and a placed order also closes the payment dialog. The work-period flag
 * gates the complete-payment button, while three projections of uiState refresh the paid total,
 * the split button and the payment-type list.
 */
package com.norvenex.payment.view

import androidx.fragment.app.FragmentManager
import com.norvenex.payment.viewModel.PaymentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The function returns once all collectors are launched, and they run until the receiving scope is
 * cancelled.
 */
internal suspend fun CoroutineScope.observePaymentState(fragment: PaymentFragment) {
    launch {
        fragment.paymentViewModel.state.collect { state ->
            when (state) {
                is PaymentState.OrderLoaded -> fragment.bindOrder(state.order)
                is PaymentState.OrderError -> fragment.showToast(state.message)
                is PaymentState.BillingEditError -> fragment.showToast(state.message)
                is PaymentState.PrintBillError -> fragment.showToast(state.message)
                is PaymentState.PrintBillSuccess -> fragment.showToast("Bill sent to printer")
                is PaymentState.PaymentSuccess -> {
                    fragment.showToast("Order #${state.orderId} placed successfully!")
                    // POP_BACK_STACK_INCLUSIVE also removes the "payment_dialog" entry itself, not
                    // only the entries above it.
                    fragment.parentFragmentManager.popBackStack("payment_dialog", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                is PaymentState.PaymentError -> fragment.showToast(state.message)
                PaymentState.BillingEditSuccess -> {}
                PaymentState.Idle -> {}
            }
        }
    }

    launch {
        fragment.paymentViewModel.workPeriodValid.collect { result ->
            if (result == false) {
                fragment.showToast("No active work period. Please open a work period from Back Office.")
                fragment.btnCompletePayment?.isEnabled = false
                fragment.btnCompletePayment?.alpha = 0.5f
            } else if (result == true) {
                // This reads a snapshot of uiState, so with totalPaid 0 the button stays disabled
                // even though the work period is valid.
                fragment.btnCompletePayment?.isEnabled =
                    fragment.paymentViewModel.uiState.value.totalPaid > 0
                fragment.btnCompletePayment?.alpha = 1f
            }
        }
    }

    launch {
        fragment.paymentViewModel.uiState
            .map { it.totalPaid }
            .distinctUntilChanged()
            .collect { totalPaid ->
                fragment.updateTotalPaid(totalPaid)
            }
    }

    // The split flag is read from the view model on each emission, so a change in either value is re-delivered
    launch {
        fragment.paymentViewModel.uiState
            .map { it.paymentTotal to fragment.paymentViewModel.isSplitPayment() }
            .distinctUntilChanged()
            .collect { (paymentTotal, _) ->
                fragment.updateSplitButtonVisibility(paymentTotal)
            }
    }

    launch {
        fragment.paymentViewModel.uiState
            .map { it.paymentTypeButtons }
            .distinctUntilChanged()
            .collect { buttons ->
                fragment.paymentOptionsAdapter.submitList(buttons)
            }
    }
}
