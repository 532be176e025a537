/*
 * Passes each booking-calendar request unchanged to TimeReservationRepository and returns its
 * result as is. This covers employee and hour lists, the booking-cell grid, reserved dates and
 * per-cell reserved times, open-bill, CO and KOT receipts, invoice-bucket state, currency, date
 * formatting and customer emails. The class holds no state of its own, so any caching or ordering
 * rule lives in the repository. getBookingCells takes the employee and hour lists as arguments, so
 * a caller fetches those first.
 */
package com.valvovo.feature.home.domain.usecase

import com.norvenex.DTOs.CellReservedTimeDTO
import com.norvenex.adapter.BookingCell
import com.norvenex.adapter.Employe
import com.norvenex.adapter.Hour
import com.norvenex.models.OpenBillReceipt
import com.valvovo.feature.home.domain.repository.TimeReservationRepository
import java.util.Date
import javax.inject.Inject

class TimeReservationUseCase @Inject constructor(
    private val repository: TimeReservationRepository
){
    // Get Employee's list
    suspend fun getEmployeeList(empId: String?): List<Employe> {
        // A null empId is passed through unchanged, and the repository decides what a missing id
        // means.
        return repository.getEmployeeList(empId)
    }

    // Get Hour list
    suspend fun getHourList(startHour: Int, endHour: Int): List<Hour> {
        return repository.getHourList(startHour, endHour)
    }

    // Get Booking cells
    suspend fun getBookingCells(
        selectedDate: String,
        employeeList: List<Employe>,
        hourList: List<Hour>,
        empId: String?
    ): List<List<BookingCell>> {
        // The result is a list of lists built from the given employee and hour lists, with empId
        // passed alongside.
        return repository.getBookingCells(selectedDate, employeeList, hourList, empId)
    }

    // Get reserved dates
    suspend fun getReservedDates(empId: String): List<Date> {
        return repository.getReservedDates(empId)
    }
    // Get reserved time list of a cell
    suspend fun getCellReservedTimeList(
        hour: String,
        date: String,
        empId: String
    ): List<CellReservedTimeDTO> {
        return repository.getCellReservedTimeList(hour, date, empId)
    }

    // Get open bill receipt
    suspend fun getOpenBillReceipt(tempMainInvoiceNumber: String): OpenBillReceipt? {
        return repository.getOpenBillReceipt(tempMainInvoiceNumber)
    }

    suspend fun isInvoiceBucketEmpty(): Boolean {
        // Nothing is checked here; the answer comes entirely from the repository's view of the
        // bucket.
        return repository.isInvoiceBucketEmpty()
    }

    // Get COByMainInvoiceData
    suspend fun getCOByMainInvoiceNumber(mainInvoiceNumber: String): OpenBillReceipt? {
        return repository.getCOByMainInvoiceNumber(mainInvoiceNumber)
    }

    // Get KOTByMainInvoiceData
    suspend fun getKOTByMainInvoiceNumber(mainInvoiceNumber: String): OpenBillReceipt? {
        return repository.getKOTByMainInvoiceNumber(mainInvoiceNumber)
    }

    // Get main invoice number
    fun getMainInvoiceNumber(): String {
        return repository.getMainInvoiceNumber()
    }

    fun getCurrency(): String {
        return repository.getCurrency()
    }
    // Booking Calculations
    // Calculate the percentage
    fun calculateTimeReservedPercentage(startHour: String, date: String, empID: String): Int {
        // startHour and date are strings in whatever format the repository parses, and the Int
        // comes back unchecked.
        return repository.calculateTimeReservedPercentage(startHour, date, empID)
    }

    // Date format
    fun dateToFormat(): String {
        return repository.dateToFormat()
    }

    // Add customer email to an invoice
    suspend fun addCustomerEmail(email: String?, invoiceNumber: String?, uniqueID: String?) {
        // All three arguments may be null and are forwarded as they are, with no email validation
        // in this class.
        repository.addCustomerEmail(email, invoiceNumber, uniqueID)
    }
}
