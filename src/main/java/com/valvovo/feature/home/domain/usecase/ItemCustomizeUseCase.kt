/*
 * A domain layer for customising a receipt item that mostly forwards calls to
 * ItemCustomizeRepository, the only state it holds. Its computed properties call the repository on
 * every access, so nothing is cached here. The few calculations done locally are deriving a
 * quantity from a line total, stepping the quantity by one, and capping discounts. The class is
 * scoped @Singleton, so each injector component shares one instance.
 */
package com.valvovo.feature.home.domain.usecase

import com.norvenex.adapter.ModifierGroup
import com.norvenex.models.Discount1
import com.norvenex.models.DiscountPlan
import com.norvenex.models.ItemTax
import com.norvenex.models.KOTGroup
import com.norvenex.models.KOTNote
import com.norvenex.models.PricingPlan
import com.norvenex.models.ProductVariantRecyclerviewItemModel
import com.norvenex.models.Receipt1
import com.norvenex.models.ReceiptItem1
import com.norvenex.models.DraneTiaLog
import com.norvenex.models.User
import com.valvovo.feature.home.domain.repository.ItemCustomizeRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ItemCustomizeUseCase @Inject constructor(
    private val repository: ItemCustomizeRepository
) {
    fun getDecimalPlaces(): Int = repository.getDecimalPlaces()

    fun getThousandSeparator(): String = repository.getThousandSeparator()

    fun getDecimalSeparator(): String = repository.getDecimalSeparator()

    fun isQtyAutoChange(): Boolean = repository.isQtyAutoChange()

    val user: User get() = repository.getUser()

    fun isDiscountDisabled(): Boolean = repository.isDiscountDisabled()

    /**
     * This is read fresh on each call and passed to both discount-plan lookups, so those plans are
     * scoped to the current receipt's customer.
     */
    private val receiptCustomerId: String get() = repository.getReceiptCustomerId()

    /**
     * Divides the line total by the unit price, for example 150.0 / 50.0 gives 3.0. A zero price
     * returns 1.0 before any division, and any non-finite quotient also falls back to 1.0.
     */
    fun calculateQty(lineTotal: Double, price: Double): Double =
        if (price == 0.0) 1.0 else (lineTotal / price).takeIf { it.isFinite() } ?: 1.0

    suspend fun getManualProductDiscountPlan(productCode: String) =
        repository.getManualProductDiscountPlan(productCode, receiptCustomerId)

    suspend fun getManualProductDiscountPlan(productCode: String, originalLineNo: String) =
        repository.getManualProductDiscountPlan(productCode, receiptCustomerId, originalLineNo)

    /**
     * Returns false whenever the KOT notes feature is off, without looking at the list. Otherwise
     * it returns true only when the repository does not judge the selection empty.
     */
    suspend fun isEnableAndNotEmptyKotNotes(selectedKotNotesList: List<KOTNote>?): Boolean {
        if (!repository.isFeatureKotNotes()) return false
        return !repository.isEmptyProductKotNotes(selectedKotNotesList)
    }

    suspend fun getProductVariants(productVariantCode: String?, selectedProductCode: String?) =
        repository.getProductVariants(productVariantCode, selectedProductCode)

    suspend fun getProductByProductCode(productCode: String) =
        repository.getProductByProductCode(productCode)

    suspend fun getModifierGroups(productCode: String?, originalLineNo: String?) =
        repository.getModifierGroups(productCode, originalLineNo)

    fun getMaxAllowedDiscountList(
        discountList: List<Discount1>,
        receiptItem: ReceiptItem1,
        qty: Double
    ): List<Discount1> = repository.getMaxAllowedDiscountList(discountList, receiptItem, qty)

    suspend fun getItemTaxes(receiptItem: ReceiptItem1, taxMethod: Int, taxChargeType: Int) =
        repository.getItemTaxes(receiptItem, taxMethod, taxChargeType)

    suspend fun getPricingPlans(productCode: String) =
        repository.getPricingPlans(productCode)

    suspend fun updateReceiptItem(receiptItem: ReceiptItem1) {
        repository.updateReceiptItem(receiptItem)
    }

    suspend fun deleteReceiptItem(originalLineNo: String) {
        repository.deleteReceiptItem(originalLineNo)
    }

    /**
     * Both get and set go through the repository, so the receipt lives there and not in this
     * class.
     */
    var deleteSingletonReceipt: Receipt1
        get() = repository.getDeleteSingletonReceipt()
        set(receipt) = repository.setDeleteSingletonReceipt(receipt)

    suspend fun getReceiptItemTaxList(originalLineNo: String?) =
        repository.getReceiptItemTaxList(originalLineNo)

    suspend fun getKOTGroupByGroupId(kotId: String?) =
        repository.getKOTGroupByGroupId(kotId)

    suspend fun deleteOpenBillItem(originalLineNo: String) {
        repository.deleteOpenBillItem(originalLineNo)
    }

    val singletonReceiptMainInvoiceNo: String get() = repository.getSingletonReceiptMainInvoiceNo()

    suspend fun insertLog(draneTiaLog: DraneTiaLog) {
        repository.insertLog(draneTiaLog)
    }

    suspend fun getProductVariantChangeQty(productCode: String?) =
        repository.getProductVariantChangeQty(productCode)

    suspend fun getAllKOTNotes(selectedKOTNotes: List<KOTNote>?) =
        repository.getAllKOTNotes(selectedKOTNotes)

    /**
     * Subtracts one and clamps the result at zero, so 0.5 becomes 0.0 and the result is never
     * negative; increaseQty has no upper bound.
     */
    fun decreaseQty(qty: Double): Double = (qty - 1).coerceAtLeast(0.0)

    fun increaseQty(qty: Double): Double = qty + 1

    /**
     * Applies only an upper cap. Percentages are capped at the smaller of 100 and
     * maxDiscountPercentage, and values at the smaller of maxPrice and maxDiscountValue. For
     * example, 30 percent with a limit of 25 gives 25. Any other type returns the input unchanged.
     */
    fun calculateAllowedDiscount(input: Double, discountType: String, maxPrice: Double): Double {
        var result = input
        when (discountType) {
            Discount1.DISCOUNT_TYPE_PERCENTAGE ->
                result = input.coerceAtMost(minOf(100.0, maxDiscountPercentage))

            Discount1.DISCOUNT_TYPE_VALUE ->
                result = input.coerceAtMost(minOf(maxPrice, maxDiscountValue))
        }
        return result
    }

    /**
     * Both limits are read from the repository on each access, so calculateAllowedDiscount always
     * uses the current settings.
     */
    val maxDiscountPercentage: Double get() = repository.getMaxDiscountPercentage()

    val maxDiscountValue: Double get() = repository.getMaxDiscountValue()
}
