package com.norvenex.payment.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.norvenex.models.PaymentMethod
import com.norvenex.payment.repository.AlternativeCurrencyWiseSalesData
import com.norvenex.payment.repository.FullTempPaymentDetails
import com.norvenex.payment.repository.PaymentRepository
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import dranetia.NCPOS.R
import kotlin.math.max

class PaymentViewModel(
    application: Application
) : AndroidViewModel(application) {

    private var paymentUniqueId: String? = null

    private var isSplitPayment = false
    private lateinit var paymentRepository: PaymentRepository

    private val isDiscountedPriceEnabled: Boolean
    private val _uiState: MutableStateFlow<PaymentUiState>

    // Reuses the current line number until a payment entry has been saved.
    fun getLineNo(): String {
        if (paymentUniqueId.isNullOrBlank()) {
            paymentUniqueId = paymentRepository.getLineNo()
        }
        return paymentUniqueId!!
    }

    private fun resetPaymentUniqueId() {
        paymentUniqueId = null
    }

    private fun calculateDiscountedPriceDiscount(
        amountToBeCalculated: Double,
        standardTotal: Double,
        discountedTotal: Double
    ): Double {
        val percentage = calculateDiscountedPriceDiscountPercentage(
            standardTotal,
            discountedTotal
        )
        // Applies the markup to a single payment. For example, 20% of an amount of 50 gives 10.
        return percentage / 100 * amountToBeCalculated
    }

    private fun calculateDiscountedPriceDiscountPercentage(
        standardTotal: Double, discountedTotal: Double
    ): Double {
        // A zero discounted total would mean dividing by zero, so no discount is applied.
        if (discountedTotal == 0.0) return 0.0
        val discountPercentage =
            divide(standardTotal, discountedTotal) * 100.0
        // Markup of the standard total over the discounted total, as a percentage. For example,
        // standard 120 and discounted 100 give 120 - 100 = 20.
        return discountPercentage - 100.0

    }
    /**
     * Saves one payment entry, plus a surcharge entry when one applies, and returns the new paid
     * total. Failures are reported through emitError, and the previous total is returned.
     */
    private suspend fun addPaymentEntry(
        amount: Double,
        balance: Double,
        creditTopUpValue: Double,
        reference: String = "",
        pgCode: String = "",
        voucherName: String = ""
    ) : Double = coroutineScope {
        val currentUiState = _uiState.value
        var paidTotal = _uiState.value.standardPaidTotal
        try {
            val lineNo = getLineNo()
            val selectedPaymentMethod = currentUiState.selectedPaymentMethod
            var surchargeValue = 0.0

            if (selectedPaymentMethod?.surchargeInfo?.isSurchargeEligible == true) {
                surchargeValue =
                    selectedPaymentMethod.surchargeInfo.value * currentUiState.alternativeValue
            }
            val addSurCharge = selectedPaymentMethod?.addSurcharge == true

            // When the surcharge is added, it is taken out of the entered amount and stored as its
            // own entry. For example, 102 entered with a surcharge of 2 saves 100 here and 2 on
            // the surcharge entry.
            val payAmount = if (addSurCharge) amount - surchargeValue else amount
            // With no payment type, nothing is saved, the line number is kept and the paid total
            // is unchanged.
            val paymentTypeModel = selectedPaymentMethod?.paymentOptionModel ?: return@coroutineScope paidTotal

            val paymentMethod = PaymentMethod()

            paymentMethod.paymentMethodId = paymentTypeModel.paymentMethodId
            paymentMethod.uniqueId = lineNo
            paymentMethod.payAmount = payAmount
            paymentMethod.creditTopup = creditTopUpValue
            paymentMethod.balance = balance
            paymentMethod.paymentReference = reference
            paymentMethod.isRounding = 0
            paymentMethod.isSurcharge = 0
            paymentMethod.isAdvance = if (isAdvancePayment()) 1 else 0
            paymentMethod.pgCode = pgCode
            paymentMethod.defaultSurchargeValue = surchargeValue
            paymentMethod.initialPaymentType = paymentTypeModel.paymentMethodId
            paymentMethod.cashRoundingRuleId = -1
            paymentMethod.voucherName = voucherName

            var surchargePaymentMethod: PaymentMethod? = null
            // A surcharge entry is created only for a positive surcharge that is being added. Both
            // entries share the same line number.
            if (surchargeValue > 0.0 && addSurCharge) {
                surchargePaymentMethod = PaymentMethod()
                surchargePaymentMethod.paymentMethodId = paymentTypeModel.surchargePaymentType
                surchargePaymentMethod.uniqueId = lineNo
                surchargePaymentMethod.payAmount = surchargeValue
                surchargePaymentMethod.balance = 0.0
                surchargePaymentMethod.paymentReference = ""
                surchargePaymentMethod.isRounding = 0
                surchargePaymentMethod.isSurcharge = 1
                surchargePaymentMethod.isAdvance = 0
                surchargePaymentMethod.pgCode = ""
                surchargePaymentMethod.defaultSurchargeValue = 0.0
                surchargePaymentMethod.initialPaymentType = paymentTypeModel.paymentMethodId
                surchargePaymentMethod.cashRoundingRuleId = -1
                surchargePaymentMethod.voucherName = ""


            }
            val isAlternativeCurrency =
                isAlternativeCurrencyEnabled(paymentTypeModel) && (currentUiState.selectedCurrency?.code != getPrimaryCurrency()?.code)

            var alternativeCurrencyWiseSalesData: AlternativeCurrencyWiseSalesData? = null

            if (isAlternativeCurrency) {
                // Payable amount converted into the selected currency and clamped at zero, so an
                // overpaid sale never gives a negative balance.
                val maxBalance =
                    max(currentUiState.selectedPaymentMethod.payableAmount / currentUiState.alternativeValue, 0.0)
                alternativeCurrencyWiseSalesData = AlternativeCurrencyWiseSalesData(
                    Utility.round(
                        divide(amount, currentUiState.alternativeValue),
                        getDecimalPlaces()
                    ),
                    maxBalance,
                    currentUiState.selectedCurrency?.code ?: "",
                    currentUiState.alternativeValue
                )
            }
            var discountedPriceDiscount = 0.0
            if (isDiscountedPriceEnabled) {
                val priceDiscount =
                    calculateDiscountedPriceDiscount(
                        amount,
                        currentUiState.standardGrandTotal,
                        currentUiState.discountedGrandTotal
                    )
                // A discounted total above the standard total gives a negative percentage, and
                // that value is not recorded.
                if (priceDiscount > 0.0) {
                    discountedPriceDiscount = Utility.round(priceDiscount, getDecimalPlaces())
                }
            }


            val completePaymentData = FullTempPaymentDetails(
                grandTotal = currentUiState.standardGrandTotal,
                enteredPaidAmount = amount,
                enteredTopUpAmount = creditTopUpValue,
                lineNo = lineNo,
                paymentMethod = paymentMethod,
                surchargePaymentMethod = surchargePaymentMethod,
                paymentTypeModel = paymentTypeModel,
                mainInvoiceId = currentUiState.mainInvoiceId,
                manualRoundInput = currentUiState.manualRoundInput,
                manualRoundingDifference = currentUiState.selectedPaymentMethod.manualRoundingDifference,
                isAutoRoundingEligible = currentUiState.selectedPaymentMethod.isAutoRoundingEligible,
                autoRoundingDifference = currentUiState.selectedPaymentMethod.autoRoundingDifference,
                isSplitPayment = isSplitPayment(),
                profileAppKey = ProfileData.getInstance().getAppKey(),
                user = getUser().userName,
                appVersion = "",
                isAlternativeCurrency = isAlternativeCurrency,
                alternativeCurrencyWiseSalesData = alternativeCurrencyWiseSalesData,
                discountedPriceDiscount = discountedPriceDiscount

            )
              val entryPaidAmount =
                paymentRepository.saveFullTempPayment(
                    paymentData = completePaymentData,
                    scale = getDecimalPlaces()
                )
            // The line number is cleared only after a successful save, so the next entry draws a
            // new one. After an exception the same line number is reused.
            setRecentlyAddedPaymentUniqueId(lineNo)
            resetPaymentUniqueId()
            // Adds what the repository reports as paid, which may differ from the entered amount.
            paidTotal += entryPaidAmount

        } catch (e: Exception) {
            emitError(
                getContext().getString(R.string.split_payment_payment_processing_unavailable) + ": " + e.message
            )
            return@coroutineScope paidTotal
        }
        paidTotal
    }



}
