/*
 * Immutable screen state for one reservation's details. Fields default to null or empty. The view
 * model fills them in one copy. Product names are keyed by item code and line totals by an Int
 * key.
 */
package com.valvovo.feature.home.presentation.reservedinformation

import com.norvenex.adapter.KotDataAdapter
import com.norvenex.models.OpenBillReceipt

data class ReservedInformationUiState(
    val openBillReceipt: OpenBillReceipt? = null,
    val customerName: String = "",
    val employeeName: String = "",
    val email: String = "",
    val phone: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val total: String = "",
    val itemBucket: List<KotDataAdapter> = emptyList(),
    val productNames: Map<String, String> = emptyMap(),
    val productLineTotals: Map<Int, String> = emptyMap(),
)
