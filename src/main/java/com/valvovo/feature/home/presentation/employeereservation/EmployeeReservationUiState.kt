/*
 * Holds an immutable snapshot of the employee-reservation screen: the open bill receipt, its
 * customer, an empty-other-staff flag (true by default), and one pending effect, NoAction by
 * default.
 */
package com.valvovo.feature.home.presentation.employeereservation

import com.norvenex.models.Customer1
import com.norvenex.models.OpenBillReceipt
import com.valvovo.feature.home.presentation.employeereservation.model.EmployeeReservationEffect

data class EmployeeReservationUiState(
    val openBillReceipt: OpenBillReceipt? = null,
    val customer: Customer1? = null,
    val isOtherStaffListEmpty: Boolean = true,
    val effect: EmployeeReservationEffect = EmployeeReservationEffect.NoAction
)
