/*
 * Undoes a credit top-up or redemption in the UI state and the receipt data; any other type
 * changes nothing.
 */
package com.norvenex.payment.viewModel

import com.norvenex.util.ReceiptDynamicData

internal suspend fun PaymentViewModel.rollbackCreditTransaction(rollbackType: String) {
    try {
        when (rollbackType) {
            "TOPUP" -> {
                updateState { it.copy(creditTopUpValue = 0.0) }
                ReceiptDynamicData.getInstance().creditTopUpReceiptObject.rollbackTopUp()
            }
            "REDEEM" -> {
                val redeemCredit = _uiState.value.redeemCredit
                // Example: paid 30 and redeemed 50 gives -20, which is floored to 0.0.
                val restored = (_uiState.value.standardPaidTotal - redeemCredit).coerceAtLeast(0.0)
                updateState { it.copy(redeemCredit = 0.0, standardPaidTotal = restored) }
                ReceiptDynamicData.getInstance().creditTopUpReceiptObject.rollbackRedeem()
            }
        }
    } finally {
        log("rollbackCredit: finished rollbackCredit for $rollbackType, releasing lock")
        // Runs even when a rollback step fails; the caller must hold this lock, because unlocking
        // a free Mutex throws.
        paymentMutex.unlock()
    }
}
