/*
 * Declares loading available discount plans, clearing discounts and saving a chosen list, plus a
 * synchronous read of the receipt's current discounts.
 */
package com.valvovo.feature.home.domain.repository

import com.norvenex.models.Discount1
import com.norvenex.models.DiscountPlan

interface DiscountRepository {
    suspend fun getAvailableDiscountPlans(): List<DiscountPlan>
    suspend fun clearDiscounts()

    fun getReceiptDiscounts(): List<Discount1>
    suspend fun saveDiscounts(selectedDiscounts: List<Discount1>)
}
