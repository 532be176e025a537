/*
 * Groups a sales amount, balance, currency code and alternative value.
 */
package com.norvenex.payment.repository

data class AlternativeCurrencyWiseSalesData(
    val amount: Double,
    val balance: Double,
    val currencyCode: String,
    val alternativeValue: Double,
)
