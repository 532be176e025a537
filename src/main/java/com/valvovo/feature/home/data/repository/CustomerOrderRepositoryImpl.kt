/*
 * Implements CustomerOrderRepository by reading profile settings and current receipt values from
 * shared singletons (ProfileData, ReceiptDynamicData, SingletonReceipt) and by running DataBase2
 * lookups. The plain getters run synchronously and read singleton state fresh on each call. The
 * suspend methods move their database work onto Dispatchers.IO so callers can start them from the
 * main thread.
 */
package com.valvovo.feature.home.data.repository

import com.norvenex.models.Customer1
import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.SingletonReceipt
import com.norvenex.util.Constant
import com.norvenex.util.DataBase2
import com.norvenex.util.ProfileData
import com.norvenex.util.ReceiptDynamicData
import com.valvovo.feature.home.domain.repository.CustomerOrderRepository
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomerOrderRepositoryImpl : CustomerOrderRepository {

    override fun getDecimalPlaces() = ProfileData.getInstance().decimalPlaces
    override fun getCurrency(): String = ProfileData.getInstance().currency
    /**
     * True only when convertToTabOrder equals Constant.TAB_ORDERING_APP; any other value reads as
     * false.
     */
    override fun isTabOrderingApp() = ProfileData.getInstance().convertToTabOrder == Constant.TAB_ORDERING_APP
    override fun getDateTimeFormat(): String = ProfileData.getInstance().dateTimeFormat
    override fun getTimeFormat(): String = ProfileData.getInstance().timeFormat
    override fun getRedeemPoint() = ReceiptDynamicData.getInstance().redeemPint
    override fun getCustomerOrderDueDate() = ReceiptDynamicData.getInstance().customerOrderDueDate
    /**
     * Calendar.getInstance returns a new calendar set to the current time, so callers can change
     * it freely.
     */
    override fun getCalender(): Calendar = Calendar.getInstance()

    override fun getUserName(): String = ProfileData.getInstance().user.userName

    /**
     * The flag is stored as an int, and only exactly 1 counts as enabled, so 0 or 2 both give
     * false.
     */
    override fun isDualPriceEnable() =
        ReceiptDynamicData.getInstance().dualPricingEnable == 1


    override suspend fun getCustomerByCode(code: String): Customer1 =
        withContext(Dispatchers.IO) { DataBase2.getCustomerByCode(code) }

    override suspend fun getOnGoingReceiptByUserName(userName: String): OpenBillReceipt =
        withContext(Dispatchers.IO) { DataBase2.getOnGoingReceipt(userName) }

    /**
     * Writes the date to both the live receipt and ReceiptDynamicData, so getCustomerOrderDueDate
     * returns the new value and the two stay in step.
     */
    override fun setCustomerOrderDueDate(date: String) {
        SingletonReceipt.getInstance().receipt.coTimeDTO.startDate = date
        ReceiptDynamicData.getInstance().customerOrderDueDate = date
    }

    override suspend fun doesCustomerHasDiscount(customerId: String) =
        withContext(Dispatchers.IO) {
            DataBase2.doesCustomerHasDiscount(customerId)
    }
}
