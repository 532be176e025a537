/*
 * Declares suspend access to one product's stored details: the product record, packed items,
 * taxes, invoice quantity, KOT group, default cost and icon. It also covers the product's favorite
 * flag, the dual-pricing check and file helpers that turn a File into a Uri.
 */
package com.valvovo.feature.home.domain.repository

import android.net.Uri
import com.norvenex.adapter.PackedItemAdapter
import com.norvenex.models.KOTGroup
import com.norvenex.models.ProductNew
import java.io.File

interface ProductInfoRepository {
    suspend fun getProductFromDB(productCode: String?):ProductNew
    suspend fun getURIForFile(file: File): Uri

    /**
     * The result is nullable, so callers must handle the external files directory being
     * unavailable.
     */
    suspend fun getExternalFilesDir(): File?

    suspend fun isProductFavorite(productCode: String?): Boolean

    /**
     * This returns a mutable ArrayList rather than a read-only List.
     */
    suspend fun getPackedItemsFromDB(productCode: String?): ArrayList<PackedItemAdapter>

    /**
     * The taxes come back as a single String, not a list.
     */
    suspend fun getProductTaxes(productCode: String?): String

    suspend fun setFavorite(isFavorite: Boolean, productCode: String?)
    suspend fun getInvoiceQTYFromDB(productCode: String?): Double
    /**
     * The parameter named isKOT is a String id, not a Boolean.
     */
    suspend fun getKOTGroupByIDFromDB(isKOT: String?): KOTGroup
    suspend fun getProductDefaultCostFromDB(itemId: String?): Double

    suspend fun checkIsDualPricingEnabled():Boolean

    suspend fun getIconFromDB(imgId:String):String
}
