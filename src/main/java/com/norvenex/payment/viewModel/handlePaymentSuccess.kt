package com.norvenex.payment.viewModel

/**
 * Handles the final success/failure state of a payment, including split payment follow-up.
 *
 * @param isPaymentSuccess true if payment was successful
 * @param onHandled passed on with the success event, or invoked directly on failure or error
 */
internal suspend fun PaymentViewModel.handlePaymentSuccess(
    isPaymentSuccess: Boolean,
    onHandled: () -> Unit
) {
    try {
        if (isPaymentSuccess) {
            log("onPaymentSuccess: Payment success")
            // Record the currency before the success event goes out, so a following split payment
            // can use it.
            firstSplitPaymentCurrency = _uiState.value.selectedCurrency
            // onHandled is not called here; the event's receiver decides when to call it.
            _paymentEvents.emit(PaymentEvent.OnPaymentSuccess(onHandled = onHandled))
        } else {
            if (isSplitPayment) {
                skipConfirmForSplitPayment = false
                _refreshSplitList.emit(true)
            }
            updateState { it.copy(isPaymentSuccess = false) }
            log("onPaymentSuccess: Payment error")
            onHandled()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // The waiting caller is still released if emitting or updating state throws.
        onHandled.invoke()
    }
}
