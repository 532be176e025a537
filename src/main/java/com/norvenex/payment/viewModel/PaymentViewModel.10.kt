package com.norvenex.payment.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.PaymentMethod
import com.norvenex.models.PaymentOptionModel
import com.norvenex.models.SingletonReceipt
import com.norvenex.models.User
import com.norvenex.payment.repository.PaymentRepository
import com.norvenex.payment.view.PaymentFragment
import com.norvenex.util.Constant
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import dranetia.NCPOS.R

class PaymentViewModel(private val app: Application) : AndroidViewModel(app) {
    private val paymentRepository = PaymentRepository(app)
    private val receiptProcessingType: Int
    private val decimalPlaces: Int
    private val primaryCurrency: AlternativeCurrencyAdapter?
    private var isAdvancePayment = false
    private val user: User
    private val paymentMutex = Mutex()
    private val _uiState = MutableStateFlow(PaymentUiState())
    val onGoingReceipt: OpenBillReceipt
        get() {
            // Read fresh from the repository on every access, keyed by the user's name.
            val openBillReceipt = paymentRepository.getOnGoingReceipt(user.userName)


            // Preserve split flag from current UI state
            if (_uiState.value.receipt?.isSplit == true) {
                openBillReceipt.isSplit = true
            }
            return openBillReceipt
        }
    private fun getAutoRoundingInfo(
        amount: Double,
        paymentType: PaymentOptionModel,
        selectedCurrency: AlternativeCurrencyAdapter?
    ): RoundingInfo {
        // 1.If the selected currency is NOT primary currency -> NO auto rounding
        if (selectedCurrency?.code != primaryCurrency?.code) {
            return RoundingInfo(amount, 0.0, "NONE")
        }

        // 2.Auto rounding only if cash rounding is enabled
        if (paymentType.cashRoundingEnable != 1) {
            return RoundingInfo(amount, 0.0, "NONE")
        }

        // 3.Perform calculation
        val roundedAmount = paymentRepository.calculateAutoRounding(
            amount,
            paymentType
        )

        // Adjustment is the original minus the rounded amount, so rounding up gives a negative
        // value, e.g. 10.47 rounded to 10.50 gives -0.03.
        val adjustment = Utility.round(amount - roundedAmount, decimalPlaces)

        return RoundingInfo(roundedAmount, adjustment, "AUTO")
    }

    fun updateSurchargeState(isChecked: Boolean) {
        // tryLock rejects the call instead of waiting. The lock is held until the launched
        // coroutine ends, so calls made in that window are dropped and only logged.
        if (paymentMutex.tryLock()) {
            viewModelScope.launch {
                try {
                    // A manual rounding is in place, so surcharge stays unchanged until it is
                    // removed.
                    if (_uiState.value.manualRoundInput != 0.0) {
                        emitError(context.getString(R.string.split_payment_surcharge_cannot_be_modified_due_to_rounding))
                        return@launch
                    }
                    updateState { state ->
                        state.selectedPaymentMethod?.isAddSurcharge = isChecked
                        state.copy()
                    }
                } finally {
                    log("updateSurchargeState: finished updateSurchargeState $isChecked, releasing lock")
                    paymentMutex.unlock()
                }
            }
        } else {
            log("updateSurchargeState: Payment job is still running, rejected updateSurchargeState $isChecked")
        }
    }

    fun applyManualRound(roundedValue: Double) {
        if (paymentMutex.tryLock()) {
            viewModelScope.launch {
                try {
                    updateState { state ->
                        state.selectedPaymentMethod?.isAddSurcharge = !(roundedValue > 0.0)
                        state.copy(manualRoundInput = roundedValue)
                    }
                } finally {
                    paymentMutex.unlock()
                }
            }
        } else {
            log("applyManualRound: Payment job is still running, rejected ManualRound $roundedValue")
        }
    }

    fun removeManualRound() {
        // This does not take the payment mutex, so it runs even while a payment job holds it.
        viewModelScope.launch {
            updateState { state ->
                state.copy(
                    manualRoundInput = 0.0
                )
            }
        }
    }

    fun checkPaymentGatewayPaymentEnable(): Boolean {
        return paymentRepository.checkPaymentGatewayPaymentEnable()
    }

    val receiptSummary: OpenBillReceipt?
        get() {
            val order: OpenBillReceipt? = if (SingletonReceipt.getInstance().receipt.isVoucherReceipt) {
                val openBill = paymentRepository.getVoucherReceiptByMainInvoiceNumber(
                    _uiState.value.mainInvoiceId.mainInvoiceNumber
                )
                openBill?.receiptPrintingType = 1
                openBill?.receiptType = Constant.BILL_TYPE_RECEIPT
                openBill
            } else {
                // The advance payment path returns a customer order and leaves receiptPrintingType
                // as loaded.
                if (isAdvancePayment) {
                    val invoicePrefixNext = paymentRepository.getCOByMainInvoiceNumber(
                        _uiState.value.mainInvoiceId.mainInvoiceNumber
                    )
                    invoicePrefixNext?.receiptType = Constant.BILL_TYPE_CUSTOMER_ORDER

                    invoicePrefixNext
                } else {
                    val openBill = paymentRepository.getReceiptByMainInvoiceNumber(
                        _uiState.value.mainInvoiceId.mainInvoiceNumber
                    )
                    openBill?.receiptPrintingType = 1
                    openBill?.receiptType = Constant.BILL_TYPE_RECEIPT
                    openBill
                }
            }
            // Null when the repository finds no record for the main invoice number.
            return order
        }

