/*
 * Lets ViewModelProvider build a SplitViewModel that needs the payment options, totals and decimal
 * places as constructor arguments.
 */
package com.norvenex.payment.split.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvenex.models.PaymentOptionModel

class SplitViewModelFactory(
    val paymentMethodList: List<PaymentOptionModel>,
    val total: Double,
    val dualPriceTotal: Double,
    val decimalPlaces: Int
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts SplitViewModel or any of its supertypes, such as ViewModel itself, and throws
        // for any other class.
        if (modelClass.isAssignableFrom(SplitViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SplitViewModel(paymentMethodList, total, dualPriceTotal, decimalPlaces) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
