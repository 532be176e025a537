/*
 * Groups per-category sales rows with their overall gross total.
 */
package com.norvenex.fragments.reports.categoryWiseSales

data class CategorySalesSummary(
    val sales: List<CategoryWiseSales>,
    val grossTotal: Double
)
