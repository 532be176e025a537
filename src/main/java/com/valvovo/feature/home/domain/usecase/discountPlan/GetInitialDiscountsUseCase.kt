package com.valvovo.feature.home.domain.usecase.discountPlan

import com.norvenex.models.Discount1
import com.valvovo.feature.home.domain.repository.DiscountRepository

import javax.inject.Inject

class GetInitialDiscountsUseCase @Inject constructor(
    private val repository: DiscountRepository
) {
    operator fun invoke(): Pair<List<Discount1>, Discount1?> {
        val allDiscounts = repository.getReceiptDiscounts()

        // The custom discount is the "Custom" entry without a plan id; all others are plans.
        val customDiscount = allDiscounts.find { it.planName == "Custom" && it.planId.isEmpty() }
        // When no custom entry matches, nothing equals null, so every entry stays a plan.
        val plans = allDiscounts.filter { it != customDiscount }

        // The second value is null if no such custom entry exists.
        return Pair(plans, customDiscount)
    }
}
