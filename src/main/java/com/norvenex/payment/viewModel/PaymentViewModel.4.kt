package com.norvenex.payment.viewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.dualDisplay.DualDisplayManager
import com.norvenex.models.Customer1
import com.norvenex.models.MainInvoiceId
import com.norvenex.models.PaymentMethod
import com.norvenex.models.PaymentOptionModel
import com.norvenex.models.Receipt1
import com.norvenex.payment.repository.PaymentRepository
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import dranetia.NCPOS.R
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.min

class PaymentViewModel(
    application: Application,
    private val dualDisplayManager: DualDisplayManager,
    private val receiptProcessingType: Int,
    private val advancePointPayment: Double,
    private val decimalPlaces: Int,
    private val primaryCurrency: AlternativeCurrencyAdapter
) : AndroidViewModel(application) {

    private val TAG = "PaymentViewModel"

    private val paymentRepository = PaymentRepository()

    private var isAdvancePayment = false

    private val _uiState = MutableStateFlow(PaymentUiState())

    private fun isAlternativeCurrencyEnabled(selectedPaymentMethod: PaymentOptionModel): Boolean {
        return isAlternativeCurrencyVisible() && isCurrencyConversionEligible(selectedPaymentMethod)
    }

    private fun isCurrencyConversionEligible(paymentMethod: PaymentOptionModel?): Boolean {
        val methodId = paymentMethod?.paymentMethodId
        // A null method has a null id, which matches none of these, so it counts as eligible.
        return methodId != PaymentMethod.voucher &&
            methodId != PaymentMethod.creditNotePayment &&
            methodId != PaymentMethod.staffPayment &&
            methodId != PaymentMethod.creditPayment
    }

    suspend fun validatePaymentBeforeCreditTopUp(): Boolean {
        val state = _uiState.value
        val selectedMethod = state.selectedPaymentMethod ?: return false
        // Cash uses the chosen bank-note suggestion when there is one, else the typed text. Other
        // methods validate the full payment total.
        val txtCash = if (selectedMethod.paymentOptionModel.paymentMethodId == PaymentMethod.cashPayment) {
            selectedMethod.selectedBankNoteSuggestion.ifEmpty { selectedMethod.textValue }
        } else {
            state.paymentTotal
        }
        return validatePayment(txtCash)
    }

    /**
     * Bridges the repository callback into a suspend call: resumes with the outstanding value it
     * reports, and stays suspended until that callback runs.
     */
    private suspend fun getCustomerTotalOutstanding(customer: Customer1): Double =
        suspendCancellableCoroutine { continuation ->
            log("getCustomerTotalOutstanding: started for ${customer.customerFirstName}")
            val onResultCallback: (Double) -> Unit = { outstanding ->
                continuation.resume(outstanding)
            }
            viewModelScope.launch {
                paymentRepository.getCustomerTotalOutstanding(context, customer) { outstanding ->
                    onResultCallback(outstanding)
                }
            }
        }

    private suspend fun redeemLoyaltyPoints(customer: Customer1, points: Double = 0.0): Boolean {
        // Removes the points already applied before re-applying, so a new redemption replaces the
        // old one instead of stacking. Floored at zero. Example: standardPaidTotal 50 with 20
        // points gives 30; redeeming 15 then sets paidTotal to 45.
        val paymentTotal = max(_uiState.value.standardPaidTotal - _uiState.value.redeemLoyaltyPoint, 0.0)

        // Zero or negative points clear any redemption and deselect the payment method.
        if (points <= 0.0) {
            return updateState { currentState ->
                currentState.copy(
                    receipt = getOnGoingReceipt(),
                    customer = customer,
                    redeemLoyaltyPoint = 0.0,
                    selectedPaymentMethod = null,
                    paidTotal = paymentTotal + 0.0,
                    standardPaidTotal = paymentTotal + 0.0
                )
            }
        } else {
            val receipt = getOnGoingReceipt()
            val paidTotal = paymentTotal + _uiState.value.standardPreviouslyPaidTotal
            val standardGrandTotal = getStandardGrandTotal(receipt, paidTotal)
            // Advance payments always use the fixed advancePointPayment and ignore the requested
            // points. Otherwise points are capped at the remaining standard grand total.
            var leftOverPoints = if (isAdvancePayment) advancePointPayment else min(points, standardGrandTotal)

            // Points cannot be changed once the receipt already holds non-advance payments
            if (receipt.paymentMethodList?.filter { it.isAdvance != 1 }?.isNotEmpty() == true && !isAdvancePayment) {
                // Forced to zero so the updateState below also clears any points already held, not
                // just the new request.
                leftOverPoints = 0.0
                _uiState.update {
                    emitError(context.getString(R.string.split_payment_points_cannot_be_modified))
                    it.copy(receipt = receipt, customer = customer)
                }
            }

            return updateState { currentState ->
                currentState.copy(
                    receipt = receipt,
                    customer = customer,
                    redeemLoyaltyPoint = leftOverPoints,
                    selectedPaymentMethod = null,
                    paidTotal = paymentTotal + leftOverPoints,
                    standardPaidTotal = paymentTotal + leftOverPoints
                )
            }
        }
    }

    private suspend fun redeemCredit(creditAmount: Double = 0.0): Boolean {
        // Strips the credit already applied, as for loyalty points, so a new amount replaces it.
        val paymentTotal = max(_uiState.value.standardPaidTotal - _uiState.value.redeemCredit, 0.0)

        // A positive credit on a split receipt is rejected with no state change. A zero amount
        // still passes to clear the credit.
        if (creditAmount > 0.0 && _uiState.value.receipt?.isSplit() == true) {
            return false
        }

        return when {
            creditAmount <= 0.0 -> {
                updateState { currentState ->
                    currentState.copy(
                        receipt = getOnGoingReceipt(),
                        paidTotal = paymentTotal + 0.0,
                        standardPaidTotal = paymentTotal + 0.0,
                        redeemCredit = 0.0
                    )
                }
            }

            else -> {
                val receipt = getOnGoingReceipt()
                val standardGrandTotal = getStandardGrandTotal(
                    receipt,
                    _uiState.value.standardPreviouslyPaidTotal + paymentTotal
                )
                // Advance payments never take redeemed credit.
                var redeemCredit = if (isAdvancePayment) 0.0 else min(creditAmount, standardGrandTotal)

                // Credit cannot be changed once the receipt already holds non-advance payments
                if (receipt.paymentMethodList?.filter { it.isAdvance != 1 }?.isNotEmpty() == true && !isAdvancePayment) {
                    redeemCredit = 0.0
                    _uiState.update {
                        emitError(context.getString(R.string.split_payment_points_cannot_be_modified))
                        it.copy(receipt = receipt)
                    }
                }

                // Applying credit resets the display to the primary currency at a rate of 1.0.
                updateState { currentState ->
                    currentState.copy(
                        receipt = receipt,
                        normalCurrency = primaryCurrency,
                        alternativeValue = 1.0,
                        paidTotal = paymentTotal + redeemCredit,
                        standardPaidTotal = paymentTotal + redeemCredit,
                        redeemCredit = redeemCredit
                    )
                }
            }
        }
    }

    private fun updateDualDisplay(amount: Double, surcharge: Double) {
        // Runs only when the profile enables the dual display. Errors are logged and never stop
        // the payment flow.
        if (ProfileData.getInstance().dualDisplay == 1) {
            try {
                dualDisplayManager.setTotal(amount, surcharge)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to update dual display", e)
            }
        }
    }

    private fun formatAmount(amount: Double): String {
        return Utility.getDecimalPlaceString(decimalPlaces, amount)
    }

    private fun createMainInvoiceId(onGoingReceipt: Receipt1): MainInvoiceId {
        Log.d(TAG, "createMainInvoiceId: started")
        // The advance check (type 9) comes first, so an advance voucher receipt gets a temp
        // number, not a voucher number.
        return when {
            // 9: advance payment
            receiptProcessingType == 9 -> {
                Log.d(TAG, "createMainInvoiceId: Creating temp invoice number for advance payment")
                paymentRepository.makeTempInvoiceNumber()
            }
            onGoingReceipt.isVoucherReceipt -> {
                Log.d(TAG, "createMainInvoiceId: Creating voucher invoice number")
                paymentRepository.makeMainVoucherInvoiceNumber()
            }
            else -> {
                Log.d(TAG, "createMainInvoiceId: Creating standard invoice number")
                paymentRepository.makeMainInvoiceNumber()
            }
        }.also {
            Log.d(TAG, "createMainInvoiceId: invoice created = ${it.mainInvoiceNumber}")
        }
    }

    fun isDefaultCustomer(customerId: String?): Boolean {
        if (customerId == null) {
            return true
        }

        // Null, empty and exactly "COM1" (case-sensitive) all count as the default customer.
        return customerId.isEmpty() || customerId.contentEquals("COM1")
    }

    private fun getCashierTypeAmount(paymentRefAmount: String): Double {
        // Converts the typed amount by the current alternative rate, then rounds. Example: "10.00"
        // at rate 1.5 with 2 decimals gives 15.0.
        return Utility.round(Utility.convertLocaleDouble(paymentRefAmount.trim(), decimalPlaces) * _uiState.value.alternativeValue, decimalPlaces)
    }
}
