/*
 * Handles receipt-level discounts. Available plans and saved discounts go through DataBase2 on
 * Dispatchers.IO, while the current discounts are read from the in-memory SingletonReceipt.
 */
package com.valvovo.feature.home.data.repository

import com.norvenex.models.Discount1
import com.norvenex.models.DiscountPlan
import com.norvenex.models.SingletonReceipt
import com.norvenex.util.Constant
import com.norvenex.util.DataBase2
import com.valvovo.feature.home.domain.repository.DiscountRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiscountRepositoryImpl @Inject constructor() : DiscountRepository {

    override suspend fun getAvailableDiscountPlans(): List<DiscountPlan> =
        withContext(Dispatchers.IO) {
            DataBase2.getReceiptDiscountList()
        }


    /**
     * Reads the in-memory receipt, not the database, so it can differ from what saveDiscounts last
     * stored.
     */
    override fun getReceiptDiscounts(): List<Discount1> {
        return SingletonReceipt.getInstance().receipt.discountList
    }

    override suspend fun saveDiscounts(selectedDiscounts: List<Discount1>) {
        withContext(Dispatchers.IO) {

            // Deleting first makes a save replace all stored plan discounts; an empty list ends up
            // the same as clearDiscounts.
            DataBase2.deletePlanReceiptDiscount()

            // Each discount is tagged as a raw invoice discount before it is stored, and this also
            // changes the caller's objects.
            selectedDiscounts.forEach { discount ->
                discount.discountRecordType =
                    Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT
                DataBase2.addAutoReceiptDiscount(discount)
            }
        }
    }

    override suspend fun clearDiscounts() {
        withContext(Dispatchers.IO) {
            DataBase2.deletePlanReceiptDiscount()
        }
    }

}
