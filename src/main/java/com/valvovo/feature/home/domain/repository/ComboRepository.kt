/*
 * Declares the suspend lookups needed to build combos from pools: the pools of a combo, the
 * receipt items inside a pool, barcode lookups, and stock, price and temporary quantity figures
 * per product code.
 */
package com.valvovo.feature.home.domain.repository

import com.norvenex.adapter.Pool
import com.norvenex.adapter.PoolItem
import com.norvenex.models.ReceiptItem1

interface ComboRepository {
    suspend fun getStockInHand(productCode: String): Double
    suspend fun getItemsInPool(poolId: String, comboCode: String): List<ReceiptItem1>
    suspend fun getPools(comboId: String): List<Pool>
    /**
     * The result is nullable, so callers must handle a barcode that yields no combo item.
     */
    suspend fun getComboItemByBarcode(barcode: String): ReceiptItem1?
    suspend fun checkDuplicateBarcode(barcode: String): Int
    suspend fun getProductPrice(productCode: String): Double
    suspend fun getPoolItems(productCode: String): List<PoolItem>
    suspend fun getTempQty(productCode: String): Double
    suspend fun getTempCustomerOrderQty(productCode: String): Double
    suspend fun getStockQtyFromCombo(productCode: String): Double
    /**
     * This is the only non-suspend member, so implementations must return it without suspending.
     * The block-negative-stock setting comes back as an Int, not a Boolean.
     */
    fun getBlockNegativeStockConfig(): Int
    suspend fun isFeatureEnabled(feature: String): Boolean
}
