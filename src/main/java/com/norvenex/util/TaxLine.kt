package com.norvenex.util

import java.math.BigDecimal

/**
 * A tax line: the [Tax], the taxable base and the tax amount.
 */
data class TaxLine(
    val tax: Tax,
    val taxableBase: BigDecimal,
    val taxAmount: BigDecimal
)
