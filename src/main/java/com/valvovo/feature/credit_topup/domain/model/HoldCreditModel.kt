/*
 * Ids and balances tied to a credit hold, every field nullable.
 */
package com.valvovo.feature.credit_topup.domain.model

data class HoldCreditModel(
    val customerId: Int?,
    val transactionId: Int?,
    val availableBalance: Double?,
    val holdBalance: Double?,
    val totalBalance: Double?
)
