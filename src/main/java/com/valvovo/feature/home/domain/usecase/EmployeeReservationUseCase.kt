/*
 * Forwards every employee-reservation call unchanged to the injected repository: checking whether
 * the other-staff list is empty, fetching a customer by code or an employee by id, setting the
 * customer id, and returning the singleton receipt.
 */
package com.valvovo.feature.home.domain.usecase

import com.norvenex.adapter.Employe
import com.norvenex.models.Customer1
import com.norvenex.models.OpenBillReceipt
import com.valvovo.feature.home.domain.repository.EmployeeReservationRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EmployeeReservationUseCase @Inject constructor(
    private val repository: EmployeeReservationRepository
) {
    suspend fun isOtherStaffListEmpty(): Boolean {
        return repository.isOtherStaffListEmpty()
    }

    suspend fun getCustomerByCode(code: String): Customer1 {
        return repository.getCustomerByCode(code)
    }

    fun setCustomerId(customerId: String) {
        repository.setCustomerId(customerId)
    }

    fun getSingletonReceipt(): OpenBillReceipt {
        return repository.getSingletonReceipt()
    }

    /**
     * The result is nullable, so callers must handle the case where no employee is returned for
     * the id.
     */
    suspend fun getEmployeeByEmployeeId(employeeId: String): Employe? {
        return repository.getEmployeeByEmployeeId(employeeId)
    }
}
