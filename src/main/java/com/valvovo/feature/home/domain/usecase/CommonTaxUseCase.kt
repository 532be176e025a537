/*
 * Forwards tax and fixed-charge reads and manual receipt-level tax status changes to the
 * repository. It also parses locale-formatted numbers at the repository's decimal places and
 * decides whether an item tax's price may be edited.
 */
package com.valvovo.feature.home.domain.usecase

import com.norvenex.models.ItemTax
import com.norvenex.util.Utility
import com.valvovo.feature.home.domain.repository.CommonTaxRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommonTaxUseCase @Inject constructor(
    private val repository: CommonTaxRepository
) {

    suspend fun getFixedCharges(
        taxMode: Int
    ): List<ItemTax> {
        return repository.getCommonTaxes(taxMode)
    }

    suspend fun changeReceiptLevelTaxStatusManually(
        fixedChargeMap: List<ItemTax>
    ) {
        repository.changeReceiptLevelTaxStatusManually(fixedChargeMap)
    }

    fun getDecimalPlaces(): Int {
        return repository.getDecimalPlaces()
    }

    fun convertToDouble(stringValue: String): Double {
        return Utility.convertLocaleDouble(stringValue, getDecimalPlaces())
    }

    fun isPriceChangeable(itemTax: ItemTax): Boolean {
        // True only when both flags equal exactly 1, so any other value, such as 0 or 2, makes the
        // tax non-editable.
        return itemTax.isChargeORTax == 1 && itemTax.isTaxPriceChange == 1
    }
}