    fun checkVoucherPaymentEnable(): Boolean {
        return paymentRepository.checkVoucherPaymentEnable()
    }

    private fun deleteVoucher(
        code: String,
        listener: PaymentFragment.DeleteVoucherListener
    ) {
        DeleteVoucherTask(
            code,
            this,
            listener,
            app,
            ProfileData.getInstance().appKey,
            ProfileData.getInstance().locationID
        )
    }

    fun addEmail(email: String) {
        // The email is tied to the latest temporary payment ID as well as the invoice.
        paymentRepository.addCustomerEmail(_uiState.value.mainInvoiceId.mainInvoiceNumber, email, paymentRepository.latestPaymentTempUniqueID)
    }

    private fun calculateRoundingInfo(
        amount: Double,
        state: PaymentUiState,
        selectedPayment: PaymentOptionModel
    ): RoundingInfo {
        // An infinite amount is treated as 0.00 so rounding never works on infinity.
        val totalDue = if (amount.isInfinite()) 0.00 else amount
        return when {
            // Manual rounding wins over auto rounding, but only when positive; zero or negative
            // input falls through.
            state.manualRoundInput > 0.0 -> {
                // The adjustment is the total minus the manual value, e.g. total 99.95 and manual
                // 100.00 give -0.05. When they match, the unrounded total is kept with no
                // adjustment.
                val roundedValue = Utility.round(
                    totalDue - state.manualRoundInput,
                    decimalPlaces
                )
                if (roundedValue == 0.0) {
                    RoundingInfo(totalDue, 0.0, "MANUAL")
                } else {
                    RoundingInfo(state.manualRoundInput, roundedValue, "MANUAL")
                }
            }

            selectedPayment.cashRoundingEnable == 1 -> {
                getAutoRoundingInfo(
                    amount = totalDue,
                    paymentType = selectedPayment,
                    selectedCurrency = state.selectedCurrency
                )
            }

            else -> {
                // Unrounded / Exact total scenario
                RoundingInfo(totalDue, 0.0, "NONE")
            }
        }
    }

    private suspend fun PaymentViewModel.performPaymentAfterPG(
        state: PaymentUiState,
        reference: String?,
        amountReceived: String,
        pgCode: String,
        voucherName: String
    ) {
        if (isAdvancePayment) {
            log("processPayment: Is Advance Payment")
            if (state.selectedPaymentMethod?.paymentOptionModel?.paymentMethodId == PaymentMethod.creditNotePayment
            ) {
                log("processPayment: Updating credit note as finished")
                paymentRepository.updateCreditNoteIsFinish(
                    creditNoteNumber = reference,
                    receiptProcessingType = receiptProcessingType,
                    mainInvoiceNumber = state.mainInvoiceId.mainInvoiceNumber,
                    orderBillupEnd = ""
                )
            }
        }

        // Remaining total in the selected currency when it differs from the primary currency
        val totalToSettle = if (state.selectedCurrency?.code != primaryCurrency?.code) {
            val totalDueAfterManualRounding =
                Utility.convertLocaleDouble(state.paymentTotal, decimalPlaces) * state.alternativeValue
            Utility.round(
                totalDueAfterManualRounding - (state.selectedPaymentMethod?.baseAmount
                    ?: 0.0) * state.alternativeValue, decimalPlaces
            )
        } else {
            0.0
        }

        val addedBalance =
            Utility.convertLocaleDouble(state.cashBalance, decimalPlaces) * state.alternativeValue
        // The remaining total is added only when there is a positive balance; zero or negative
        // balance is used as it is.
        val totalBalance = if (addedBalance > 0) {
            addedBalance + totalToSettle
        } else {
            addedBalance
        }

        var paidCash: Double? = when (state.selectedPaymentMethod?.paymentOptionModel?.paymentMethodId) {
            PaymentMethod.cashPayment -> {
                Utility.round(
                    getCashierTypeAmount(amountReceived) - totalBalance - state.creditTopUpValue,
                    decimalPlaces
                )
            }

            PaymentMethod.voucher -> {
                Utility.convertLocaleDouble(state.paymentTotal, decimalPlaces)
            }

            PaymentMethod.creditNotePayment -> {
                Utility.convertLocaleDouble(state.paymentTotal, decimalPlaces)
            }

            else -> {
                getCashierTypeAmount(amountReceived)
            }
        }

        val creditValueToSettle = state.creditTopUpValue

        log("processPayment: Adding payment entry with amount = $paidCash, balance = $totalBalance")
        var totalPaid = 0.0

        // Skip the entry only when nothing is paid and both paid totals are non-zero
        if (paidCash != 0.00 || state.standardPaidTotal == 0.00 || state.discountedPaidTotal == 0.00) {
            totalPaid = addPaymentEntry(
                paidCash!!,
                totalBalance,
                creditValueToSettle,
                reference,
                pgCode,
                voucherName
            )
        }

        // The ongoing receipt and total paid are refreshed only when an entry was added and
        // returned a positive amount.
        if (totalPaid > 0) {
            _uiState.update {
                it.copy(
                    receipt = onGoingReceipt,
                    totalPaid = totalPaid
                )
            }
        }
        log("processPayment: Payment entry added successfully with the total paid = $totalPaid")
    }

}
