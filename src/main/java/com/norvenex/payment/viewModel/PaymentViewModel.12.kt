package com.norvenex.payment.viewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.PaymentMethod
import com.norvenex.models.PaymentOptionModel
import com.norvenex.models.Receipt1
import com.norvenex.models.SingletonReceipt
import com.norvenex.payment.repository.PaymentRepository
import com.norvenex.payment.split.model.SplitListItem
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.usecase.PaymentGatewayManager
import com.norvenex.util.ReceiptDynamicData
import com.norvenex.util.Utility
import com.valvovo.feature.credit_topup.domain.model.CreditTopUpReceiptObject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import dranetia.NCPOS.R
import kotlin.math.max

class PaymentViewModel(
    application: Application,
    private val paymentRepository: PaymentRepository,
    private val advanceAmount: Double,
    private val decimalPlaces: Int,
    private val isDiscountedPriceEnabled: Boolean
) : AndroidViewModel(application) {

    private val TAG: String = PaymentViewModel::class.java.simpleName
    private val originalPaymentMethods = mutableListOf<PaymentOptionModel>()
    private val paymentMutex = Mutex()
    private var isSplitPayment: Boolean = false
    private var isAdvancePayment: Boolean = false
    private val _uiState = MutableStateFlow(PaymentUiState())
    private val uiState: StateFlow<PaymentUiState> = _uiState.asStateFlow()
    val paymentGatewayManager: PaymentGatewayManager = PaymentGatewayManager()

    fun log(message: String) {
        Log.d(TAG, message)
    }

    private fun createPaymentTypeButtons(state: PaymentUiState): List<PaymentMethodOptionUiState> {
        // FOC payment types are hidden for advance, loyalty, voucher or partly paid receipts
        val paymentTypesToShow = when {
            isAdvancePayment || state.redeemLoyaltyPoint > 0 || SingletonReceipt.getInstance().receipt.isVoucherReceipt || state.standardPreviouslyPaidTotal > 0 -> {
                state.paymentTypesToShow.filter { it.isFoc != 1 }
            }
            else -> {
                state.paymentTypesToShow
            }
        }
        val selectedCurrency = state.selectedCurrency
        // Starts from copies of the current buttons, so the assignments below go to the copies,
        // not to the objects held in state.
        var paymentMethodUiStates = state.paymentTypeButtons.map { it.copy() }
        // Existing button states are reused only when the ids match position by position; any
        // change in count or order rebuilds them from the filtered payment types, which drops
        // typed input.
        if (state.paymentTypeButtons.size == paymentTypesToShow.size) {
            outerloop@ for (i in state.paymentTypeButtons.indices) {
                if (state.paymentTypeButtons[i].paymentOptionModel.paymentMethodId != paymentTypesToShow[i].paymentMethodId) {
                    paymentMethodUiStates = paymentTypesToShow.map { it.toUiState() }
                    break@outerloop
                }
            }
        } else {
            paymentMethodUiStates = paymentTypesToShow.map { it.toUiState() }
        }
        for (uiState in paymentMethodUiStates) {
            val availableAmount = getAvailableAmountForPaymentType(state, uiState.paymentOptionModel)
            val surchargeAvailableAmount = getAvailableAmountForPaymentTypeToCalculateSurcharge(state, uiState.paymentOptionModel)
            val roundingInfo = calculateSurchargeInfo(surchargeAvailableAmount, uiState.paymentOptionModel)
            val selectedItem = state.selectedPaymentMethod
            // Unselected methods always assume the surcharge is added, and only the selected
            // method keeps its own toggle.
            val addSurcharge = if (selectedItem != null && uiState.paymentOptionModel.paymentMethodId == selectedItem.paymentOptionModel.paymentMethodId) selectedItem.addSurcharge else true
            // Rounding is applied after the surcharge, so it works on the surcharged amount.
            val payableAmount = surchargeAvailableAmount + if (roundingInfo.isSurchargeEligible && addSurcharge) roundingInfo.value else 0.0
            val roundingInfo2 = calculateRoundingInfo(payableAmount, state, uiState.paymentOptionModel)
            val manualRoundingEligible = roundingInfo2.roundingType.contentEquals("MANUAL")
            val autoRoundingEligible = roundingInfo2.roundingType.contentEquals("AUTO")
            uiState.baseAmount = payableAmount
            val roundedAmount = Utility.round(roundingInfo2.roundedAmount, decimalPlaces)
            // Empty cashier input falls back to the formatted rounded amount, so the default
            // balance is zero.
            val cashBalanceInput = uiState.cashierAmountInput.ifEmpty {
                formatAmount(roundedAmount)
            }
            // Plain selection and bank note selection exclude each other, decided by whether a
            // suggestion string is set.
            val selected = (selectedItem != null && uiState.paymentOptionModel.paymentMethodId.contentEquals(selectedItem.paymentOptionModel.paymentMethodId)) && selectedItem.selectedBankNoteSuggestion == ""
            val bankSuggestionSelected = (selectedItem != null && uiState.paymentOptionModel.paymentMethodId.contentEquals(selectedItem.paymentOptionModel.paymentMethodId) && selectedItem.selectedBankNoteSuggestion != "")
            uiState.buttonTextSuffix = if (isDiscountedPriceEnabled) {
                " - ${formatAmount(availableAmount)}"
            } else {
                ""
            }
            // Only the selected method keeps its bank note suggestion, and every other method is
            // reset to empty.
            uiState.selectedBankNoteSuggestion = if (uiState.paymentOptionModel.paymentMethodId == selectedItem?.paymentOptionModel?.paymentMethodId) {
                selectedItem.selectedBankNoteSuggestion
            } else {
                ""
            }
            uiState.surchargeInfo = roundingInfo
            uiState.manualRoundingEligible = manualRoundingEligible
            uiState.autoRoundingEligible = autoRoundingEligible
            uiState.autoRoundingDifference = if (autoRoundingEligible) roundingInfo2.roundingDifference else 0.0
            uiState.manualRoundingDifference = if (manualRoundingEligible) roundingInfo2.roundingDifference else 0.0
            uiState.currencyConversionEligible = isCurrencyConversionEligible(uiState.paymentOptionModel)
            uiState.selected = selected
            // While a credit top-up is applied, only cash is enabled. Otherwise a method needs a
            // rounded payable above zero, except cash, which stays enabled at zero.
            uiState.enable = if (state.creditTopUpValue > 0.0) uiState.paymentOptionModel.paymentMethodId == PaymentMethod.cashPayment else Utility.round(payableAmount, decimalPlaces) > 0.0 || uiState.paymentOptionModel.paymentMethodId == PaymentMethod.cashPayment
            uiState.splitPayment = isSplitPayment
            uiState.addSurcharge = addSurcharge
            uiState.payableAmount = roundedAmount
            uiState.bankNoteSuggestions = getBankNoteSuggestionList(roundedAmount, uiState.paymentOptionModel, selectedCurrency).map {
                val value = Utility.getDecimalPlaceString(decimalPlaces, it) ?: ""
                val selected = bankSuggestionSelected && value.contentEquals(selectedItem?.selectedBankNoteSuggestion)
                BankNoteSuggestionButtonUiState(value, selected)
            }
            // A chosen bank note suggestion takes precedence over the typed amount when computing
            // change.
            val inputAmount = (
                if (bankSuggestionSelected)
                    Utility.convertLocaleDouble(selectedItem?.selectedBankNoteSuggestion, decimalPlaces)
                else
                    Utility.convertLocaleDouble(cashBalanceInput, decimalPlaces)
                ).toDouble()
            uiState.textValue = cashBalanceInput
            // Change owed is never negative: input 100.00, rounded 82.50 and top-up 10.00 give
            // 7.50, and input 80.00 gives 0.0.
            uiState.cashBalance = max(inputAmount - roundedAmount - state.creditTopUpValue, 0.0)
            uiState.creditTopUpValue = state.creditTopUpValue
            uiState.creditRedeemValue = state.redeemCredit
        }
        return paymentMethodUiStates
    }

    private fun PaymentOptionModel.toUiState(): PaymentMethodOptionUiState {
        return PaymentMethodOptionUiState(paymentOptionModel = this)
    }

    private fun getStandardGrandTotal(receipt: Receipt1?, paidTotal: Double): Double {
        // Advance payments use the fixed advance amount and ignore what was already paid. Both
        // branches are floored at zero, for example 120.00 minus 45.00 paid gives 75.00, and
        // overpayment gives 0.0.
        val receiptGrandTotal = if (isAdvancePayment) {
            advanceAmount.coerceAtLeast(0.0)
        } else {
            (receipt?.receiptWrapper?.receiptGrandTotal ?: 0.0).minus(paidTotal).coerceAtLeast(0.0)
        }
        return receiptGrandTotal
    }

    private fun getDiscountedGrandTotal(receipt: Receipt1?, paidTotal: Double): Double {
        // Always 0.0 when discounted pricing is off.
        val receiptGrandTotal = if (isDiscountedPriceEnabled) {
            if (isAdvancePayment) {
                var discountAmount = calculateDiscountedPriceDiscount(advanceAmount, receipt?.receiptWrapper?.receiptGrandTotal ?: 0.0, receipt?.receiptDualPriceWrapper?.receiptGrandTotal ?: 0.0)
                advanceAmount.minus(discountAmount).coerceAtLeast(0.0)
            } else {
                (receipt?.receiptDualPriceWrapper?.receiptGrandTotal ?: 0.0).minus(paidTotal).coerceAtLeast(0.0)
            }
        } else {
            0.0
        }
        return receiptGrandTotal
    }

    private fun getStandardPaidTotal(): Double {
        // With discounted pricing, the dual price discount already granted counts as paid.
        val paidTotal = if (!isDiscountedPriceEnabled) {
            paymentRepository.getPaymentTempTotal()
        } else {
            (paymentRepository.getPaymentTempTotal() + paymentRepository.getDualPriceDiscountTempTotal())
        }.coerceAtLeast(0.0)
        return paidTotal
    }

    private fun getDiscountedPaidTotal(): Double {
        val paidTotal = if (isDiscountedPriceEnabled) {
            (paymentRepository.getPaymentTempTotal() + paymentRepository.getDualPriceDiscountTempTotal()).coerceAtLeast(0.0)
        } else {
            0.0
        }
        return paidTotal
    }

    fun deletePaymentTempDataByName(paymentMethod: String) {
        paymentRepository.deletePaymentTempDataByName(paymentMethod)
    }

    fun hasAdvancePayments(): Boolean {
        return paymentRepository.hasAdvancePayments()
    }

    /**
     * Confirmation may be skipped only for a non-cash method found in the unfiltered list that has
     * no surcharge and no cash rounding. It also needs no alternative currency and no manual
     * rounding input.
     */
    fun checkConfirmationSkipEligibility(splitListItem: SplitListItem): Boolean {
        val isCash = splitListItem.paymentMethodId == PaymentMethod.cashPayment
        if (isCash) return false
        val originalMethod = originalPaymentMethods.firstOrNull {
            it.paymentMethodId == splitListItem.paymentMethodId
        } ?: return false

        return !isAlternativeCurrencyVisible() &&
            originalMethod.surchargeValue == 0.0 &&
            originalMethod.cashRoundingEnable != 1 &&
            uiState.value.manualRoundInput == 0.0
    }

    fun getFiscalizationQRIfExist(receipt: OpenBillReceipt): String? {
        return paymentRepository.getFiscalizationQRIfExist(receipt)
    }

    fun getPGList(): List<ConfiguredPaymentGateway> = paymentGatewayManager.getPGList()

    /**
     * tryLock rejects an overlapping call instead of queueing it. The lock is released inside the
     * launched coroutine on both the error and success paths, so it covers the whole job.
     */
    fun applyCreditTopUp(amount: Double) {
        val isLocked = paymentMutex.tryLock()
        if (isLocked) {
            viewModelScope.launch {
                val cashBalance = Utility.convertLocaleDouble(_uiState.value.cashBalance, getDecimalPlaces())
                // The top-up must fit within the cash balance currently shown, otherwise an error
                // is emitted and state is left unchanged.
                if (amount > cashBalance) {
                    emitError(context.getString(R.string.payment_dialog_topup_exceed_the_balance))
                    paymentMutex.unlock()
                    return@launch
                }
                updateState {
                    // The shared top-up object is registered only once, and later calls just
                    // overwrite its amount.
                    if (ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject() == null) {
                        ReceiptDynamicData.getInstance().setCreditTopUpReceiptObject(CreditTopUpReceiptObject)
                    }
                    CreditTopUpReceiptObject.creditTopUpAmount = amount
                    it.copy(
                        creditTopUpValue = amount
                    )
                }
                paymentMutex.unlock()
            }
        } else {
            log("applyCreditTopUp: Payment job is still running, rejected applyCreditTopUp $amount")
        }
    }
}
