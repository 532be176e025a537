package com.valvovo.feature.home.domain.usecase

import com.norvenex.adapter.Employe
import com.valvovo.feature.home.domain.repository.SelectEmployeeRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SelectEmployeeUseCase @Inject constructor(
    private val repository: SelectEmployeeRepository
) {
    // Get all employees
    suspend fun getEmployees(): List<Employe> {
        return repository.getOtherStaffList()
    }

    // Get currently selected employee
    suspend fun getSelectedEmployee(): Employe? {
        return repository.getSelectedEmployee()
    }

    // Get selected employee ID from repository
    fun getSelectedEmployeeId(): String {
        return repository.getSelectedEmployeeId()
    }

    // Handle employee selection
    fun onEmployeeSelect(employee: Employe?) {
        repository.onEmployeeSelect(employee)
    }

    /**
     * Matches case-insensitive substrings of the trimmed query against id, name or contact number.
     * A null field never matches. Results are sorted by lowercased name, with null names first.
     */
    fun onEmployeeSearch(employeeList: List<Employe>, searchQuery: String): List<Employe> {
        // If query is empty, return original list
        if (searchQuery.isBlank()) {
            // A blank query returns the input list unchanged and unsorted, so its order can differ
            // from any filtered result.
            return employeeList
        }

        // Normalize query (trim & lower case)
        val query = searchQuery.trim().lowercase()

        // Filter employees by id, name or contact number, sorted by name
        return employeeList.filter { employee ->
            employee.id?.lowercase()?.contains(query) == true ||
                    employee.name?.lowercase()?.contains(query) == true ||
                    employee.contactNo?.lowercase()?.contains(query) == true
        }.sortedBy { it.name?.lowercase() }
    }
}
