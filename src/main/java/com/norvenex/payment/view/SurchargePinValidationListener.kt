/*
 * Applies a surcharge toggle only after PIN validation: on a correct PIN, the checked value
 * captured at construction goes to the payment view model.
 */
package com.norvenex.payment.view

import android.util.Log

import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog

class SurchargePinValidationListener(
    private val isChecked: Boolean,
    private val fragment: PaymentFragment
) : PinValidationDialog.PinValidationListener {

    override fun onPinValidationSuccess(pin: String, isCorrect: Boolean) {
        if (isCorrect) {
            Log.d("PaymentFragment", "PIN correct. Setting surcharge to: $isChecked")
            fragment.paymentViewModel.updateSurchargeState(isChecked)
        }
    }

    /**
     * Closing the dialog changes nothing, so the surcharge keeps its previous state.
     */
    override fun onPinValidationClosed() {
    }
}
