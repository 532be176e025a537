/*
 * Serves the item customize screen by passing its requests to app-wide singletons and database
 * helpers. Display settings and the user's discount limits are read from ProfileData on every call
 * and never cached here, so each call sees whatever that singleton holds at that moment. Every
 * database read or write runs inside withContext(Dispatchers.IO): the caller suspends until the
 * blocking helper returns, and any result or exception passes through unchanged. The current
 * receipt and the delete receipt come from two separate singletons, and only the delete receipt
 * can be replaced through this class.
 */
package com.valvovo.feature.home.data.repository

import android.content.Context
import com.norvenex.adapter.ModifierGroup
import com.norvenex.database.ProductsDB
import com.norvenex.models.DeleteReceiptSingleton
import com.norvenex.models.Discount1
import com.norvenex.models.DiscountPlan
import com.norvenex.models.Feature
import com.norvenex.models.ItemTax
import com.norvenex.models.KOTGroup
import com.norvenex.models.KOTNote
import com.norvenex.models.PricingPlan
import com.norvenex.models.ProductVariantRecyclerviewItemModel
import com.norvenex.models.Receipt1
import com.norvenex.models.ReceiptItem1
import com.norvenex.models.DraneTiaLog
import com.norvenex.models.SingletonReceipt
import com.norvenex.models.User
import com.norvenex.util.DataBase
import com.norvenex.util.DataBase2
import com.norvenex.util.ProfileData
import com.valvovo.feature.home.domain.repository.ItemCustomizeRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The injected dataBase instance handles features, variants, KOT groups, logs and change
 * quantities. DataBase2 and ProductsDB are called statically, and context is only passed to
 * getProductByProductCode.
 */
