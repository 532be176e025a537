/*
 * Handles receipt discounts and exposes profile and receipt state. Discount writes go through
 * DataBase2 on the IO dispatcher, while the getters read the ProfileData and SingletonReceipt
 * singletons synchronously on the caller's thread.
 */
package com.valvovo.feature.home.data.repository

import com.norvenex.models.Discount1
import com.norvenex.models.SingletonReceipt
import com.norvenex.models.User
import com.norvenex.util.DataBase2
import com.norvenex.util.ProfileData
import com.norvenex.wrappers.ReceiptWrapper
import com.valvovo.feature.home.domain.repository.CustomDiscountRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomDiscountRepositoryImpl @Inject constructor() : CustomDiscountRepository {

    override suspend fun deleteCustomReceiptDiscount() {
        // Moves the DataBase2 write onto IO so this suspend function is callable from the main
        // thread.
        return withContext(Dispatchers.IO) {
            DataBase2.deleteCustomReceiptDiscount()
        }
    }

    override suspend fun addAutoReceiptDiscount(discount: Discount1) {
        return withContext(Dispatchers.IO) {
            DataBase2.addAutoReceiptDiscount(discount)
        }
    }

    override fun getDecimalPlaces(): Int = ProfileData.getInstance().decimalPlaces

    override fun getCurrency(): String = ProfileData.getInstance().currency

    override fun getUser(): User = ProfileData.getInstance().user

    /**
     * Looks the receipt up through SingletonReceipt on each call; this repository caches nothing.
     */
    override fun getReceiptWrapper(): ReceiptWrapper = SingletonReceipt.getInstance().receipt.receiptWrapper
}
