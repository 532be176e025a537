package com.norvenex.util

import java.math.BigDecimal

/**
 * One receipt line as the calculator sees it: quantity and unit price, the modifiers added to each
 * unit, the line's own discounts (applied in order) and its taxes.
 */
data class Item(
    val code: String,
    val originalLineNumber: String,
    val name: String,
    val quantity: BigDecimal,
    val unitPrice: BigDecimal,
    val modifiers: List<Modifier> = emptyList(),
    val discounts: List<Discount> = emptyList(),
    val taxes: List<Tax> = emptyList()
)
