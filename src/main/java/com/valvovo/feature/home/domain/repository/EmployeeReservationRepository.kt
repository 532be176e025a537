package com.valvovo.feature.home.domain.repository

import com.norvenex.adapter.Employe
import com.norvenex.models.Customer1
import com.norvenex.models.OpenBillReceipt

interface EmployeeReservationRepository {
    /**
     * The employee lookup is nullable, so callers must handle an absent result.
     */
    suspend fun getEmployeeByEmployeeId(employeeId: String): Employe?
    suspend fun getCustomerByCode(code: String): Customer1
    suspend fun isOtherStaffListEmpty():Boolean
    fun getSingletonReceipt(): OpenBillReceipt
    fun setCustomerId(customerId:String)
}
