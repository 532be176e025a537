/*
 * Starts a payment through the payment gateway from the payment screen state, then suspends until
 * the result arrives. A coroutine in viewModelScope collects the method id, parsed amount,
 * surcharge, currency, invoice number, user name and receipt. It passes them to
 * PaymentGatewayManager.initPayment together with a PaymentResultCallback that holds the
 * continuation.
 */
package com.norvenex.payment.viewModel

import androidx.lifecycle.viewModelScope

import com.norvenex.paymentGateway.domain.usecase.PaymentGatewayManager
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until PaymentResultCallback resumes the continuation; nothing in this function
 * resumes it itself.
 */
internal suspend fun PaymentViewModel.initPaymentGateway(
    state: PaymentUiState,
    amountReceived: String,
    reference: String,
    pgCode: String,
    voucherName: String
): PaymentGatewayManager.PaymentResult = suspendCancellableCoroutine { continuation ->
    viewModelScope.launch {
        // A payment method with a non-null id must be selected; otherwise !! throws inside the
        // launched coroutine.
        val brandId = state.selectedPaymentMethod?.paymentOptionModel?.paymentMethodId!!
        val amount = Utility.convertLocaleDouble(
            amountReceived.trim(),
            decimalPlaces
        ).toDouble()
        // Surcharge applies only when enabled for the method and eligible, scaled to the alternative currency
        val surcharge =
            if (state.selectedPaymentMethod.addSurcharge) {
                val surchargeInfo = state.selectedPaymentMethod.surchargeInfo
                // Example: a surcharge value of 2.5 with an alternativeValue of 1.2 gives 3.0; an
                // ineligible or disabled surcharge gives 0.0.
                if (surchargeInfo.isSurchargeEligible) surchargeInfo.value * state.alternativeValue else 0.0
            } else {
                0.0
            }
        // Falls back to an empty code when no currency is selected.
        val alternativeCurrency = state.selectedCurrency?.baseCurrencyCode ?: ""
        // Read from the live _uiState, not from the state argument.
        val invoiceNumber = _uiState.value.mainInvoiceId.mainInvoiceNumber
        val username = ProfileData.getInstance().getUser().getUserName()
        val receipt = this@initPaymentGateway.receipt

        paymentGatewayManager.initPayment(
            brandId,
            amount,
            surcharge,
            alternativeCurrency,
            invoiceNumber,
            username,
            receipt,
            PaymentResultCallback(
                this@initPaymentGateway,
                state,
                reference,
                amountReceived,
                pgCode,
                voucherName,
                continuation
            )
        )
    }
}
