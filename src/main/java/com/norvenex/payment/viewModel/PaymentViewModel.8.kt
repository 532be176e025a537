package com.norvenex.payment.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.models.PaymentMethod
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import dranetia.NCPOS.R

/**
 * Runs at most one payment confirmation at a time, guarded by paymentMutex.
 */
class PaymentViewModel(application: Application) : AndroidViewModel(application) {
    private val _uiState = MutableStateFlow(PaymentUiState())
    /**
     * Held from the moment a confirmation is accepted. Every failed, cancelled or errored path
     * below unlocks it, while a successful payment leaves it held within this class.
     */
    private val paymentMutex = Mutex()

    fun onConfirmPaymentMethod() {
        // tryLock does not suspend, so a second confirm while a payment is running is dropped at
        // once rather than queued behind the first.
        if (!paymentMutex.tryLock()) {
            log("onConfirmPaymentMethod: Payment job is still running, rejected ConfirmPaymentMethod")
            return
        }
        // Lock acquired — safe to proceed
        viewModelScope.launch {
            // State is read once at launch, so credit and other methods pay the total as it stood
            // then, even if state changes while a dialog is open.
            val currentState = _uiState.value
            val selectedPaymentMethod = currentState.selectedPaymentMethod
                ?: return@launch
            log("onConfirmPaymentMethod: started ${selectedPaymentMethod.paymentOptionModel.paymentMethodName}")
            confirmPayment(selectedPaymentMethod = selectedPaymentMethod, currentState = currentState)
        }
    }

    private suspend fun confirmPayment(selectedPaymentMethod: PaymentMethodOptionUiState, currentState: PaymentUiState) {
        val currentPaymentMethodName: String = selectedPaymentMethod.paymentOptionModel.paymentMethodName
        log("confirmPayment: started $currentPaymentMethodName")
        // Only voucher and credit note wait on a dialog result; every other method pays straight
        // away.
        when (selectedPaymentMethod.paymentOptionModel.paymentMethodId) {
            PaymentMethod.voucher -> {
                when (val result =showVoucherDialogAndWaitForResult()) {
                    is VoucherResult.Success -> {
                        // A zero or negative voucher amount makes no payment call.
                        if (result.amount > 0) {
                            val success = processPayment(
                                amountReceived = result.amount.toString(),
                                reference = result.code,
                                pgCode = "",
                                voucherName = result.name
                            )
                            // The outcome is reported whether or not it succeeded, and only then
                            // is the lock released on failure.
                            onPaymentSuccess(success)
                            if (!success){
                                log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                                paymentMutex.unlock()
                            }
                        }
                    }
                    is VoucherResult.Cancelled -> {
                        onVoucherCancelled()
                        log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                        paymentMutex.unlock()
                    }
                    is VoucherResult.Error -> {
                        onVoucherCancelled()
                        val message = getContext().getString(R.string.split_payment_voucher_redemption_unavailable)
                        emitError(message)
                        log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                        paymentMutex.unlock()
                    }
                }
            }
            PaymentMethod.creditNotePayment -> {
                when (val result=showCreditNoteDialogAndWaitForResult()) {
                    is CreditNoteResult.Success -> {
                        val success = processPayment(
                            amountReceived = result.amount.toString(),
                            reference = result.code,
                            pgCode = "",
                            voucherName = result.name
                        )
                        onPaymentSuccess(success)
                        if (!success){
                            log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                            paymentMutex.unlock()
                        }
                    }
                    is CreditNoteResult.Cancelled -> {
                        // A credit note cancellation reuses the voucher cancellation handler.
                        onVoucherCancelled()
                        log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                        paymentMutex.unlock()
                    }
                    is CreditNoteResult.Error -> {
                        onVoucherCancelled()
                        val message = getContext().getString(R.string.split_payment_credit_note_payment_unavailable)
                        emitError(message)
                        log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                        paymentMutex.unlock()
                    }
                }
            }
            PaymentMethod.cashPayment -> {
                // A picked banknote suggestion wins over the typed amount; an empty suggestion
                // means none was picked.
                val cash = if (selectedPaymentMethod.selectedBankNoteSuggestion != "") {
                    selectedPaymentMethod.selectedBankNoteSuggestion
                } else {
                    selectedPaymentMethod.textValue
                }
                val success = processPayment(amountReceived = cash, reference = "", pgCode = "", voucherName = "")
                onPaymentSuccess(success)
                if (!success){
                    log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                    paymentMutex.unlock()
                }
            }
            PaymentMethod.creditPayment -> {
                // Credit always pays the full total rather than any typed amount.
                val success = processPayment(amountReceived = currentState.paymentTotal, reference = "", pgCode = "", voucherName = "")
                onPaymentSuccess(success)
                if (!success){
                    log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                    paymentMutex.unlock()
                }
            }
            else -> {
                val success = processPayment(amountReceived = currentState.paymentTotal, reference = "", pgCode = "", voucherName = "")
                onPaymentSuccess(success)
                if (!success){
                    log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                    paymentMutex.unlock()
                }
            }

        }
    }


}
