/*
 * Bundles one in-progress payment's figures into one immutable value: totals, manual and automatic
 * rounding differences, main and surcharge payment methods, invoice id, user identity, and
 * split-payment and alternative-currency flags.
 */
package com.norvenex.payment.repository

import com.norvenex.models.MainInvoiceId
import com.norvenex.models.PaymentMethod
import com.norvenex.models.PaymentOptionModel

/**
 * Being a data class, equality and copy() cover all nineteen properties; only surchargeDataObject
 * and alternativeCurrencyWiseSalesData may be null.
 */
data class FullTempPaymentDetails(
    val standardGrandTotal: Double,
    val amount: Double,
    val creditTopup: Double,
    val paymentUniqueId: String,
    val mainPaymentDataObject: PaymentMethod,
    val surchargeDataObject: PaymentMethod?,
    val paymentType: PaymentOptionModel,
    val mainInvoiceId: MainInvoiceId,
    val manualRoundInput: Double,
    val manualRoundingDifference: Double,
    val isAutoRoundingEligible: Boolean,
    val autoRoundingDifference: Double,
    val isSplitPayment: Boolean,
    val appKey: String,
    val userName: String,
    val email: String,
    val isAlternativeCurrencyEnabled: Boolean,
    val alternativeCurrencyWiseSalesData: AlternativeCurrencyWiseSalesData?,
    val dualPriceDiscount: Double
)
