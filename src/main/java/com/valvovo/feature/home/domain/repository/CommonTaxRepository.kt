/*
 * Declares fetching common taxes for a tax mode and manually changing receipt-level tax status
 * from a list of taxes, plus a synchronous decimal-places read.
 */
package com.valvovo.feature.home.domain.repository

import com.norvenex.models.ItemTax

interface CommonTaxRepository {
    suspend fun getCommonTaxes(taxMode: Int): List<ItemTax>
    suspend fun changeReceiptLevelTaxStatusManually(fixedChargeMap: List<ItemTax>)
    fun getDecimalPlaces(): Int
}
