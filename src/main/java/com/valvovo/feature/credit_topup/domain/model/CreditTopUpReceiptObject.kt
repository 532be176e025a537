/*
 * A single process-wide mutable holder for pending redeem and top-up amounts and a hold
 * transaction id, which each rollback function zeroes.
 */
package com.valvovo.feature.credit_topup.domain.model

object CreditTopUpReceiptObject {

    var creditRedeemAmount: Double = 0.0
    var creditTopUpAmount: Double = 0.0

    /**
     * Rollbacks reset this to 0, not null.
     */
    var holdTransactionId: Int? = 0

    fun rollbackRedeem() {
        holdTransactionId = 0
        creditRedeemAmount = 0.0
    }

    fun rollbackTopUp() {
        creditTopUpAmount = 0.0
    }

    /**
     * Has the same effect as calling rollbackRedeem and rollbackTopUp together.
     */
    fun rollbackCredit() {
        holdTransactionId = 0
        creditRedeemAmount = 0.0
        creditTopUpAmount = 0.0
    }
}
