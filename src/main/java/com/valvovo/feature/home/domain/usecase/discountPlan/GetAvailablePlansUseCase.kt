/*
 * Returns the repository's available discount plans through a suspending call, unchanged, with no
 * filtering or sorting added here.
 */
package com.valvovo.feature.home.domain.usecase.discountPlan

import com.norvenex.models.DiscountPlan
import com.valvovo.feature.home.domain.repository.DiscountRepository

class GetAvailablePlansUseCase(
    private val repository: DiscountRepository
) {
    suspend operator fun invoke(): List<DiscountPlan> {
        return repository.getAvailableDiscountPlans()
    }
}
