/*
 * Gathers what a product-detail screen shows for one product: it reads the product, favorite flag,
 * icon path, taxes, KOT group and packed components through ProductInfoRepository, and formats
 * costs and prices as strings. applyPricingAndStock and applyProductMetadata both take an already
 * loaded ProductNew, so getProduct has to run first. Image decoding and share-file writing switch
 * to the IO dispatcher. The repository is the only state the methods share.
 */
package com.valvovo.feature.home.domain.usecase

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.norvenex.models.ProductNew
import com.norvenex.util.ReceiptDynamicData
import com.norvenex.util.Utility
import com.norvenex.validator.Validator
import com.valvovo.feature.home.domain.repository.ProductInfoRepository

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductInfoUseCase @Inject constructor(
    private val repository: ProductInfoRepository
) {

    suspend fun getProduct(productCode: String?): ProductNew {
        return repository.getProductFromDB(productCode)
    }

    suspend fun setFavorite(isFavorite: Boolean, productCode: String?) {
        repository.setFavorite(isFavorite, productCode)
    }

    fun applyUiVisibility(validator: Validator): Boolean {
        // The "2011" key is passed as it stands; only a returned value of exactly 2 gives true,
        // and any other value gives false.
        val permission = validator.getUserEnable("2011")
        return permission == 2
    }

    suspend fun loadProductImage(imagePath: String?): Pair<String, Bitmap?> =
        withContext(Dispatchers.IO) {
            try {
                // A null path becomes an empty string before the lookup, and an empty resolved
                // path skips decoding and yields a null bitmap. Any exception becomes an empty
                // path with a null bitmap, so callers get a pair instead of an error.
                val imagePathReal = repository.getIconFromDB(imagePath ?: "")
                val bitmap = if (imagePathReal.isNotEmpty()) {
                    BitmapFactory.decodeFile(imagePathReal)
                } else null
                imagePathReal to bitmap
            } catch (e: Exception) {
                "" to null
            }
        }

    suspend fun applyPricingAndStock(
        product: ProductNew,
        decimalP: Int
    ): PricingAndStock {
        val pricingAndStock = PricingAndStock()


        // Stock is shown only when stock control is 1 and the product is not a composite with
        // isProduction 0; for example, isComposite 1 with isProduction 0 hides stock whatever
        // stockControl is.
        val showStockWrapper = product.isComposite != 1 || product.isProduction != 0
        pricingAndStock.showStockWrapper = showStockWrapper && product.stockControl == 1

        val isDual = repository.checkIsDualPricingEnabled()
        if (isDual) {
            pricingAndStock.cashPriceName =
                ReceiptDynamicData.getInstance().dualPricingSettings.cashPriceName
            pricingAndStock.cardPriceName =
                ReceiptDynamicData.getInstance().dualPricingSettings.cardPriceName
        }
        pricingAndStock.showDualPrice = isDual

        // 3. Quantity & Cost
        val invoiceQty = repository.getInvoiceQTYFromDB(product.productCode)
        pricingAndStock.quantity = Utility.getDecimalPlaceQty(invoiceQty)

        // A composite's cost is the summed cost of its packed items. A zero or negative cost shows
        // as the fixed "0.00", whatever decimalP is.
        val itemCost = if (product.isComposite != 1) {
            product.itemCost
        } else {

            calculateTotalCompositePrice(product.productCode)
        }

        pricingAndStock.itemCost = if (itemCost > 0) {
            Utility.getDecimalPlaceString(decimalP, itemCost)
        } else {
            "0.00"
        }

        if (product.isComposite != 1) {
            // For a non-composite, itemPrice comes from dualPrice, and dualItemPrice comes from
            // price only when dual pricing is on. A composite gets no dualItemPrice, and its
            // itemPrice is the same component sum used for cost, computed again.
            pricingAndStock.itemPrice = Utility.getDecimalPlaceString(decimalP, product.dualPrice)
            if (isDual) {
                pricingAndStock.dualItemPrice =
                    Utility.getDecimalPlaceString(decimalP, product.price)
            }
        } else {
            // Calculate composite price

            pricingAndStock.itemPrice = Utility.getDecimalPlaceString(
                decimalP,
                calculateTotalCompositePrice(product.productCode)
            )

        }

        return pricingAndStock
    }

    /**
     * Adds each packed item's default cost times its quantity; for example, 1.50 × 2 plus 3.00 × 1
     * gives 6.0. With no packed items the result is 0.0.
     */
    private suspend fun calculateTotalCompositePrice(productCode: String?): Double {
        var totalPrice = 0.0
        val packedItems =
            repository.getPackedItemsFromDB(productCode)

        for (packedItem in packedItems) {
            val itemPrice =
                repository.getProductDefaultCostFromDB(packedItem.item_id)
            itemPrice.let {
                totalPrice += it * packedItem.qty
            }
        }

        return totalPrice
    }

    suspend fun applyProductMetadata(
        product: ProductNew,
        currency: String?
    ): ProductMetaData {
        val data = ProductMetaData()

        // isKot is turned into a string for the group lookup; a null group name becomes empty,
        // which hides the KOT target.
        val kot = repository.getKOTGroupByIDFromDB(product.isKot.toString()).groupName
        data.kotTargetName = kot ?: ""
        data.showKotTarget = data.kotTargetName.isNotEmpty()
        // 2. Taxes
        data.taxes = repository.getProductTaxes(product.productCode)
        data.showTaxes = data.taxes.isNotEmpty()

        // 3. Note
        data.note = product.note ?: ""
        data.showNote = data.note.isNotEmpty()

        data.toggleFavorite = repository.isProductFavorite(product.productCode)
        return data
    }


    suspend fun getFavorite(productCode: String?): Boolean {
        return repository.isProductFavorite(productCode)
    }


    /**
     * Writes the bitmap as a quality-100 PNG named after the product code into the external files
     * directory, replacing any file with that name. It makes the file readable by everyone and
     * returns the repository's URI for it. A null bitmap throws at the !! call.
     */
    suspend fun createShareableImageUri(productCode: String?, img: Bitmap?): Uri =
        withContext(Dispatchers.IO) {
            val path: File? = repository.getExternalFilesDir()
            val file = File(path, "$productCode.png")
            FileOutputStream(file).use { stream ->
                img!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
            }
            file.setReadable(true, false)
            repository.getURIForFile(file)
        }
}
