/*
 * Confirms the payment step from the view model's current UI state: a positive credit top-up is
 * validated and then sent by performCreditTopUpApi, and a failed check resets the payment method
 * selection.
 */
package com.norvenex.payment.view

suspend fun PaymentFragment.confirmCreditTopUp() {
        val customerId = paymentViewModel.uiState.value.customer?.customerId.toString()
        val mainInvoiceId = paymentViewModel.uiState.value.mainInvoiceId.mainInvoiceNumber

        // A zero or negative top-up skips both steps and confirms the payment method directly.
        if (paymentViewModel.uiState.value.creditTopUpValue > 0) {
            val isValid = paymentViewModel.validatePaymentBeforeCreditTopUp()
            if (isValid) {
                val creditTopUpValue = paymentViewModel.uiState.value.creditTopUpValue

                performCreditTopUpApi(
                    amount = creditTopUpValue,
                    customerId = customerId,
                    mainInvoiceNumber = mainInvoiceId!!,
                )
            } else {
                paymentViewModel.resetPaymentMethodSelection()
            }
        } else {
            paymentViewModel.onConfirmPaymentMethod()
        }
    }
