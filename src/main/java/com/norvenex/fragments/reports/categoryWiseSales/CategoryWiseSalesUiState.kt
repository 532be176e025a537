/*
 * Screen state for the category sales report; the defaults mean loading, with no rows and no
 * error.
 */
package com.norvenex.fragments.reports.categoryWiseSales

data class CategoryWiseSalesUiState(
    val sales: List<CategoryWiseSales> = emptyList(),
    val grossTotal: Double = 0.0,
    val isLoading: Boolean = true,
    val error: String? = null,
    val dateRangeText: String? = null,
    val employeeName: String? = null

)
