/*
 * Immutable discount record; only id must be given, other fields have defaults.
 */
package com.norvenex.util

import java.math.BigDecimal

/**
 * Generated equality compares value with BigDecimal.equals, so 5.0 and 5.00 make unequal
 * discounts.
 */
data class Discount(
    val id: String,
    val label: String = "",
    val originalLineNumber: String = "",
    val customerOn: Int = 0,
    val applyToInvoice: Int = 0,
    val type: DiscountType = DiscountType.PERCENT,
    val value: BigDecimal = BigDecimal.ZERO
)
