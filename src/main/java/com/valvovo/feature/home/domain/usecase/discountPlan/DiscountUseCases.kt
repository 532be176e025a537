/*
 * Bundles the three discount use cases into one value so callers receive them together.
 */
package com.valvovo.feature.home.domain.usecase.discountPlan

data class DiscountUseCases(
    val getInitialDiscounts: GetInitialDiscountsUseCase,
    val saveDiscountPlans: SaveDiscountPlansUseCase,
    val getAvailablePlans: GetAvailablePlansUseCase
)
