/*
 * Asks the server through VoucherRepository to change voucher status, then deletes from the
 * invoice bucket each cart line whose product code matches a voucher the server confirmed. The API
 * result is mapped to the domain ChangeVoucherStatus, which carries an error text and whether any
 * line was removed.
 */
package com.valvovo.feature.home.domain.usecase

import com.norvenex.models.ReceiptItem1
import com.norvenex.models.VoucherStatusChangeDataList
import com.valvovo.feature.home.data.repository.model.ChangeVoucherStatusAPIResult
import com.valvovo.feature.home.data.repository.model.GenerateStockTransferIdAPIResult
import com.valvovo.feature.home.domain.model.ChangeVoucherStatus
import com.valvovo.feature.home.domain.repository.VoucherRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VoucherUseCase @Inject constructor(
    private val voucherRepository: VoucherRepository
) {
    // Generate stock transfer ID
    suspend fun generateStockTransferId(): GenerateStockTransferIdAPIResult {
        return voucherRepository.generateStockTransferId()
    }

    suspend fun changeVoucherStatus(
        tId: String,
        voucherList: VoucherStatusChangeDataList,
        receiptItemsInCart: List<ReceiptItem1>
    ): ChangeVoucherStatus {
        // A repository Error skips all cart changes, but a Success can still hold failures for
        // individual vouchers.
        return when (val result = voucherRepository.changeVoucherStatus(tId, voucherList)) {
            is ChangeVoucherStatusAPIResult.Success -> {
                // Stays false when no confirmed voucher code matches any cart line.
                var itemDeleted = false
                // Keeps the first non-blank error; a blank error does not stop a later one from
                // filling it.
                var errorMessage = ""
                result.responseList.forEach { response ->
                    if (response.isVoucherStatusChange == 1) {
                        val voucherCode = response.voucherCode
                        // Remove successfully confirmed vouchers from bucket
                        for (item in receiptItemsInCart) {
                            // Every line with the matching code is deleted, so if a confirmed code
                            // V1 sits on two cart lines, both go.
                            if (item.productCode == voucherCode) {
                                // Deletion is keyed by originalLineNo, the value the repository's
                                // deleteItem takes.
                                deleteItem(item.originalLineNo)
                                itemDeleted = true
                            }
                        }
                    } else {
                        // Voucher not confirmed: capture server error
                        if (errorMessage.isBlank())
                            errorMessage = response.voucherError.trim()
                    }
                }

                // Map to domain model
                ChangeVoucherStatus.Success(errorMessage, itemDeleted)
            }
            is ChangeVoucherStatusAPIResult.Error -> {
                ChangeVoucherStatus.Error(result.error)
            }
        }
    }
    // Delete item from Invoice bucket list
    fun deleteItem(originalLineNo: String) {
        voucherRepository.deleteItem(originalLineNo)
    }
}
