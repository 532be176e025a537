/*
 * Declares voucher handling: a feature check, validating a code against a tId, generating a stock
 * transfer id, changing voucher statuses and deleting an item by original line number.
 */
package com.valvovo.feature.home.domain.repository

import com.norvenex.models.VoucherStatusChangeDataList
import com.valvovo.feature.home.data.repository.model.ChangeVoucherStatusAPIResult
import com.valvovo.feature.home.data.repository.model.GenerateStockTransferIdAPIResult
import com.valvovo.feature.home.domain.model.ValidateVoucherAPIResult

interface VoucherRepository {
    suspend fun getFeature(): Boolean
    suspend fun getVoucherValidation(code: String,tId:String):ValidateVoucherAPIResult
    suspend fun generateStockTransferId():GenerateStockTransferIdAPIResult
    suspend fun changeVoucherStatus(tId:String,voucherList: VoucherStatusChangeDataList):ChangeVoucherStatusAPIResult
    /**
     * Unlike the other members this is not suspend, so implementations must delete without
     * suspending.
     */
    fun deleteItem(originalLineNo: String)
}
