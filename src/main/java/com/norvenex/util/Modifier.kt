package com.norvenex.util

import java.math.BigDecimal

/**
 * An add-on to one unit of a line: quantity per unit and price each. A line of 2 with a modifier
 * of quantity 2 at 1.50 adds 6.00.
 */
data class Modifier(
    val code: String,
    val name: String,
    val quantity: BigDecimal,
    val price: BigDecimal
)
