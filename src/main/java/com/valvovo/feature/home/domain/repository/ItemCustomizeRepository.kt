/*
 * Declares the data access behind customizing one receipt item. It covers loading the product, its
 * variants, KOT notes and groups, modifier groups, pricing plans, taxes and manual discount plans,
 * and updating or deleting the item. Synchronous members read settings such as decimal places,
 * separators and discount limits. A getter and setter pair holds the receipt used for deletion.
 */
package com.valvovo.feature.home.domain.repository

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

interface ItemCustomizeRepository {
    suspend fun getProductByProductCode(productCode: String) : ReceiptItem1
    fun getSingletonReceiptMainInvoiceNo(): String
    fun isQtyAutoChange(): Boolean
    /**
     * The currently selected notes are passed in and may be null.
     */
    suspend fun getAllKOTNotes(selectedKOTNotes: List<KOTNote>?): List<KOTNote>
    suspend fun updateReceiptItem(receiptItem: ReceiptItem1)
    /**
     * Both codes are nullable, so implementations must accept a missing variant or selected
     * product code.
     */
    suspend fun getProductVariants(productVariantCode: String?, selectedProductCode: String?): List<ProductVariantRecyclerviewItemModel>
    suspend fun insertLog(draneTiaLog: DraneTiaLog)
    fun getUser(): User
    /**
     * This call is keyed by the item's original line number, the same key used by
     * deleteReceiptItem, getReceiptItemTaxList and the three-argument
     * getManualProductDiscountPlan.
     */
    suspend fun deleteOpenBillItem(originalLineNo: String)
    suspend fun getPricingPlans(productCode: String): List<PricingPlan>
    /**
     * This is the read side of the getter and setter pair for the deletion receipt. The value it
     * returns depends on what was last passed to the setter.
     */
    fun getDeleteSingletonReceipt(): Receipt1
    fun setDeleteSingletonReceipt(receipt: Receipt1)
    fun isDiscountDisabled(): Boolean
    fun getDecimalPlaces(): Int
    suspend fun getManualProductDiscountPlan(productCode:String, customerId:String):List<DiscountPlan>
    /**
     * This overload also receives the item's original line number, in addition to product code and
     * customer id.
     */
    suspend fun getManualProductDiscountPlan(productCode:String, customerId:String, originalLineNo:String):List<DiscountPlan>
    fun getMaxDiscountValue(): Double
    fun getMaxDiscountPercentage(): Double
    /**
     * This call is synchronous, unlike most lookups here. It takes the quantity separately from
     * the item, so a caller can check discounts against a quantity other than the one on the item.
     */
    fun getMaxAllowedDiscountList(
        discountList: List<Discount1>,
        receiptItem: ReceiptItem1,
        qty: Double
    ): List<Discount1>
    suspend fun getKOTGroupByGroupId(kotId: String?): KOTGroup
    fun getDecimalSeparator(): String
    fun getThousandSeparator(): String
    suspend fun getProductVariantChangeQty(productCode: String?): Double
    suspend fun getModifierGroups(productCode: String?, originalLineNo: String?): List<ModifierGroup>
    fun getReceiptCustomerId(): String
    /**
     * The tax method and the charge type are plain Int codes.
     */
    suspend fun getItemTaxes(
        receiptItem: ReceiptItem1,
        taxMethod: Int,
        taxChargeType: Int
    ): List<ItemTax>

    suspend fun getReceiptItemTaxList(originalLineNo: String?): List<ItemTax>
    suspend fun deleteReceiptItem(originalLineNo: String)
    suspend fun isFeatureKotNotes(): Boolean
    suspend fun isEmptyProductKotNotes(selectedKotNotesList: List<KOTNote>?): Boolean
}
