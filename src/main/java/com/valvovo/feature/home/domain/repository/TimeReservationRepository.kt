/*
 * Declares the data for a time-reservation grid. Employee and hour lists feed getBookingCells,
 * which returns rows of booking cells for a date. Per-cell reserved times and a reserved
 * percentage come from an hour, a date and an employee id. Other members look up reserved dates
 * and open-bill receipts by invoice number, and store a customer email.
 */
package com.valvovo.feature.home.domain.repository

import com.norvenex.DTOs.CellReservedTimeDTO
import com.norvenex.adapter.BookingCell
import com.norvenex.adapter.Employe
import com.norvenex.adapter.Hour
import com.norvenex.models.OpenBillReceipt
import java.util.Date

interface TimeReservationRepository {
    suspend fun getEmployeeList(empId:String?): List<Employe>
    /**
     * Hours are bounded by an Int start and end.
     */
    suspend fun getHourList(startHour: Int, endHour: Int): List<Hour>
    fun dateToFormat(): String
    suspend fun getReservedDates(empId:String): List<Date>
    /**
     * The open-bill lookups here are nullable, so callers must handle an invoice number with no
     * receipt.
     */
    suspend fun getOpenBillReceipt(tempMainInvoiceNumber: String): OpenBillReceipt?
    fun getMainInvoiceNumber(): String
    suspend fun getCOByMainInvoiceNumber(mainInvoiceNumber: String): OpenBillReceipt?
    suspend fun getKOTByMainInvoiceNumber(mainInvoiceNumber: String): OpenBillReceipt?
    suspend fun isInvoiceBucketEmpty(): Boolean
    fun getCurrency(): String
    /**
     * This takes employee and hour lists already loaded, such as those from getEmployeeList and
     * getHourList, so those come first. It returns a nested list of cells.
     */
    suspend fun getBookingCells(
        selectedDate: String,
        employeeList: List<Employe>,
        hourList: List<Hour>,
        empId: String?
    ): List<List<BookingCell>>
    /**
     * This call is synchronous and returns an Int, with the start hour and date passed as Strings.
     */
    fun calculateTimeReservedPercentage(
        startHour: String,
        date: String,
        empID: String
    ): Int
    suspend fun getCellReservedTimeList(
        hour: String,
        date: String,
        empId: String
    ): List<CellReservedTimeDTO>
    suspend fun addCustomerEmail(email: String?, invoiceNumber: String?, uniqueID: String?)
}
