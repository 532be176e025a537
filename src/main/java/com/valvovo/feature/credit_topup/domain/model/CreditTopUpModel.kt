/*
 * Carries a top-up's transaction and customer ids, amount and resulting balances, all nullable.
 */
package com.valvovo.feature.credit_topup.domain.model

data class CreditTopUpModel(
    val transactionId: Int?,
    val customerId: Int?,
    val topupAmount: Double?,
    val availableBalance: Double?,
    val totalBalance: Double?
)
