/*
 * Holds custom discount form state: percentage or value type, entered digits as text, and removed
 * or added flags.
 */
package com.valvovo.feature.home.presentation.customdiscount

import com.valvovo.feature.home.presentation.saveorder.constants.DiscountType

data class CustomDiscountUiState(
    val discountType: DiscountType = DiscountType.PERCENTAGE,
    val inputDigits: String = "0.0",
    val hasDiscountRemoved: Boolean = false,
    val hasDiscountAdded: Boolean = false
)
