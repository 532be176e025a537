/*
 * Persists the chosen discounts through the repository, and picks between clearing and saving by
 * whether the selection is empty.
 */
package com.valvovo.feature.home.domain.usecase.discountPlan

import com.norvenex.models.Discount1
import com.valvovo.feature.home.domain.repository.DiscountRepository

import javax.inject.Inject

class SaveDiscountPlansUseCase @Inject constructor(
    private val repository: DiscountRepository
) {
    suspend operator fun invoke(selectedDiscounts: List<Discount1>) {
        // An empty selection clears the stored discounts rather than saving an empty list.
        if (selectedDiscounts.isEmpty()) {
            repository.clearDiscounts()
        } else {
            repository.saveDiscounts(selectedDiscounts)
        }
    }
}
