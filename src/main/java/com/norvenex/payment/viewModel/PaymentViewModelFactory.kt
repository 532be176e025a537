/*
 * Builds PaymentViewModel instances for ViewModelProvider, passing on the repository, the use
 * case, the display manager and the receipt, pricing and advance payment settings held as
 * constructor properties.
 */
package com.norvenex.payment.viewModel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.norvenex.dualDisplay.DualDisplayManager
import com.norvenex.payment.repository.PaymentRepository
import com.valvovo.feature.credit_topup.domain.usecase.RedeemCreditUseCase

/**
 * The unchecked cast to T holds only because the branch below first checks that modelClass accepts
 * a PaymentViewModel.
 */
@Suppress("UNCHECKED_CAST")
class PaymentViewModelFactory(
    val app: Application,
    val paymentRepository: PaymentRepository,
    val redeemCreditUseCase: RedeemCreditUseCase,
    val dualDisplayManager: DualDisplayManager,
    val receiptProcessingType: Int,
    val dualPricingEnable: Int,
    val advanceAmount: Double,
    val advancePointPayment: Double
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PaymentViewModel::class.java)) {
            return PaymentViewModel(
                app, paymentRepository, redeemCreditUseCase, dualDisplayManager,
                receiptProcessingType, dualPricingEnable, advanceAmount, advancePointPayment
            ) as T
        }
        // Rejects any class that cannot hold a PaymentViewModel.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
