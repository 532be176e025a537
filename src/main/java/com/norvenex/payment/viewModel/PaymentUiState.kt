/*
 * Holds, as one immutable value, the state of a payment screen: the receipt being paid, the
 * payment methods offered and selected, the chosen alternative currency with its rate, and paired
 * standard and discounted totals. Displayed payment and cash-balance figures are kept as strings,
 * while amounts are doubles.
 */
package com.norvenex.payment.viewModel

import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.models.Customer1
import com.norvenex.models.MainInvoiceId
import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.PaymentOptionModel
import com.norvenex.util.ProfileData
import com.norvenex.util.ReceiptDynamicData

/**
 * Singleton-backed defaults are read each time an instance is built without those arguments, and a
 * missing credit top-up object or amount falls back to 0.0. Since copy() passes the current
 * values, updated copies keep them rather than reading the singletons again.
 */
data class PaymentUiState(
    val receipt: OpenBillReceipt? = null,
    val receiptProcessingType: Int = 0,
    val mainInvoiceId: MainInvoiceId = MainInvoiceId(),
    val decimalPlaces: Int = ProfileData.getInstance().decimalPlaces,
    val customer: Customer1? = null,
    val redeemLoyaltyPoint: Double = ReceiptDynamicData.getInstance().redeemPint,

    // Payment methods
    val paymentTypesToShow: List<PaymentOptionModel> = emptyList(),
    val paymentTypeButtons: List<PaymentMethodOptionUiState> = emptyList(),
    val selectedPaymentMethod: PaymentMethodOptionUiState? = null,
    val selectedSplitPaymentMethod: PaymentOptionModel? = null,

    // Currency
    val selectedCurrency: AlternativeCurrencyAdapter? = null,
    val alternativeValue: Double = 1.0,

    // Totals
    val standardGrandTotal: Double = 0.0,
    val discountedGrandTotal: Double = 0.0,
    val standardPreviouslyPaidTotal: Double = 0.0,
    val discountedPreviouslyPaidTotal: Double = 0.0,
    val standardPaidTotal: Double = 0.0,
    val discountedPaidTotal: Double = 0.0,

    val baseAmount: Double? = null,

    val paymentTotal: String = "",
    val cashBalance: String = "",
    val manualRoundInput: Double = 0.0,

    val isPaymentSuccess: Boolean = false,

    val creditTopUpValue: Double = ReceiptDynamicData.getInstance().creditTopUpReceiptObject?.creditTopUpAmount?: 0.0,
    val redeemCredit: Double = ReceiptDynamicData.getInstance().creditTopUpReceiptObject?.creditRedeemAmount?: 0.0
)
