/*
 * Passes order, employee, customer and product-name lookups straight through to the reservation
 * repository, and works out invoice and per-line totals for display. The suspend lookups return
 * whatever the repository returns, unchanged. The totals methods work on a list of KotDataAdapter
 * rows, and getFormattedLineTotals reuses computeLineTotal on each row.
 */
package com.valvovo.feature.home.domain.usecase

import com.norvenex.adapter.Employe
import com.norvenex.adapter.GetCustomers
import com.norvenex.adapter.KotDataAdapter
import com.norvenex.util.Utility
import com.valvovo.feature.home.domain.repository.ReservationInfoRepository
import javax.inject.Inject

class GetReservedInformationUseCase @Inject constructor(
    private val reservationInfoRepository: ReservationInfoRepository
) {

    suspend fun getCustomerOrder(mainInvoiceNumber: String?, isKot: Boolean): List<KotDataAdapter> {
        return reservationInfoRepository.getCustomerOrder(mainInvoiceNumber, isKot)
    }

    suspend fun getEmployee(empId: String?): Employe {
        return reservationInfoRepository.getEmployee(empId)
    }

    suspend fun getCustomer(cusId: String?): GetCustomers {
        return reservationInfoRepository.getCustomer(cusId)
    }

    suspend fun getProductName(productCode: String?): String {
        return reservationInfoRepository.getProductName(productCode)
    }

    /**
     * Takes quantity times price, then subtracts the discount once, without scaling it by
     * quantity, so qty 2, price 10 and discount 3 give 17; a null price or discount is turned into
     * an empty string before parsing.
     */
    fun computeLineTotal(qty: Double, priceStr: String?, discountStr: String?): Double {
        return qty * Utility.getNumuricString(priceStr ?: "") -
            Utility.getNumuricString(discountStr ?: "")
    }

    fun getFormattedTotal(itemBucket: List<KotDataAdapter>, decimalPlaces: Int): String =
        if (itemBucket.isNotEmpty())
            /**
             * Only the first row's invoice total is read, and an empty list gives an empty string;
             * the !! throws if the formatter returns null.
             */
            Utility.getDecimalPlaceString(decimalPlaces, Utility.getNumuricString(itemBucket[0].getINVOICE_TOTAL()))!!
        else ""

    fun getFormattedLineTotals(
        itemBucket: List<KotDataAdapter>,
        decimalPlaces: Int
    ): Map<Int, String> {
        // Keys are list positions, so key 0 holds the formatted total of itemBucket[0].
        val result = mutableMapOf<Int, String>()
        itemBucket.forEachIndexed { index, item ->
            result[index] = Utility.getDecimalPlaceString(
                decimalPlaces,
                computeLineTotal(item.getINVOICE_QTY(), item.getINVOICE_PRICE(), item.getINVOICE_DISCOUNT())
            )
        }
        return result
    }
}
