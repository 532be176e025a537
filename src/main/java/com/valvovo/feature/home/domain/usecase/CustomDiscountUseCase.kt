/*
 * Forwards receipt discount writes and user, currency, decimal and receipt lookups to the
 * repository. It also checks an entered discount against its limits in validateDiscount, which
 * works only on its arguments and never calls the repository.
 */
package com.valvovo.feature.home.domain.usecase

import com.norvenex.models.Discount1
import com.norvenex.models.User
import com.norvenex.wrappers.ReceiptWrapper
import com.valvovo.feature.home.domain.repository.CustomDiscountRepository
import com.valvovo.feature.home.presentation.saveorder.constants.DiscountType

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.min

@Singleton
class CustomDiscountUseCase @Inject constructor(
    private val repository: CustomDiscountRepository
) {
    suspend fun addAutoReceiptDiscount(discount: Discount1) {
        repository.addAutoReceiptDiscount(discount)
    }

    suspend fun deleteCustomReceiptDiscount() {
        repository.deleteCustomReceiptDiscount()
    }

    fun getDecimalPlaces(): Int = repository.getDecimalPlaces()

    fun getCurrency(): String = repository.getCurrency()

    fun getUser(): User = repository.getUser()

    fun getReceiptWrapper(): ReceiptWrapper = repository.getReceiptWrapper()

    fun validateDiscount(
        discountType: DiscountType,
        input: Double,
        maxDiscountPercentage: Double,
        maxDiscountValue: Double,
        subTotal: Double
    ): DiscountValidationResult {
        return when (discountType) {
            DiscountType.PERCENTAGE -> {
                val allowedPercentage = min(100.0, maxDiscountPercentage)
                // The limit counts as reached at either 100 or the max percentage, inclusive: with
                // max 20, an input of 20 is exceeded and 19.99 is not, and allowedMaxDiscount is
                // then min(100, max).
                val exceeded = input >= 100.0 || input >= maxDiscountPercentage
                DiscountValidationResult(
                    isExceeded = exceeded,
                    allowedMaxDiscount = if (exceeded) allowedPercentage else null
                )
            }
            DiscountType.VALUE -> {
                // The cap is the smaller of the max value and the subtotal, so max 50 with
                // subtotal 30 gives 30, and an input of 30 is exceeded because the check uses >=.
                val allowedValue = if (maxDiscountValue > subTotal) subTotal else maxDiscountValue
                val exceeded = input >= allowedValue
                DiscountValidationResult(
                    isExceeded = exceeded,
                    allowedMaxDiscount = if (exceeded) allowedValue else null
                )
            }
        }
    }
}
