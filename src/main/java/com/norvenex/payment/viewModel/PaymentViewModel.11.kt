package com.norvenex.payment.viewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.PaymentMethod
import com.norvenex.models.PaymentOptionModel
import com.norvenex.util.Utility
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import dranetia.NCPOS.R
import kotlin.math.max

class PaymentViewModel(application: Application) : AndroidViewModel(application) {

    private val TAG: String

    val receipt: OpenBillReceipt?

    private val isDiscountedPriceEnabled: Boolean

    // Number of decimal places used when rounding and parsing amounts
    private val decimalPlaces: Int

    // Primary currency
    private val primaryCurrency: AlternativeCurrencyAdapter?

    // Split payment state
    private var firstSplitPaymentCurrency: AlternativeCurrencyAdapter? = null
    private var isSplitPayment = false
    /**
     * splitAmount is read whenever isSplitPayment is true, so it must be set before split mode is
     * entered.
     */
    private var splitAmount = 0.0

    // Mutex to guard read-modify-write state updates (prevents race conditions with concurrent calls)
    private val stateMutex = Mutex()

    private val _uiState = MutableStateFlow(PaymentUiState())

    /**
     * Validates a proposed state against the payment rules.
     * Checks:
     * - Currency consistency after partial split payment
     * - Payment method consistency when manualRoundInput is active
     * - Currency consistency when manualRoundInput is active
     * - Alternative currency not allowed for non-alternative-currency payment types
     *
     * @param proposedState the state being proposed
     * @return null if valid, or error message string if validation fails
     */
    private fun validateProposedState(proposedState: PaymentUiState): String? {
        val currentState = _uiState.value

        // Rule 1: Cannot change currency after partial split payment
        if (isSplitPayment && firstSplitPaymentCurrency != null) {
            // A null proposed currency differs from any locked currency code, so it is rejected
            // too.
            if (proposedState.selectedCurrency?.code != firstSplitPaymentCurrency?.code) {
                return context.getString(R.string.split_payment_currency_cannot_be_modified_after_partial_payment)
            }
        }

        // Rule 2: Cannot change selected payment method while a manual round input is set (manualRoundInput > 0)
        if (proposedState.manualRoundInput > 0) {
            // Rules 2 and 3 compare against the committed state and apply only while the proposed
            // manualRoundInput is positive, so clearing it in the same update lifts both locks.
            if (proposedState.selectedPaymentMethod?.paymentOptionModel?.paymentMethodId !=
                currentState.selectedPaymentMethod?.paymentOptionModel?.paymentMethodId) {
                return context.getString(R.string.split_payment_payment_method_cannot_be_modified_due_to_rounding)
            }

            // Rule 3: Cannot change currency while a manual round input is set
            if (proposedState.selectedCurrency?.code != currentState.selectedCurrency?.code) {
                return context.getString(R.string.split_payment_currency_cannot_be_modified_due_to_rounding)
            }
        }

        // Rule 4: Alternative currency not allowed for payment types that don't support it
        if (!isAlternativeCurrencyEnabled(proposedState.selectedPaymentMethod?.paymentOptionModel)) {
            // Payment types without alternative currency support must stay on the primary currency
            // code.
            if (proposedState.selectedCurrency?.code != primaryCurrency?.code) {
                return context.getString(R.string.split_payment_alternative_currency_not_allowed_for_this_payment_type)
            }
        }

        return null // Valid
    }

    /**
     * Updates UI state by applying the given reducer and deriving all computed values.
     * Validates business rules before applying changes.
     *
     * @param reducer function that receives current state and returns updated state
     * @return true if state was updated successfully, false if validation failed
     */
    private suspend fun updateState(reducer: (PaymentUiState) -> PaymentUiState): Boolean = stateMutex.withLock {
        val current = _uiState.value
        // The reducer runs under the lock against the latest committed state, so concurrent
        // callers cannot build on a stale snapshot.
        val proposed = reducer(current)

        // Validate before committing
        val validationError = validateProposedState(proposed)
        // A rejected proposal leaves _uiState untouched; the caller only learns of it through the
        // false result and the emitted error.
        if (validationError != null) {
            log("updateState: Validation failed - $validationError")
            emitError(validationError)
            return@withLock false
        }

        val updatedMethods = createPaymentTypeButtons(proposed)
        Log.d(TAG, "paymentMethods:\n${proposed.paymentTypesToShow.joinToString("\n")}")
        // An explicitly selected button wins; otherwise the first button with a non-empty bank
        // note suggestion is treated as selected.
        val selected = updatedMethods.firstOrNull { it.isSelected }
            ?: updatedMethods.firstOrNull { it.selectedBankNoteSuggestion != "" }

        // Calculate payable amount based on selected method, split amount or remaining grand total
        val nonRoundedPayableAmount = selected?.payableAmount
            ?: if (isSplitPayment) splitAmount
              else max(getStandardGrandTotal(proposed.receipt, proposed.standardPreviouslyPaidTotal + proposed.standardPaidTotal) / proposed.alternativeValue, 0.0)

        // Calculate cash balance for cash payment method
        val balance = if (selected != null && selected.paymentOptionModel.paymentMethodId == PaymentMethod.cashPayment) {
            // Formatting then parsing rounds the cash balance to decimalPlaces before the clamp,
            // so sub-precision remainders cannot show up as a suggestion.
            max(Utility.convertLocaleDouble(formatAmount(selected.cashBalance), decimalPlaces), 0.0)
        } else {
            0.0
        }

        _uiState.update {
            proposed.copy(
                paymentTypesToShow = updatedMethods,
                selectedPaymentMethod = selected,
                remainingTotal = Utility.round(selected?.baseAmount ?: 0.0, decimalPlaces),
                cashBalance = formatAmount(nonRoundedPayableAmount),
                cashBalanceSuggestion = if (balance > 0) formatAmount(balance) else "",
                standardGrandTotal = getStandardGrandTotal(proposed.receipt, proposed.standardPreviouslyPaidTotal + proposed.standardPaidTotal),
                discountedGrandTotal = getDiscountedGrandTotal(proposed.receipt, proposed.discountedPreviouslyPaidTotal + proposed.discountedPaidTotal)
            )
        }
        log("updateState: UI state committed successfully")

        val isSurchargeEnabled = (selected?.surchargeInfo?.isSurchargeEligible ?: false)

        val primaryAmount = divide(nonRoundedPayableAmount, proposed.alternativeValue)
        // A surcharge amount is shown only when the selected method is eligible and carries
        // surcharge info; otherwise the secondary amount is 0.0.
        val secondaryAmount = if (selected != null && isSurchargeEnabled && selected.surchargeInfo != null)
            divide(selected.surchargeInfo.value, proposed.alternativeValue) else 0.0

        // Update dual-currency display
        updateDualDisplay(primaryAmount, secondaryAmount)
        return@withLock true
    }

