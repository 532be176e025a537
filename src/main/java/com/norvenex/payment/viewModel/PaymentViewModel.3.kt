package com.norvenex.payment.viewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.adapter.Terminal
import com.norvenex.models.Login
import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.PaymentMethod
import com.norvenex.models.PaymentOptionModel
import com.norvenex.payment.repository.PaymentRepository
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import dranetia.NCPOS.R

/**
 * Drives the payment screen through _uiState and uses paymentMutex so only one payment action runs
 * at a time.
 */
class PaymentViewModel(application: Application) : AndroidViewModel(application) {

    private lateinit var TAG: String

    // StateFlow to manage UI state
    private lateinit var _uiState: MutableStateFlow<PaymentUiState>

    // Mutex to prevent concurrent payment operations
    private lateinit var paymentMutex: Mutex
    private var isSplitPayment = false
    var firstSplitPaymentCurrency: AlternativeCurrencyAdapter? = null
        private set
    private var isAdvancePayment = false
    private var decimalPlaces = 0
    lateinit var originalPaymentMethods: List<PaymentOptionModel>
        private set
    internal lateinit var paymentRepository: PaymentRepository
    private lateinit var receipt: OpenBillReceipt



    /**
     * Returns null when paymentMethod matches no entry in originalPaymentMethods, or when the
     * state update reports no change.
     */
    suspend fun setSplitPayment(
        splitAmount: Double,
        receivedAmount: Double,
        paymentMethod: String
    ): String? {

        return viewModelScope.async {
            var lineNo: String? = null
            Log.d(
                TAG,
                "setSplitPayment: splitAmount = $splitAmount, receivedAmount = $receivedAmount, method = $paymentMethod"
            )
            val selectedMethod = originalPaymentMethods.firstOrNull {
                it.paymentMethodId == paymentMethod
            } ?: return@async lineNo


            // The split flags are set before the state update, even if that update later reports
            // no change.
            setIsSplitPayment(true)
            setSplitAmount(splitAmount)

            // Narrows the screen to the single split method and prices it in the first split
            // currency, if one is set.
            val updated = updateState { current ->
                val receivedAmount = toUiState(selectedMethod)
                current.copy(
                    paymentMethods = listOf(selectedMethod),
                    selectedPaymentMethod = receivedAmount,
                    receivedAmount = selectedMethod,
                    currency = firstSplitPaymentCurrency ?: primaryCurrency,
                    currencyRate = firstSplitPaymentCurrency?.value ?: 1.0
                )
            }

            // This reads the class property lineNo, not the local of the same name.
            if (updated) lineNo = this@PaymentViewModel.lineNo

            return@async lineNo

        }.await()
    }

    fun isPaymentSuccess(isPaymentSuccess: Boolean) {
        _uiState.update { current ->
            current.copy(
                isPaymentSuccess = isPaymentSuccess
            )

        }
        // For a split payment, the receipt in the current state is changed in place. No new state
        // is emitted for these fields.
        if (isSplitPayment) {
            val inputOutletId = Terminal()
            inputOutletId.terminal_id = ProfileData.getInstance().terminalId
            inputOutletId.terminal_name = Login.getInstance().terminalName
            val receipt = _uiState.value.receipt
            receipt?.mainInvoiceNumber = _uiState.value.mainInvoiceId.mainInvoiceNumber
            receipt?.dateTime = Utility.getDateTime()
            receipt?.split = true
            // A split receipt is marked with printing type 2 and stamped with this terminal and
            // the current time.
            receipt?.receiptPrintingType = 2
            receipt?.terminal = inputOutletId

        }

    }

    fun onCashSuggestionAmountSelected(paymentType: PaymentMethodOptionUiState, amount: String) {
        //single simple mutex to lock payment methods
        if (paymentMutex.tryLock()) {

            viewModelScope.launch {

                Log.d(
                    TAG, "onCashSuggestionAmountSelected: amount = $amount"
                )

                val booleanValue = updateState {

                    Log.d(
                        TAG, "onCashSuggestionAmountSelected: setting Cash as selected method"
                    )

                    // paymentType is changed in place before it is copied into the state.
                    paymentType.selectedBankNoteSuggestion = amount
                    it.copy(
                        selectedPaymentMethod = paymentType,
                    )

                }

                // A method that needs double confirmation stops once it is selected and frees the
                // lock. The payment is not confirmed here.
                if (paymentType.paymentOptionModel.isDoubleConfirmation == 1) {
                    log(
                        "onCashSuggestionAmountSelected: finished onCashSuggestionAmountSelected " +
                                "${paymentType.paymentOptionModel.paymentMethodName}, " +
                                "releasing lock"
                    )
                    //reset lock
                    paymentMutex.unlock()
                    return@launch
                }

                if (booleanValue) {
                    val currentState = _uiState.value
                    val selectedPaymentMethod = currentState.selectedPaymentMethod
                    if (selectedPaymentMethod != null) {
                        // The lock is not released on this path, so it stays held after this block
                        // returns.
                        confirmPayment(selectedPaymentMethod, currentState)
                    } else {
                        log(
                            "onCashSuggestionAmountSelected: finished onCashSuggestionAmountSelected " +
                                    "${paymentType.paymentOptionModel.paymentMethodName}, " +
                                    "releasing lock"
                        )
                        //reset lock
                        paymentMutex.unlock()
                    }
                } else {
                    log(
                        "onCashSuggestionAmountSelected: finished onCashSuggestionAmountSelected " +
                                "${paymentType.paymentOptionModel.paymentMethodName}, " +
                                "releasing lock"
                    )
                    //reset lock
                    paymentMutex.unlock()
                }
            }

        } else {
            log(
                "onCashSuggestionAmountSelected: Payment job is still running, " +
                        "rejected selectedBankNoteSuggestion = $amount"
            )
        }

    }

