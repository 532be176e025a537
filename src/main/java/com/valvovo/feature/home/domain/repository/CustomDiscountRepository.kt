/*
 * Declares adding an automatic receipt discount and deleting the custom receipt discount, with
 * synchronous reads of decimal places, currency, the receipt wrapper and the user.
 */
package com.valvovo.feature.home.domain.repository

import com.norvenex.models.Discount1
import com.norvenex.models.User
import com.norvenex.wrappers.ReceiptWrapper

interface CustomDiscountRepository {
    suspend fun addAutoReceiptDiscount(discount: Discount1)
    fun getDecimalPlaces(): Int
    fun getCurrency(): String
    fun getReceiptWrapper(): ReceiptWrapper
    fun getUser(): User
    suspend fun deleteCustomReceiptDiscount()
}
