/*
 * Immutable snapshot of the sales summary screen; the defaults describe a loading state with no
 * report, adapter, error or labels yet.
 */
package com.norvenex.fragments.reports.salesSummary

import com.norvenex.adapter.DayEndAdapter
import com.norvenex.models.CashManagementReport

data class SalesSummaryUiState (
    val report: CashManagementReport? = null,
    val dayEndAdapter: DayEndAdapter? = null,
    val isLoading: Boolean = true,
    val error: String? = null,
    val dateRangeText: String? = null,
    val employeeName: String? = null
)
