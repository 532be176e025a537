package com.norvenex.util

import java.math.BigDecimal

/**
 * The totals of a receipt.
 *
 * grossTotal: lines before any discount; totalLineDiscount and lineDiscountAmounts (per discount,
 * over all lines); receiptDiscountAmounts and totalReceiptDiscountAmount; subtotal2: grossTotal
 * less all discounts (the taxable subtotal, inclusive taxes inside); inclusiveTaxTotal and
 * exclusiveTaxTotal; taxResults: one entry per tax over all lines; fixedCharges and their total;
 * grandTotal: subtotal2 + exclusive taxes + fixed charges.
 */
data class CalculationResult(
    val items: List<ProcessedItem>,
    val grossTotal: BigDecimal,
    val totalLineDiscount: BigDecimal,
    val lineDiscountAmounts: List<Pair<Discount, BigDecimal>>,
    val receiptDiscountAmounts: List<Pair<Discount, BigDecimal>>,
    val totalReceiptDiscountAmount: BigDecimal,
    val subtotal2: BigDecimal,
    val inclusiveTaxTotal: BigDecimal,
    val exclusiveTaxTotal: BigDecimal,
    val taxResults: MutableList<TaxResult>,
    val fixedCharges: List<Pair<FixedCharge, BigDecimal>>,
    val totalFixedChargeAmount: BigDecimal,
    val grandTotal: BigDecimal
)
