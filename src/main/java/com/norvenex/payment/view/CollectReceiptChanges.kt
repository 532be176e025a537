/*
 * Re-syncs the cart view only when the receipt's customer id, grand total or either redeem value
 * changes, so other UI state updates are skipped.
 */
package com.norvenex.payment.view

import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

internal suspend fun PaymentBaseFragment.collectReceiptChanges() {
    paymentViewModel.uiState
        .map { Triple(it.receipt, it.redeemLoyaltyPoint, it.redeemCredit) }
        .distinctUntilChangedBy { (receipt, loyalty, credit) ->
            if (receipt != null) {
                // While no receipt exists the key is null, so repeated null receipts are dropped
                // after the first one reaches the collector.
                listOf(
                    loyalty,
                    credit,
                    receipt.customer.customerId,
                    receipt.receiptWrapper.receiptGrandTotal
                )
            } else null
        }
        .collect(SyncCartReceiptCollector(this))
}
