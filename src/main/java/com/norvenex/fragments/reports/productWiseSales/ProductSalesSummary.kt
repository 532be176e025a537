/*
 * Immutable value that bundles a list of per-product sales rows with one gross total held
 * separately.
 */
package com.norvenex.fragments.reports.productWiseSales

data class ProductSalesSummary(
    val sales: List<ProductWiseSales>,
    val grossTotal: Double
)
