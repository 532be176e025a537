/*
 * Holds total, held and available credit balances plus per-hold entries, all nullable.
 */
package com.valvovo.feature.credit_topup.domain.model

data class CreditStatusModel(
    val totalBalance: Double?,
    val holdBalance: Double?,
    val availableBalance: Double?,
    val holdData: List<HoldDataModel>?
)
