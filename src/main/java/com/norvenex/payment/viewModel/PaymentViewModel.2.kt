package com.norvenex.payment.viewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.models.PaymentMethod
import com.norvenex.payment.repository.PaymentRepository
import com.norvenex.payment.view.PaymentFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import dranetia.NCPOS.R
import kotlin.math.max

class PaymentViewModel(
    application: Application,
) : AndroidViewModel(application) {

    private lateinit var paymentRepository: PaymentRepository
    private lateinit var TAG: String
    private lateinit var paymentMutex: Mutex
    private lateinit var _uiState: MutableStateFlow<PaymentUiState>
    private lateinit var _paymentEvents: MutableSharedFlow<PaymentEvent>


    fun showAlternativeCurrencyDialog() {
        // tryLock turns this request away instead of waiting while another payment step holds the
        // mutex. Every path that takes the lock must unlock it, or later tryLock calls keep
        // failing.
        if (paymentMutex.tryLock()) {
            val selectedPaymentMethod = _uiState.value.selectedPaymentMethod
            if (isAlternativeCurrencyEnabled(selectedPaymentMethod?.paymentOptionModel)) {
                viewModelScope.launch {
                    // The lock stays held until the event is emitted and is released in finally,
                    // so it is freed even if the coroutine is cancelled.
                    try {
                        _paymentEvents.emit(PaymentEvent.ShowAlternativeCurrencyDialog)
                    } finally {
                        log("showAlternativeCurrencyDialog: finished showAlternativeCurrencyDialog, releasing lock")
                        paymentMutex.unlock()
                    }
                }
            } else {
                emitError(context.getString(R.string.split_payment_alternative_currency_unavailable))
                log("showAlternativeCurrencyDialog: error in showAlternativeCurrencyDialog, releasing lock")
                // No coroutine was launched on this path, so the lock is released here directly.
                paymentMutex.unlock()
            }
        } else {
            log("showAlternativeCurrencyDialog: Payment job is still running, rejected showAlternativeCurrencyDialog")
        }
    }

    /**
     * Deletes payment by uniqueId
     *
     * @param uniqueId Payment uniqueID of the payment
     * @return boolean success value, true for success and false for failure
     */
    fun deletePaymentById(uniqueId: String): Boolean {
        var isVoucherDeleted = true
        // Find payment by uniqueId and delete voucher if voucher exists
        val findPaidPaymentTypesById = paymentRepository.findPaidPaymentTypeVsRefById(uniqueId)
        log("deletePaymentById: initialize ${findPaidPaymentTypesById.keys} deletion")
        if (findPaidPaymentTypesById.containsKey(PaymentMethod.voucher)) {
            findPaidPaymentTypesById[PaymentMethod.voucher]?.let {
                deleteVoucher(it, object : PaymentFragment.DeleteVoucherListener {
                    override fun onSuccess() {
                        log("deletePaymentById: Voucher deleted successfully")
                    }

                    override fun onFailure(errorMessage: String?) {
                        log("deletePaymentById: Voucher delete error $errorMessage")
                        errorMessage?.let { emitError(it) }
                        isVoucherDeleted = false
                    }

                })
            }
        }
        // The payment is deleted only if isVoucherDeleted is still true here. A voucher onFailure
        // reported before this check skips the deletion and makes the method return false.
        if (isVoucherDeleted) {
            val deleteValue = paymentRepository.deletePaymentById(uniqueId)
            // The paid total is clamped at zero: a paid total of 30.0 minus a deleted 50.0 gives
            // 0.0, not -20.0.
            _uiState.update { state ->
                state.copy(
                    onGoingReceipt = onGoingReceipt,
                    standardPaidTotal = max(state.standardPaidTotal - deleteValue, 0.0)
                )
            }
        }

        return isVoucherDeleted
    }

    fun emitError(error: String) {
        viewModelScope.launch {
            _paymentEvents.emit(PaymentEvent.ShowError(error))
        }
    }

    /**
     * Handles the click event for manual rounding button
     * If all rounding condition pass, this will display the dialog.
     * [isManualRoundingApplicable] check if manual rounding is allowed.
     */
    fun onManualRoundButtonClicked() {
        if (paymentMutex.tryLock()) {
            // Check if manual rounding is possible
            if (isManualRoundingApplicable(_uiState.value)) {
                viewModelScope.launch {
                    try {
                        _paymentEvents.emit(PaymentEvent.ShowManualRoundDialog)
                    } finally {
                        log("onManualRoundButtonClicked: finished ManualRoundButtonClicked, releasing lock")
                        paymentMutex.unlock()
                    }
                }
            } else {
                // No dialog is shown, so the lock taken above must be released here.
                paymentMutex.unlock()
            }
        } else {
            log("onManualRoundButtonClicked: Payment job is still running, rejected ManualRoundButtonClicked")
        }
    }

    fun deletePaymentTempDataWithoutPoints() {
        paymentRepository.deletePaymentTempDataWithoutPoints()
    }

    /**
     * [showSplitPaymentFragment] will reset values to initial state
     * and emit an event to navigate to split payment fragment.
     */
    fun showSplitPaymentFragment(showExistingSplitFragment: Boolean) {
        viewModelScope.launch {
            setIsSplitPayment(false)
            // Currency goes back to the primary one at rate 1.0, and manual rounding is cleared,
            // before any split navigation.
            val isUpdated = updateState { state ->
                state.copy(
                    selectedItemsForSplit = emptyList(),
                    selectedPaymentMethod = null,
                    selectedCurrency = primaryCurrency,
                    selectedCurrencyRate = 1.0,
                    manualRoundInput = 0.0,
                    manualBalanceToPayInPrimaryCurrency = 0.0,
                )
            }
            if (!isUpdated) {
                return@launch
            }
            when (showExistingSplitFragment) {
                true -> {
                    // When returning to an existing split fragment with skipConfirmForSplitPayment
                    // set, no navigation event is emitted.
                    if (!skipConfirmForSplitPayment) {
                        _paymentEvents.emit(PaymentEvent.NavigateBackToSplitPayment)
                    }
                }
                false -> {
                    _paymentEvents.emit(PaymentEvent.NavigateToSplitPayment)
                }
            }
            log("showSplitPaymentFragment: finished showSplitPaymentFragment, releasing lock")
            // Mutex.unlock throws IllegalStateException when the mutex is not locked, so release
            // only when it is held.
            if (paymentMutex.isLocked) {
                paymentMutex.unlock()
            }
        }
    }

    fun initiateSplitPayment() {
        viewModelScope.launch {
            // Splitting is refused once a manual rounding amount is set. The exact 0.0 comparison
            // matches the reset value written in showSplitPaymentFragment.
            if (_uiState.value.manualRoundInput == 0.0) {
                resetFirstSplitPaymentCurrency()
                paymentRepository.deletePaymentTempDataWithoutPoints()
                showSplitPaymentFragment(false)
            } else {
                emitError(context.getString(R.string.split_payment_unavailable_due_to_rounding))
            }
        }
    }

    fun onAmountChanged(paymentType: PaymentMethodOptionUiState, cashierInput: String) {
        // Input longer than 24 characters is ignored and leaves the state unchanged.
        if (cashierInput.length > 24) {
            return
        }
        viewModelScope.launch {
            Log.d(TAG, "onAmountChanged: amount = ${paymentType.textValue}")
            updateState { state ->
                paymentType.apply {
                    this.cashierAmountInput = cashierInput
                    this.selectedBankNoteSuggestion = ""
                }
                state.copy(
                    selectedPaymentMethod = paymentType
                )
            }
        }
    }
}
