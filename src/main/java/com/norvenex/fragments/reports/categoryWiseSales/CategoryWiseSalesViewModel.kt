/*
 * Loads the category-wise sales report and the employee filter list for a report screen,
 * publishing each through a StateFlow. getSales sets the state to loading, resolves the dates and
 * the user filter, calls the sales repository, and then replaces the whole state with either the
 * results or the error message. getEmployees fetches employees for the range from dateBefore7Days
 * to currentDate: every employee when the user has access "3011", otherwise only that user.
 * getFilterUser repeats the same access check. Each call launches its own coroutine in
 * viewModelScope, so overlapping calls can finish in any order and the last one to finish sets the
 * state.
 */
package com.norvenex.fragments.reports.categoryWiseSales

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.fragments.reports.EmployeeReportRepository
import com.norvenex.fragments.reports.ReportDateResolver
import com.norvenex.util.Constant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the Category Wise Sales report.
 */
class CategoryWiseSalesViewModel(
    private val repository: CategoryWiseSalesReportRepository = CategoryWiseSalesReportRepository(),
    private val employeeReportRepository: EmployeeReportRepository = EmployeeReportRepository(),
) : ViewModel() {

    private val _uiState = MutableStateFlow(CategoryWiseSalesUiState())
    val uiState: StateFlow<CategoryWiseSalesUiState> = _uiState.asStateFlow()

    private val _employees = MutableStateFlow<MutableList<String>>(ArrayList())
    val employees: StateFlow<MutableList<String>> = _employees.asStateFlow()

    fun getSales(
        startDate: String? = null,
        endDate: String? = null,
        selectedEmployee: String,
        loggedEmployee: String,
    ) {
        viewModelScope.launch {
            // Clears any earlier error while loading; the previous sales stay in the state until
            // the result replaces them.
            _uiState.update { it.copy(isLoading = true, error = null) }
            runCatching {
                repository.getData(
                    ReportDateResolver.reportStartDate(startDate),
                    ReportDateResolver.reportEndDate(endDate),
                    getFilterUser(loggedEmployee, selectedEmployee),
                )
            }.onSuccess { data ->
                _uiState.update {
                    // Builds a fresh state instead of copying the old one, so any field not set
                    // here falls back to the CategoryWiseSalesUiState default.
                    CategoryWiseSalesUiState(
                        sales = data.sales,
                        grossTotal = data.grossTotal,
                        isLoading = false,
                        dateRangeText = ReportDateResolver.formatDateRange(startDate, endDate),
                        employeeName = getFilterUser(loggedEmployee, selectedEmployee),
                    )
                }
            }.onFailure { e ->
                _uiState.update { CategoryWiseSalesUiState(isLoading = false, error = e.message) }
            }
        }
    }

    fun getEmployees(currentUser: String) {
        viewModelScope.launch {
            runCatching {
                // With access, no user argument is passed to the repository; without it, the
                // result is limited to currentUser.
                if (employeeReportRepository.hasUserAccess(currentUser, "3011")) {
                    employeeReportRepository.getData(
                        ReportDateResolver.dateBefore7Days,
                        ReportDateResolver.currentDate,
                    )
                } else {
                    employeeReportRepository.getData(
                        ReportDateResolver.dateBefore7Days,
                        ReportDateResolver.currentDate,
                        currentUser,
                    )
                }
            }.onSuccess { data ->
                val list = ArrayList<String>()
                // The access check calls the repository a second time; only users with access get
                // the ALL_PROCESSING_FILTER entry, placed ahead of the names.
                if (employeeReportRepository.hasUserAccess(currentUser, "3011")) {
                    list.add(Constant.ALL_PROCESSING_FILTER)
                }
                list.addAll(data)
                _employees.value = list
            }.onFailure {
                // On failure the list becomes empty and no error is exposed to the UI.
                _employees.value = ArrayList()
            }
        }
    }

    /**
     * Example: a user without "3011" access who selects ALL_PROCESSING_FILTER gets loggedUser
     * back, so the report covers only themselves; any other selection passes through unchanged.
     */
    private fun getFilterUser(loggedUser: String, selectedUser: String): String {
        return if (Constant.ALL_PROCESSING_FILTER == selectedUser) {
            if (employeeReportRepository.hasUserAccess(loggedUser, "3011")) Constant.ALL_PROCESSING_FILTER else loggedUser
        } else {
            selectedUser
        }
    }
}
