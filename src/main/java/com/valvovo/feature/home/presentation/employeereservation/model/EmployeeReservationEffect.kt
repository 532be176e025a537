/*
 * A sealed set of singleton one-off effects for employee reservation: no action, showing the
 * customer or time dialogs, or confirming a time reservation.
 */
package com.valvovo.feature.home.presentation.employeereservation.model

sealed class EmployeeReservationEffect {
    data object NoAction : EmployeeReservationEffect()
    data object ShowSelectCustomerDialog : EmployeeReservationEffect()
    data object ShowTimeReservationDialog : EmployeeReservationEffect()
    data object ConfirmTimeReservation : EmployeeReservationEffect()
}