class ItemCustomizeRepositoryImpl @Inject constructor(
    private val context: Context,
    private val dataBase: DataBase
) : ItemCustomizeRepository {

    override fun getDecimalPlaces(): Int {
        return ProfileData.getInstance().decimalPlaces
    }

    override fun getReceiptCustomerId(): String {
        // The customer ID is read from whatever receipt SingletonReceipt holds at call time, so it
        // follows any later swap of that receipt.
        return SingletonReceipt.getInstance().receipt.customer.customerId
    }

    override fun getThousandSeparator(): String {
        return ProfileData.getInstance().thousandSeparator
    }

    override fun getDecimalSeparator(): String {
        return ProfileData.getInstance().decimalSeparator
    }

    override fun isQtyAutoChange(): Boolean {
        // Only a stored value of exactly 1 means true; 0, 2 or any other value gives false.
        return ProfileData.getInstance().qtyAutoChange == 1
    }

    override fun getUser(): User {
        return ProfileData.getInstance().user
    }

    override fun isDiscountDisabled(): Boolean {
        // This is the opposite test: only 0 disables discounts, so a flag of 1 or 2 leaves them
        // enabled.
        return ProfileData.getInstance().user.discountEnable == 0
    }

    override fun getMaxDiscountPercentage(): Double {
        return ProfileData.getInstance().user.maxDiscountPercentage
    }

    override fun getMaxDiscountValue(): Double {
        return ProfileData.getInstance().user.maxDiscountValue
    }

    override suspend fun getManualProductDiscountPlan(
        productCode: String,
        customerId: String
    ): List<DiscountPlan> = withContext(Dispatchers.IO) {
        DataBase2.getManualProductDiscountPlan(productCode, customerId)
    }

    override suspend fun getManualProductDiscountPlan(
        productCode: String,
        customerId: String,
        originalLineNo: String
    ): List<DiscountPlan> = withContext(Dispatchers.IO) {
        // This overload differs from the two-argument one only by also forwarding originalLineNo
        // to DataBase2.
        DataBase2.getManualProductDiscountPlan(productCode, customerId, originalLineNo)
    }

    override suspend fun isEmptyProductKotNotes(selectedKotNotesList: List<KOTNote>?): Boolean {
        return withContext(Dispatchers.IO) {
            // This runs the same comments query as getAllKOTNotes and only reports whether it is
            // empty. A result with no notes gives true, and one or more notes gives false.
            ProductsDB.getComments(selectedKotNotesList).isEmpty()
        }
    }

    override suspend fun isFeatureKotNotes(): Boolean {
        return withContext(Dispatchers.IO) {
            dataBase.getFeature(Feature.featureKOTNotes)
        }
    }

    override suspend fun getProductVariants(
        productVariantCode: String?,
        selectedProductCode: String?
    ): List<ProductVariantRecyclerviewItemModel> = withContext(Dispatchers.IO) {
        dataBase.getProductVariantRecyclerviewData(productVariantCode, selectedProductCode)
    }

    override suspend fun getProductByProductCode(productCode: String): ReceiptItem1 = withContext(
        Dispatchers.IO) {
        // This is the only method that needs the Android context.
        ProductsDB.getProductByProductCode(context, productCode)
    }

    // No limit is applied here; the given list is returned unchanged.
    override fun getMaxAllowedDiscountList(
        discountList: List<Discount1>,
        receiptItem: ReceiptItem1,
        qty: Double
    ): List<Discount1> {
        return discountList
    }

    override suspend fun getModifierGroups(
        productCode: String?,
        originalLineNo: String?
    ): List<ModifierGroup> = withContext(Dispatchers.IO) {
        DataBase2.getModifierGroups(productCode, originalLineNo)
    }

    override suspend fun getPricingPlans(productCode: String): List<PricingPlan> {
        return withContext(Dispatchers.IO) {
            ProductsDB.getPricingPlans(productCode)
        }
    }

    override suspend fun getItemTaxes(
        receiptItem: ReceiptItem1,
        taxMethod: Int,
        taxChargeType: Int
    ): List<ItemTax> {
        return withContext(Dispatchers.IO) {
            DataBase2.getTaxesForItemCustomizeDialog(receiptItem, taxMethod, taxChargeType)
        }
    }

    override suspend fun updateReceiptItem(receiptItem: ReceiptItem1) {
        withContext(Dispatchers.IO) {
            // The call returns only after DataBase2.updateItem has finished, so a caller can read
            // the stored item straight afterwards.
            DataBase2.updateItem(receiptItem)
        }
    }

    override suspend fun deleteReceiptItem(originalLineNo: String) {
        withContext(Dispatchers.IO) {
            // This deletes through DataBase2.deleteItem, while deleteOpenBillItem below uses a
            // different helper for the same kind of line key.
            DataBase2.deleteItem(originalLineNo)
        }
    }

    override fun getDeleteSingletonReceipt(): Receipt1 {
        return DeleteReceiptSingleton.getInstance().receipt
    }

    override fun setDeleteSingletonReceipt(receipt: Receipt1) {
        // The receipt reference in DeleteReceiptSingleton is replaced, so later calls to
        // getDeleteSingletonReceipt from anywhere return this same object.
        DeleteReceiptSingleton.getInstance().receipt = receipt
    }

    override suspend fun getReceiptItemTaxList(originalLineNo: String?): List<ItemTax> {
        return withContext(Dispatchers.IO) {
            DataBase2.getItemTaxList(originalLineNo)
        }
    }

    override suspend fun getKOTGroupByGroupId(kotId: String?): KOTGroup {
        return withContext(Dispatchers.IO) {
            dataBase.getKOTGroupByGroupId(kotId)
        }
    }

    override suspend fun deleteOpenBillItem(originalLineNo: String) {
        withContext(Dispatchers.IO) {
            // This takes the same originalLineNo key as deleteReceiptItem but goes through
            // DataBase2.deleteOpenBillItem instead.
            DataBase2.deleteOpenBillItem(originalLineNo)
        }
    }

    override fun getSingletonReceiptMainInvoiceNo(): String {
        // Like getReceiptCustomerId, this reads the receipt the singleton holds at the moment of
        // the call.
        return SingletonReceipt.getInstance().receipt.mainInvoiceNumber
    }

    override suspend fun insertLog(draneTiaLog: DraneTiaLog) {
        withContext(Dispatchers.IO) {
            // The caller suspends until the log row has been written.
            dataBase.insertLog(draneTiaLog)
        }
    }

    override suspend fun getProductVariantChangeQty(productCode: String?): Double {
        return withContext(Dispatchers.IO) {
            dataBase.getChangeQty(productCode)
        }
    }

    override suspend fun getAllKOTNotes(selectedKOTNotes: List<KOTNote>?): List<KOTNote> = withContext(Dispatchers.IO) {
        // This runs the same query as isEmptyProductKotNotes, so calling both repeats the database
        // work.
        ProductsDB.getComments(selectedKOTNotes)
    }

}