    /**
     * Calculates the available amount for surcharge calculation purposes.
     * Respects dual pricing configuration for transactions with discounts.
     *
     * @param state The payment state to calculate from
     * @param selectedPaymentMethod The payment method to calculate surcharge for
     * @return The amount used for surcharge calculation in the selected currency
     */
    private fun getAvailableAmountForPaymentTypeToCalculateSurcharge(
        state: PaymentUiState,
        selectedPaymentMethod: PaymentOptionModel
    ): Double {
        // Unlike getAvailableAmountForPaymentType, this ignores manualRoundInput, so the surcharge
        // base always comes from the split amount or the remaining grand total.
        return if (isSplitPayment) {
            // Split payment: Stored amounts are in primary currency, convert to selected currency
            if (isDiscountedPriceEnabled && selectedPaymentMethod.isDualPricing == 1) {
                // The dual price discount is taken off the split amount before conversion, using
                // the standard and dual price receipt totals (0.0 when missing).
                val discountedSplitAmount = splitAmount -
                    calculateDiscountedPriceDiscount(splitAmount,
                        state.receipt?.receiptWrapper?.receiptGrandTotal ?: 0.0,
                        state.receipt?.receiptDualPriceWrapper?.receiptGrandTotal ?: 0.0)
                divide(discountedSplitAmount, state.alternativeValue)
            } else {
                divide(splitAmount, state.alternativeValue)
            }
        } else {
            // Single payment: Calculate from grand total in selected currency
            if (isDiscountedPriceEnabled && selectedPaymentMethod.isDualPricing == 1) {
                divide(getDiscountedGrandTotal(state.receipt, state.discountedPaidTotal + state.discountedPreviouslyPaidTotal),
                    state.alternativeValue)
            } else {
                divide(getStandardGrandTotal(state.receipt, state.standardPaidTotal + state.standardPreviouslyPaidTotal),
                    state.alternativeValue)
            }
        }
    }

    /**
     * Safely divides dividend by divisor, ensuring non-negative results.
     * Returns 0.0 if the result is infinite.
     */
    private fun divide(dividend: Double, divisor: Double): Double =
        (dividend / divisor).takeIf { !it.isInfinite() }?.let { max(it, 0.0) } ?: 0.0

    /**
     * Returns the available amount to pay by the current payment type
     * Respects dual pricing configuration for transactions with discounts
     * @param state The payment state to calculate from
     * @param selectedPaymentMethod The payment method to calculate available amount for
     * @return Available amount in the selected currency
     */
    private fun getAvailableAmountForPaymentType(state: PaymentUiState, selectedPaymentMethod: PaymentOptionModel): Double {
         // This is an exact comparison with 0.0; any non-zero manual input, including a negative
         // one, takes the manual branch.
         return if (state.manualRoundInput == 0.0) {
            if (isSplitPayment) {
                // Split payment: Use discounted split amount if applicable
                if (isDiscountedPriceEnabled && selectedPaymentMethod.isDualPricing == 1) {
                    val discountedSplitAmount = splitAmount -
                        calculateDiscountedPriceDiscount(splitAmount,
                            state.receipt?.receiptWrapper?.receiptGrandTotal ?: 0.0,
                            state.receipt?.receiptDualPriceWrapper?.receiptGrandTotal ?: 0.0)
                    divide(discountedSplitAmount, state.alternativeValue)
                } else {
                    // Use regular split amount
                    divide(splitAmount, state.alternativeValue)
                }
            } else {
                // Single payment: Use grand total
                if (isDiscountedPriceEnabled && selectedPaymentMethod.isDualPricing == 1) {
                    divide(getDiscountedGrandTotal(state.receipt, state.discountedPaidTotal + state.discountedPreviouslyPaidTotal),
                        state.alternativeValue)
                } else {
                    divide(getStandardGrandTotal(state.receipt, state.standardPaidTotal + state.standardPreviouslyPaidTotal),
                        state.alternativeValue)
                }
            }
        } else {
            // Manual round input: Apply discount to manual amount if applicable
            if (isDiscountedPriceEnabled && selectedPaymentMethod.isDualPricing == 1) {
                // The manual amount is used as is, without division by alternativeValue. Only this
                // dual pricing path clamps the result at zero.
                max(state.manualRoundInput - calculateDiscountedPriceDiscount(state.manualRoundInput,
                    state.receipt?.receiptWrapper?.receiptGrandTotal ?: 0.0,
                    state.receipt?.receiptDualPriceWrapper?.receiptGrandTotal ?: 0.0), 0.0)
            } else {
                // The plain manual input is returned unclamped.
                state.manualRoundInput
            }
        }
    }

}