    private fun calculateSurchargeInfo(
        amount: Double, paymentOptionModel: PaymentOptionModel
    ): SurchargeInfo {

        // Advance payments never carry a surcharge.
        if (isAdvancePayment) {
            return SurchargeInfo()
        }

        // A method surcharge of zero or less falls back to the profile default.
        val isProductSpecificSurcharge = paymentOptionModel.surchargeValue > 0
        val surchargeValue = if (isProductSpecificSurcharge)
            paymentOptionModel.surchargeValue
        else
            ProfileData.getInstance().defaultSurchargeValue

        // The value is a percentage of amount. For example, 250.0 at 2% gives 5.0, rounded to
        // decimalPlaces.
        val surcharge = Utility.round((amount / 100) * surchargeValue, decimalPlaces)

        return SurchargeInfo(surcharge, isProductSpecificSurcharge)
    }

    private suspend fun validatePayment(amountReceived: String): Boolean {

        val currentState = _uiState.value

        // Fails without showing an error when no customer is set.
        val customer = currentState.customer ?: return false

        // A payment method is required only when a positive amount was entered.
        if (currentState.selectedPaymentMethod == null && Utility.convertLocaleDouble(
                amountReceived,
                decimalPlaces
            ) > 0.0
        ) {
            log("validatePayment: No payment method selected")
            emitError(context.getString(R.string.split_payment_Payment_method_required))
            return false
        }

        val amountReceivedDouble = getCashierTypeAmount(amountReceived)

        val paymentTotal = Utility.convertLocaleDouble(currentState.paymentTotal, decimalPlaces)
        // Amount validation
        log("validatePayment: Amount received = $amountReceivedDouble, Required total = $paymentTotal")

        if (isAdvancePayment) {
            // An advance payment may be zero. Only a negative amount is rejected.
            if (amountReceivedDouble < 0.0) {
                log("validatePayment: Invalid amount for advance")
                emitError(context.getString(R.string.split_payment_valid_amount_required))
                return false
            }
        } else {
            // The raw entry is checked against the total here. The checks below use the
            // cashier-type amount.
            if (Utility.convertLocaleDouble(
                    amountReceived,
                    decimalPlaces
                ) < paymentTotal
            ) {
                log("validatePayment: Invalid amount (less than required)")
                emitError(context.getString(R.string.split_payment_valid_amount_required))
                return false
            }

            // Enforce credit top-up amount requires received amount to cover payment total + top-up value
            if (isCreditTopUp()) {
                // For example, a total of 100 with a top-up of 20 needs at least 120 received.
                val requiredWithTopUp = paymentTotal + (currentState.creditTopUpValue)
                if (amountReceivedDouble < requiredWithTopUp) {
                    log("validatePayment: Amount insufficient for credit top-up (received=$amountReceivedDouble, required=$requiredWithTopUp)")
                    emitError(context.getString(R.string.split_payment_valid_amount_required))
                    return false
                }
            }
        }

        // Validate payment methods
        val selectedMethod = currentState.selectedPaymentMethod?.paymentOptionModel?.paymentMethodId
        if (selectedMethod == PaymentMethod.creditPayment) {
            if (isAdvancePayment) {
                log("validatePayment: Credit not allowed for advance payment")
                emitError(context.getString(R.string.split_payment_credit_payments_unavailable))
                return false
            }

            // Check if default customer is selected (not allowed for credit payments)
            if (isDefaultCustomer(customer.customerId)) {
                emitError(context.getString(R.string.split_payment_customer_selection_required))
                return false
            }

            if (customer.isValidateCreditLimit == 1) {
                val creditLimit = customer.creditLimit

                if (creditLimit.isEmpty()) {
                    log("validatePayment: Customer credit limit is empty")
                    emitError(context.getString(R.string.split_payment_valid_credit_limit_required))
                    return false
                }
                // An unparseable limit counts as 0.0.
                val creditLimit1 = customer.creditLimit.toDoubleOrNull() ?: 0.0
                val outstanding = getCustomerTotalOutstanding(customer)
                // The amount must fit within the remaining limit. For example, a limit of 1000
                // with 700 outstanding allows at most 300.
                if (amountReceivedDouble > creditLimit1.minus(outstanding)) {
                    log("validatePayment: Credit limit exceeded")
                    emitError(context.getString(R.string.split_payment_credit_limit_exceeded))
                    return false
                }
            } else {
                // A customer without limit validation is flagged as a credit customer and uploaded
                // before credit is accepted.
                if (customer.isCreditCustomer == 0) {
                    paymentRepository.updateCustomerAsIsCreditCustomer(
                        customer.customerId
                    )
                    paymentRepository.uploadCustomer(context)
                }
                // This returns early, so the voucher and credit-note checks below are skipped for
                // credit payments.
                return true
            }
        }

        if (selectedMethod == PaymentMethod.voucher) {
            // A voucher must cover the full payment total.
            if (amountReceivedDouble < paymentTotal) {
                log("validatePayment: Voucher amount is less than available")
                emitError(context.getString(R.string.split_payment_voucher_invalid_or_expired))
                return false
            }
        }

        if (selectedMethod == PaymentMethod.creditNotePayment) {
            // A credit note must cover the full payment total.
            if (amountReceivedDouble < paymentTotal) {
                log("validatePayment: Credit note amount is less than available")
                emitError(context.getString(R.string.split_payment_valid_credit_note_required))
                return false
            }
        }

        return true
    }

}
