/*
 * Declares customer-order support: suspend lookups of the ongoing open-bill receipt by user name,
 * a customer by code and whether that customer has a discount. Synchronous reads cover formatting
 * settings, feature flags, the calendar and the order due date.
 */
package com.valvovo.feature.home.domain.repository

import com.norvenex.models.Customer1
import com.norvenex.models.OpenBillReceipt
import java.util.Calendar

interface CustomerOrderRepository {
    suspend fun getOnGoingReceiptByUserName(userName: String): OpenBillReceipt
    suspend fun getCustomerByCode(code: String): Customer1
    suspend fun doesCustomerHasDiscount(customerId: String): Boolean
    fun getRedeemPoint(): Double
    fun getTimeFormat(): String
    fun getDecimalPlaces(): Int
    fun getDateTimeFormat(): String
    fun getCurrency(): String
    fun getCalender(): Calendar
    fun getUserName(): String

    fun isTabOrderingApp(): Boolean
    fun isDualPriceEnable(): Boolean
    /**
     * The due date is nullable, so it may be absent until a value is stored through the setter
     * that follows.
     */
    fun getCustomerOrderDueDate(): String?
    fun setCustomerOrderDueDate(date: String)
}
