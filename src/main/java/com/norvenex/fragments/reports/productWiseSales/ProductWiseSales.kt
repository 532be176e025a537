/*
 * Immutable value type for one product's sales row, with text identifiers and Double quantity and
 * price totals.
 */
package com.norvenex.fragments.reports.productWiseSales

data class ProductWiseSales(
    val itemCode: String,
    val itemName: String,
    val measurement: String,
    val totalQty: Double,
    val totalItemPrice: Double
)
