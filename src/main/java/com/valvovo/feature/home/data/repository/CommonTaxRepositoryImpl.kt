/*
 * Reads and updates receipt-level common taxes through the static DataBase2 helper on the IO
 * dispatcher, and reads decimal places from the shared ProfileData instance.
 */
package com.valvovo.feature.home.data.repository

import com.norvenex.models.ItemTax
import com.norvenex.util.DataBase
import com.norvenex.util.DataBase2
import com.norvenex.util.ProfileData
import com.valvovo.feature.home.domain.repository.CommonTaxRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommonTaxRepositoryImpl @Inject constructor(
    dataBase: DataBase
) : CommonTaxRepository {

    override suspend fun getCommonTaxes(taxMode: Int): List<ItemTax> = withContext(Dispatchers.IO) {
        DataBase2.getCommonTaxList(taxMode)
    }

    override suspend fun changeReceiptLevelTaxStatusManually(fixedChargeMap: List<ItemTax>) {
        return withContext(Dispatchers.IO) {
            // Keys each tax by taxCode, so when two items share a code the later one wins and only
            // one entry per code reaches DataBase2.
            val fixedChargeMap = fixedChargeMap.associateBy { it.taxCode }.toMutableMap()
            DataBase2.changeReceiptLevelTaxStatusManually(HashMap(fixedChargeMap))
        }
    }

    override fun getDecimalPlaces(): Int = ProfileData.getInstance().decimalPlaces

}
