package com.norvenex.util

import java.math.BigDecimal

/**
 * A line after calculation.
 *
 * grossAmount: quantity x (unit price + modifiers); lineDiscountBreakdown: what each line discount
 * took off; receiptDiscountBreakdown: this line's share of each receipt discount; netAmount: what
 * is left, inclusive taxes still inside; inclusiveTaxBase: netAmount without its inclusive taxes;
 * taxLines: every applied tax with its base and amount; totalInclTax: netAmount plus the exclusive
 * taxes, what the customer pays for the line.
 */
data class ProcessedItem(
    val item: Item,
    val grossAmount: BigDecimal,
    val lineDiscountBreakdown: List<Pair<Discount, BigDecimal>>,
    val receiptDiscountBreakdown: List<Pair<Discount, BigDecimal>>,
    val netAmount: BigDecimal,
    val inclusiveTaxBase: BigDecimal,
    val taxLines: List<TaxLine>,
    val totalInclTax: BigDecimal
)
