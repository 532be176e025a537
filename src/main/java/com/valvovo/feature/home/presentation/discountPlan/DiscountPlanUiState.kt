/*
 * Immutable screen state for discount plans; by default both lists are empty and there is no
 * custom discount.
 */
package com.valvovo.feature.home.presentation.discountPlan

import com.norvenex.models.Discount1
import com.norvenex.models.DiscountPlan

data class DiscountPlanUiState(
    val selectedDiscounts: List<Discount1> = emptyList(),
    val customDiscount: Discount1? = null,
    val availablePlans: List<DiscountPlan> = emptyList()
)
