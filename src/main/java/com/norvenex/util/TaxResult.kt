package com.norvenex.util

import java.math.BigDecimal

/**
 * A single tax contribution: which [Tax] it came from, the [BigDecimal] base it was computed on,
 * and the tax amount.
 */
data class TaxResult(
    val tax: Tax,
    val base: BigDecimal,
    val amount: BigDecimal
)
