/*
 * Bundles a PaymentOptionModel with its per-option state for selection, enablement, entered text,
 * amounts, surcharge, rounding and bank-note suggestions.
 */
package com.norvenex.payment.viewModel

import com.norvenex.models.PaymentOptionModel

/**
 * Only paymentOptionModel is required, since every other property has a default. As a data class,
 * equals and hashCode cover all properties, so mutating any var in place changes both, and copy
 * shares the same model and list references.
 */
data class PaymentMethodOptionUiState(
    val paymentOptionModel: PaymentOptionModel,
    var isSelected: Boolean = false,
    var isEnable: Boolean = true,
    var isSplitPayment: Boolean = false,
    var textValue: String = "",
    var cashierAmountInput: String = "",
    var buttonTextSuffix: String = "",
    var baseAmount: Double = 0.0,
    var payableAmount: Double = 0.0,
    var cashBalance: Double = 0.0,
    var creditTopUpValue: Double = 0.0,
    var creditRedeemValue: Double = 0.0,
    var surchargeInfo: PaymentViewModel.SurchargeInfo = PaymentViewModel.SurchargeInfo(),
    var addSurcharge: Boolean = true,
    var isManualRoundingEligible: Boolean = false,
    var isAutoRoundingEligible: Boolean = false,
    var bankNoteSuggestions: List<BankNoteSuggestionButtonUiState> = emptyList(),
    var selectedBankNoteSuggestion: String = "",
    var isCurrencyConversionEligible: Boolean = false,
    var manualRoundingDifference: Double = 0.0,
    var autoRoundingDifference: Double = 0.0
)
