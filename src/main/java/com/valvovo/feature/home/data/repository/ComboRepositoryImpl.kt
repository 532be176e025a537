/*
 * Serves combo reads for ComboRepository by passing each call to a storage helper. Every suspend
 * method runs its lookup on Dispatchers.IO through withContext, so a caller on the main thread
 * gets the result back on its own context. Most lookups use the injected DataBase. Combo barcode
 * and pool-item lookups call ProductsDB directly, and the negative-stock setting comes from
 * ProfileData. The class keeps no state beyond the db reference.
 */
package com.valvovo.feature.home.data.repository

import com.norvenex.adapter.Pool
import com.norvenex.adapter.PoolItem
import com.norvenex.database.ProductsDB
import com.norvenex.models.ReceiptItem1
import com.norvenex.util.DataBase
import com.norvenex.util.ProfileData
import com.valvovo.feature.home.domain.repository.ComboRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComboRepositoryImpl @Inject constructor(
    private val db: DataBase
) : ComboRepository {

    override suspend fun getPools(comboId: String): List<Pool> = withContext(Dispatchers.IO) {
        db.getAllPoolsByComboId(comboId)
    }

    override suspend fun getStockInHand(productCode: String): Double = withContext(Dispatchers.IO) {
        db.getStockInHandByCode(productCode)
    }

    override suspend fun getTempQty(productCode: String): Double = withContext(Dispatchers.IO) {
        db.getTempQty(productCode)
    }

    override suspend fun getTempCustomerOrderQty(productCode: String): Double = withContext(Dispatchers.IO) {
        db.getTempCustomerOderQty(productCode)
    }

    override suspend fun getStockQtyFromCombo(productCode: String): Double = withContext(Dispatchers.IO) {
        db.getStockQtyFromCombo(productCode)
    }

    override suspend fun checkDuplicateBarcode(barcode: String): Int = withContext(Dispatchers.IO) {
        db.checkDuplicateBarcode(barcode)
    }

    override suspend fun getProductPrice(productCode: String): Double = withContext(Dispatchers.IO) {
        db.getProductPrice(productCode)
    }

    override suspend fun getPoolItems(productCode: String): List<PoolItem> = withContext(Dispatchers.IO) {
        db.getPoolItemByProductCode(productCode)
    }

    override suspend fun isFeatureEnabled(feature: String): Boolean = withContext(Dispatchers.IO) {
        db.getFeature(feature)
    }

    /**
     * This goes through ProductsDB rather than the injected db, so the constructor cannot replace
     * it, and a null result is passed straight back to the caller.
     */
    override suspend fun getComboItemByBarcode(barcode: String): ReceiptItem1? = withContext(Dispatchers.IO) {
        ProductsDB.getComboItemBarcode(barcode)
    }

    override suspend fun getItemsInPool(poolId: String, comboCode: String): List<ReceiptItem1> = withContext(Dispatchers.IO) {
        ProductsDB.getAllItemsInPoolByPoolId(poolId, comboCode)
    }

    /**
     * This is not suspend and does not switch to IO, so it reads the singleton's field on the
     * calling thread every time it is called.
     */
    override fun getBlockNegativeStockConfig(): Int {
        return ProfileData.getInstance().blockNegativeStock
    }
}
