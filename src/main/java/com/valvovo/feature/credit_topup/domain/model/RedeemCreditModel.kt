/*
 * Carries a transaction id with available, hold and total balances, each nullable.
 */
package com.valvovo.feature.credit_topup.domain.model

data class RedeemCreditModel(

    val transactionId: Int?,

    val availableBalance: Double?,

    val holdBalance: Double?,

    val totalBalance: Double?

)
