/*
 * Holds the screen state for the product-wise sales report, starting as loading with no rows.
 */
package com.norvenex.fragments.reports.productWiseSales

data class ProductWiseSalesUiState(
    val sales: List<ProductWiseSales> = emptyList(),
    val grossTotal: Double = 0.0,
    val isLoading: Boolean = true,
    val error: String? = null,
    val dateRangeText: String? = null,
    val employeeName: String? = null
)
