package com.norvenex.util

import java.math.BigDecimal

/**
 * A charge of a fixed amount on the whole receipt, for example a delivery fee of 2.50.
 */
data class FixedCharge(
    val id: String,
    val label: String,
    val value: BigDecimal
)
