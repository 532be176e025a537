/*
 * Holds one category's summed quantity and sales amount.
 */
package com.norvenex.fragments.reports.categoryWiseSales

data class CategoryWiseSales(
    val categoryName: String,
    val totalQty: Double,
    val totalCategorySale: Double)
