/*
 * Serves customer-order screens by forwarding settings, customer, receipt and due-date calls to
 * the repository. It computes a few values locally: the default date and time split into calendar
 * fields, the amount still owed on the user's ongoing receipt, the redeem-point cap for that bill,
 * and the 12-hour display of an hour.
 */
package com.valvovo.feature.home.domain.usecase

import com.norvenex.models.Customer1
import com.norvenex.models.OpenBillReceipt
import com.norvenex.util.Constant
import com.valvovo.feature.home.domain.model.customerorder.CalenderResult
import com.valvovo.feature.home.domain.model.customerorder.TimeAMPM
import com.valvovo.feature.home.domain.repository.CustomerOrderRepository

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CustomerOrderUseCase @Inject constructor(
    private val repository: CustomerOrderRepository
) {

    fun getDecimalPlaces(): Int = repository.getDecimalPlaces()

    fun getCurrency(): String = repository.getCurrency()

    fun isTabOrderingApp(): Boolean = repository.isTabOrderingApp()

    fun getDateTimeFormat(): String = repository.getDateTimeFormat()

    fun getTimeFormat(): String = repository.getTimeFormat()

    fun getRedeemPoint(): Double = repository.getRedeemPoint()

    fun getCustomerOrderDueDate(): String? = repository.getCustomerOrderDueDate()

    /**
     * Reads YEAR, MONTH, DATE, HOUR_OF_DAY and MINUTE from the repository's Calendar, and because
     * MONTH is zero-based, March arrives as 2.
     */
    fun setDefaultDateTime(): CalenderResult {
        val cal = repository.getCalender()
        return CalenderResult(
            year = cal.get(Calendar.YEAR),
            month = cal.get(Calendar.MONTH),
            day = cal.get(Calendar.DATE),
            hourOfDay = cal.get(Calendar.HOUR_OF_DAY),
            minuteOfHour = cal.get(Calendar.MINUTE)
        )
    }

    suspend fun getCustomerByCode(code: String): Customer1 {
        return repository.getCustomerByCode(code)
    }

    suspend fun getOnGoingReceiptByUserName(): OpenBillReceipt {
        return repository.getOnGoingReceiptByUserName(repository.getUserName())
    }

    /**
     * With dual price enabled, the dual-price grand total is returned without subtracting
     * payments. Otherwise payments are subtracted and the result is floored at 0, so a total of
     * 100 with 120 paid gives 0.
     */
    fun calculateBillAmount(receipt: OpenBillReceipt): Double {
        return if (repository.isDualPriceEnable()) {
            receipt.receiptDualPriceWrapper.receiptGrandTotal
        } else {
            val total = receipt.receiptWrapper.receiptGrandTotal
            val paid = receipt.paymentMethodList.sumOf { it.payAmount }
            (total - paid).coerceAtLeast(0.0)
        }
    }

    fun getMinimumRedeemPoint(openBillReceipt: OpenBillReceipt): Double {
        // Caps redeem points at the bill, so 500 points against a bill of 80 gives 80.
        return repository.getRedeemPoint().coerceAtMost(calculateBillAmount(openBillReceipt))
    }

    fun convertHourToAMPM(hour: Int): TimeAMPM {
        val amPmStr = if (hour >= 12) Constant.pm else Constant.am
        // Hour 0 shows as 12 AM, 12 stays 12 PM, and 13 becomes 1 PM.
        val displayHour = when {
            hour == 0 -> 12
            hour > 12 -> hour - 12
            else -> hour
        }
        return TimeAMPM(displayHour, amPmStr)
    }

    fun setCustomerOrderDueDate(date: String) {
        repository.setCustomerOrderDueDate(date)
    }

    suspend fun doesCustomerHasDiscount(customerId: String): Boolean {
        return repository.doesCustomerHasDiscount(customerId)
    }
}
