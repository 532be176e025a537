/*
 * Holds the immutable screen state for a time-reservation grid: the selected date, employee and
 * hour lists, a nested list of booking cells, selection and booking flags, and the open bill
 * receipt.
 */
package com.valvovo.feature.home.presentation.timereservation

import com.norvenex.adapter.BookingCell
import com.norvenex.adapter.Employe
import com.norvenex.adapter.Hour
import com.norvenex.models.OpenBillReceipt

import java.util.Date

/**
 * Every field has a default, so TimeReservationUiState() is an empty, not-loading state. As a data
 * class it is updated through copy and compared by value; a null calendarDates is distinct from an
 * empty list.
 */
data class TimeReservationUiState(
    val selectedDate: String        = "",
    val employeeList: List<Employe> = emptyList(),
    val hourList: List<Hour>        = emptyList(),
    val cells: List<List<BookingCell>> = emptyList(),

    val isLoading: Boolean          = false,
    val empId: String               = "",
    val confirmedEmpId: String?     = null,
    val selectedEmployeeList: List<Employe> = emptyList(),

    val hasOneEmployee: Boolean     = false,
    val hasTwoEmployee: Boolean     = false,
    val cellSelected: Boolean       = false,
    val alreadyBooked: Boolean      = false,
    val appointmentDuration: String = "",
    val bookingHours: String        = "",
    val openBillReceipt: OpenBillReceipt? = null,
    val saveEnable: Boolean         = false,
    val viewOnly: Boolean           = false,
    val isInvoiceBucketEmpty: Boolean = false,
    val employeeSelected: Boolean   = false,
    val refreshTrigger: Long        = 0L,
    val showSaveConfirmation: Boolean = false,
    val calendarDates: List<Date>? = null
)
