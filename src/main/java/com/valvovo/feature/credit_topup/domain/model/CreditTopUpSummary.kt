/*
 * Non-null receipt values: customer, amount, balance, shop, reference, date and cashier.
 */
package com.valvovo.feature.credit_topup.domain.model

data class CreditTopUpSummary(

    val customerName: String,
    val creditTopUpAmount: Double,
    val totalCreditBalance: Double,

    val shopName: String,
    val refNo: String,
    val date: String,
    val cashier: String
)
