/*
 * Wraps product, favourite, tax, icon and file lookups behind ProductInfoRepository, forwarding
 * each call to DataBase, DataBase2, ProductsDB, ReceiptDynamicData or the Android Context. Every
 * method runs its lookup inside withContext(Dispatchers.IO), so a caller on the main thread
 * suspends instead of blocking on disk or database work. The class keeps no state of its own
 * beyond the injected context and dataBase, and no call depends on another having run first.
 */
package com.valvovo.feature.home.data.repository

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import com.norvenex.adapter.PackedItemAdapter
import com.norvenex.database.ProductsDB
import com.norvenex.models.KOTGroup
import com.norvenex.models.ProductNew
import com.norvenex.util.DataBase
import com.norvenex.util.DataBase2
import com.norvenex.util.ReceiptDynamicData
import com.valvovo.feature.home.domain.repository.ProductInfoRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hilt injects the application-wide Context, which serves the product lookup, the external files
 * directory and the FileProvider URI.
 */
class ProductInfoRepositoryImpl @Inject constructor (
    @ApplicationContext val context: Context,
    val dataBase: DataBase
): ProductInfoRepository {
    override suspend fun getProductFromDB(productCode: String?): ProductNew {
        return withContext(Dispatchers.IO) {
            ProductsDB.getProductByProductCode(context,productCode)
        }
    }

    override suspend fun getPackedItemsFromDB(productCode: String?): ArrayList<PackedItemAdapter> {
        return withContext(Dispatchers.IO) {
            dataBase.getPackedItem(productCode)
        }
    }

    override suspend fun getProductDefaultCostFromDB(itemId: String?): Double {
        return withContext(Dispatchers.IO) {
            dataBase.getProductDefaultCost(itemId)
        }
    }

    override suspend fun getIconFromDB(imgId: String): String {
        return withContext(Dispatchers.IO) {
            // Only the path of the object returned by getIcon is passed back, not the object
            // itself.
            dataBase.getIcon(imgId).path
        }
    }

    override suspend fun getInvoiceQTYFromDB(productCode: String?): Double {
        return withContext(Dispatchers.IO) {
            dataBase.getInvoiceQTY(productCode)
        }
    }

    override suspend fun getKOTGroupByIDFromDB(isKOT: String?): KOTGroup {
        return withContext(Dispatchers.IO) {
            dataBase.getKOTGroupByGroupId(isKOT)
        }
    }

    override suspend fun checkIsDualPricingEnabled(): Boolean {
        return withContext(Dispatchers.IO) {
            // Dual pricing counts as enabled only when the flag equals exactly 1; 0, 2 or any
            // other value yields false.
            ReceiptDynamicData.getInstance().dualPricingEnable == 1
        }
    }

    override suspend fun getProductTaxes(productCode: String?): String {
        return withContext(Dispatchers.IO) {
            // Taxes come from the static DataBase2 helper, not from the injected dataBase.
            DataBase2.getProductTax(productCode)
        }
    }

    override suspend fun isProductFavorite(productCode: String?): Boolean {
        return withContext(Dispatchers.IO) {
            dataBase.isFavouriteProduct(productCode)
        }
    }

    override suspend fun setFavorite(isFavorite: Boolean, productCode: String?) {
        return withContext(Dispatchers.IO) {
            // The flag picks the write: true adds the product to favourites, false removes it.
            if (isFavorite) {
                dataBase.addProductToFavourite(productCode)
            } else {
                dataBase.removeProductFromFavourite(productCode)
            }
        }
    }

    override suspend fun getExternalFilesDir(): File? {
        return withContext(Dispatchers.IO) {
            // A null type asks for the root of the app-specific external files directory; Android
            // returns null when shared storage is unavailable, hence File?.
            context.getExternalFilesDir(null)
        }
    }

    override suspend fun getURIForFile(file: File): Uri {
        return withContext(Dispatchers.IO) {
            // The authority must match a FileProvider declared in the manifest, and the file must
            // sit under its configured paths, or getUriForFile throws IllegalArgumentException.
            FileProvider.getUriForFile(
                context,
                "dranetia.NCPOS.provider",
                file
            )
        }
    }

}
