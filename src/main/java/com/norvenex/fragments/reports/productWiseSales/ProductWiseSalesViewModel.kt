/*
 * Loads a product-wise sales report and the list of employees it can be filtered by, and publishes
 * both as state flows for the UI. getSales sets a loading flag, resolves the date range, picks the
 * cashier filter through getFilterUser, and then writes either the fetched sales and gross total
 * or the error message into one copied state. getEmployees fetches names for the last seven days,
 * limited to the current user unless that user passes the "3011" access check, in which case the
 * all-processing entry is put first. Both run in viewModelScope, so they are cancelled when the
 * view model is cleared.
 */
package com.norvenex.fragments.reports.productWiseSales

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

class ProductWiseSalesViewModel(
    private val repository: ProductWiseSalesReportRepository = ProductWiseSalesReportRepository(),
    private val employeeReportRepository: EmployeeReportRepository = EmployeeReportRepository()
) : ViewModel() {

    private val _uiState = MutableStateFlow(ProductWiseSalesUiState())
    val uiState: StateFlow<ProductWiseSalesUiState> = _uiState.asStateFlow()

    private val _employees = MutableStateFlow<MutableList<String>>(mutableListOf())
    val employees: StateFlow<MutableList<String>> = _employees.asStateFlow()


    /**
     * Null start or end dates are passed straight to ReportDateResolver to resolve.
     */
    fun getSales(startDate: String? = null, endDate: String? = null, selectedEmployee: String, loggedEmployee: String) {
        viewModelScope.launch {
            // Clearing error here keeps a message from an earlier failure off screen while the new
            // request runs.
            _uiState.update { it.copy(isLoading = true, error = null) }
            runCatching {
                repository.getData(
                    sessionStartTime = ReportDateResolver.reportStartDate(startDate),
                    currentDateTime = ReportDateResolver.reportEndDate(endDate),
                    cashierName = getFilterUser(loggedEmployee, selectedEmployee)
                )
            }.onSuccess { summary ->
                _uiState.update {
                    it.copy(
                        sales = summary.sales,
                        grossTotal = summary.grossTotal,
                        isLoading = false,
                        error = null,
                        dateRangeText = ReportDateResolver.formatDateRange(startDate, endDate),
                        employeeName = getFilterUser(loggedEmployee, selectedEmployee)
                    )
                }
            }.onFailure { error ->
                _uiState.update { it.copy(isLoading = false, error = error.message) }
            }
        }
    }

    fun getEmployees(currentUser: String) {
        viewModelScope.launch {
            runCatching {
                // A user who passes the access check gets every employee's names; otherwise
                // currentUser is passed as a filter.
                if (employeeReportRepository.hasUserAccess(currentUser, "3011")) {
                    employeeReportRepository.getData(
                        ReportDateResolver.dateBefore7Days,
                        ReportDateResolver.currentDate
                    )
                } else {
                    employeeReportRepository.getData(
                        ReportDateResolver.dateBefore7Days,
                        ReportDateResolver.currentDate,
                        currentUser
                    )
                }
            }.onSuccess { employeeList ->
                val names = mutableListOf<String>()
                if (employeeReportRepository.hasUserAccess(currentUser, "3011")) {
                    names.add(Constant.ALL_PROCESSING_FILTER)
                }
                names.addAll(employeeList)
                _employees.value = names
            }.onFailure {
                // Emptying the list drops names loaded for an earlier request.
                _employees.value = mutableListOf()
            }
        }
    }

    /**
     * Say the selection is the all-processing entry: a user with access keeps it, and anyone else
     * falls back to their own name. A specific name such as "Ann" is returned unchanged, without
     * any access check.
     */
    private fun getFilterUser(loggedUser: String, selectedUser: String): String {
        return if (Constant.ALL_PROCESSING_FILTER == selectedUser) {
            if (employeeReportRepository.hasUserAccess(loggedUser, "3011")) {
                Constant.ALL_PROCESSING_FILTER
            } else loggedUser
        } else selectedUser
    }
}
