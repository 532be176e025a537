/*
 * Builds a cash management report for a date range and employee filter, and publishes it with the
 * database's day-end data as one state through a StateFlow. getSummary marks the state as loading,
 * then replaces it with the report or an error. getEmployees fills a separate list of selectable
 * employees from the last seven days. downloadInvoice fetches that seven-day window and rebuilds
 * the summary each time a download finishes.
 */
package com.norvenex.fragments.reports.salesSummary

import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvenex.adapter.DayEndAdapter
import com.norvenex.fragments.reports.EmployeeReportRepository
import com.norvenex.fragments.reports.ReportDateResolver
import com.norvenex.job.DownloadOtherData
import com.norvenex.job.OtherInvoiceDownload
import com.norvenex.models.CashManagementReport
import com.norvenex.util.Constant
import com.norvenex.util.DataBase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SalesSummaryViewModel(private val employeeReportRepository: EmployeeReportRepository = EmployeeReportRepository())
    : ViewModel() {
    private val _uiState = MutableStateFlow(SalesSummaryUiState())
    val uiState: StateFlow<SalesSummaryUiState> = _uiState.asStateFlow()
    /**
     * Each load replaces the whole list rather than editing it.
     */
    private val _employees = MutableStateFlow<MutableList<String>>(mutableListOf())
    val employees: StateFlow<List<String>> = _employees.asStateFlow()

    fun getSummary(initSummary: Boolean = true,
                   dataBase: DataBase, startDate: String?= null, endDate: String?= null,
                   selectedEmployee: String, loggedEmployee: String) {
        viewModelScope.launch {
            try {
                // copy keeps the previous report on screen while clearing any old error.
                _uiState.value = _uiState.value.copy(isLoading = true, error = null)
                setSummeryData(initSummary, dataBase, startDate, endDate, selectedEmployee, loggedEmployee)
            }catch (e: Exception){
                // On failure the whole state is reset, which drops the report and labels; the
                // message may be null.
                _uiState.value = SalesSummaryUiState(isLoading = false, error = e.message)
            }
        }
    }

    private fun setSummeryData(initSummary: Boolean = true,
        dataBase: DataBase, startDate: String?= null, endDate: String?= null,
        selectedEmployee: String, loggedEmployee: String) {
        val dayEndData: DayEndAdapter? = dataBase.dayEndData
        Log.d("", "_setSummeryData____ $selectedEmployee")
        val head1 = CashManagementReport(
            ReportDateResolver.reportStartDate(startDate),
            ReportDateResolver.reportEndDate(endDate),
            getFilterUser(loggedEmployee, selectedEmployee),
            false, dataBase)
        // A fresh state rather than a copy, so earlier errors are cleared; the label and the
        // report use the same filter.
        _uiState.value = SalesSummaryUiState(
            report = head1,
            dayEndAdapter = dayEndData,
            isLoading = false,
            dateRangeText = ReportDateResolver.formatDateRange(startDate, endDate),
            employeeName = getFilterUser(loggedEmployee, selectedEmployee))
    }

    fun getEmployees(currentUser: String) {
        viewModelScope.launch {
            // Any exception from the access check or the query lands in onFailure, which shows an
            // empty list instead of failing.
            runCatching {
                // "3011" is the access code that allows reports for all employees
                if (employeeReportRepository.hasUserAccess(currentUser, "3011")) {
                    employeeReportRepository.getData(
                        ReportDateResolver.dateBefore7Days,
                        ReportDateResolver.currentDate)
                } else {
                    employeeReportRepository.getData(
                        ReportDateResolver.dateBefore7Days,
                        ReportDateResolver.currentDate,
                        currentUser)
                }
            }.onFailure {
                _employees.value = mutableListOf()
            }
            .onSuccess { data ->
                val list = mutableListOf<String>()
                // With access, the list starts with the all option and then the fetched names;
                // other users get the names only.
                if(employeeReportRepository.hasUserAccess(currentUser, "3011")){
                list.add(Constant.ALL_PROCESSING_FILTER)
                }
                list.addAll(data)
                _employees.value = list
            }
        }
    }

    /**
     * Example: selecting the all option as a user without access yields that user's own name; with
     * access it stays the all option; any other selection passes through unchanged.
     */
    private fun getFilterUser(loggedUser : String, selectedUser: String): String {
        return if (Constant.ALL_PROCESSING_FILTER.equals(selectedUser)) {
            if (employeeReportRepository.hasUserAccess(loggedUser, "3011")) {
                Constant.ALL_PROCESSING_FILTER
            } else loggedUser
        } else selectedUser
    }

    fun downloadInvoice(
        context: Context?, dataBase: DataBase,
        deviceLocationId: String, appKey: String, loggedEmployee: String, selectedEmployee: String
    ) {
        // Always the last seven days, whatever dates the summary was last built with.
        val start = ReportDateResolver.dateBefore7Days
        val end = ReportDateResolver.currentDate
        object : OtherInvoiceDownload(
            context,
            dataBase,
            deviceLocationId,
            "NORMAL",
            appKey, "", "",
            start,
            end, 1, "", ""
        ) {
            override fun downloadFinish(success: Boolean, noOfTimeApiCallPending: Int) {
                // While calls are still pending another download starts, and the summary is
                // rebuilt now regardless of success.
                if (noOfTimeApiCallPending > 0) {
                    downloadInvoice(
                        context, dataBase, deviceLocationId, appKey,
                        loggedEmployee, selectedEmployee
                    )
                }
                _uiState.value = _uiState.value.copy(isLoading = true, error = null)
                // No dates are passed, so the rebuilt summary uses ReportDateResolver's defaults
                // for a null start and end.
                setSummeryData(dataBase = dataBase, selectedEmployee = selectedEmployee, loggedEmployee = loggedEmployee)
            }
        }
        // A second, independent download runs alongside the invoice one; its completion is
        // ignored.
        object : DownloadOtherData(appKey, dataBase) {
            override fun downloadFinish(success: Boolean) {}
        }.execute()
    }
}
