/*
 * One hold entry whose amount arrives as a String, not a number.
 */
package com.valvovo.feature.credit_topup.domain.model

data class HoldDataModel(
    val transactionId: Int?,
    val holdAmount: String?
)
