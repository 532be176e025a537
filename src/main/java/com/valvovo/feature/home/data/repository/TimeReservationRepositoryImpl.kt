/*
 * Builds the data for a booking screen, an hour-by-employee grid of booking cells, and wraps
 * database and singleton lookups behind the repository interface. Most suspend methods switch to
 * the IO dispatcher before touching storage. getBookingCells takes an employee list and an hour
 * list like those from getEmployeeList and getHourList and returns one row per hour, each holding
 * one cell per employee. Each cell gets a start and end Date, a reserved status and booking times
 * read from the database's order model.
 */
package com.valvovo.feature.home.data.repository

import com.norvenex.DTOs.CellReservedTimeDTO
import com.norvenex.adapter.BookingCell
import com.norvenex.adapter.Employe
import com.norvenex.adapter.Hour
import com.norvenex.util.DataBase
import com.norvenex.util.Utility
import com.valvovo.feature.home.domain.repository.TimeReservationRepository

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimeReservationRepositoryImpl @Inject constructor(
    private val dataBase: DataBase
) : TimeReservationRepository {

    /**
     * Both patterns must match the strings built in getBookingCells, so selectedDate has to be in
     * yyyy-MM-dd form or parsing fails.
     */
    private val dateTimeFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /**
     * A non-empty empId that resolves gives a one-element list; a null, empty or unknown id falls
     * back to the other-staff list.
     */
    override suspend fun getEmployeeList(empId: String?): List<Employe> = withContext(Dispatchers.IO) {
        if (!empId.isNullOrEmpty()) {
            val employe = dataBase.getEmploye(empId)
            if (employe != null) {
                listOf(employe)
            } else {
                dataBase.getOtherStaffList()
            }
        } else {
            dataBase.getOtherStaffList()
        }
    }

    /**
     * Both bounds are inclusive: 9 to 12 gives four Hour objects "9", "10", "11", "12", and a
     * start above the end gives an empty list. Hours are left unpadded; callers such as
     * getBookingCells pad them.
     */
    override suspend fun getHourList(startHour: Int, endHour: Int): List<Hour> = withContext(Dispatchers.IO) {
        val list = ArrayList<Hour>()
        for (i in startHour..endHour) {
            val hourObj = Hour()
            hourObj.hour = i.toString()
            list.add(hourObj)
        }
        list
    }

    override suspend fun getBookingCells(
        selectedDate: String,
        employeeList: List<Employe>,
        hourList: List<Hour>,
        empId: String?
    ): List<List<BookingCell>> = withContext(Dispatchers.IO) {
        val yList = ArrayList<List<BookingCell>>()

        for (hObj in hourList) {
            val xList = ArrayList<BookingCell>()
            for (eObj in employeeList) {
                // When empId is given, every column queries that one employee instead of its own
                // id.
                val sEmpID = if (!empId.isNullOrEmpty()) empId else eObj.id
                val bookingCell = BookingCell()

                // Position of this cell in the grid (employee column, hour row)
                bookingCell.empIndex = xList.size
                // A row is added to yList only after it is complete, so its size equals the
                // current row index.
                bookingCell.hourIndex = yList.size
                bookingCell.empId = sEmpID
                bookingCell.hour = hObj.hour

                var sHour = hObj.hour
                // Pads to the two digits the HH pattern and the database queries expect, e.g. "9"
                // becomes "09".
                if (sHour.length == 1) {
                    sHour = "0$sHour"
                }

                // This conversion sits outside the try block, so a non-numeric hour throws out of
                // getBookingCells.
                var hourInt = hObj.hour.toInt()
                val nextHourInt = hourInt + 1
                
                try {
                    var startStr = "$sHour:00:00"
                    bookingCell.cellStartDateTimeObj = dateTimeFormatter.parse("$selectedDate $startStr")

                    // Hour 23 ends at midnight of the next day; Calendar rolls the date over,
                    // including across month or year ends. Hour 9 simply ends at "10:00:00" on the
                    // same day.
                    if (nextHourInt == 24) {
                        val selDate = dateFormatter.parse(selectedDate)
                        val c = Calendar.getInstance()
                        c.time = selDate
                        c.add(Calendar.DAY_OF_YEAR, 1)
                        val newSelectedDate = dateFormatter.format(c.time)
                        bookingCell.cellEndDateTimeObj = dateTimeFormatter.parse("$newSelectedDate 00:00:00")
                    } else {
                        var nextHourStr = nextHourInt.toString()
                        if (nextHourInt < 10) {
                            nextHourStr = "0$nextHourInt"
                        }
                        val endStr = "$nextHourStr:00:00"
                        bookingCell.cellEndDateTimeObj = dateTimeFormatter.parse("$selectedDate $endStr")
                    }

                } catch (e: Exception) {
                    // A parse failure leaves the cell's start or end unset, but the cell is still
                    // built and added.
                    e.printStackTrace()
                }

                val customerOrderListModel = dataBase.getCustomerOrderListModel(sHour, selectedDate, sEmpID)
                val totTime = calculateTimeReservedPercentage(sHour, selectedDate, sEmpID)

                val dublicateBookingCellList = customerOrderListModel.dublivatelBookingCellList
                if (dublicateBookingCellList != null) {
                    // Each booking adds one entry to the parallel duration, end and start lists;
                    // mainInvoiceNumber is overwritten, so the last booking's value remains.
                    for (bcx in dublicateBookingCellList) {
                        bookingCell.durationList.add(bcx.duration)
                        bookingCell.endDateTime.add(bcx.endDateTimeStr)
                        bookingCell.startDateTime.add(bcx.startDateTimeStr)
                        bookingCell.mainInvoiceNumber = bcx.mainInvoiceNumber
                    }
                }

                // Any reserved amount above zero marks the cell as 1, otherwise 0.
                bookingCell.status = if (totTime > 0) 1 else 0

                val originalBookingCellList = customerOrderListModel.originalBookingCellList
                if (originalBookingCellList != null) {
                    for (bcx in originalBookingCellList) {
                        // Display times come from the original bookings, converted to 12-hour form
                        // by Utility.
                        val sEndDateTime = Utility.getTime12ByDateTime(bcx.endDateTimeStr)
                        bookingCell.displayEndTime.add(sEndDateTime)
                        val sStartDateTime = Utility.getTime12ByDateTime(bcx.startDateTimeStr)
                        bookingCell.displayStartTime.add(sStartDateTime)
                    }
                }

                xList.add(bookingCell)
            }
            yList.add(xList)
        }

        yList
    }

    override suspend fun isInvoiceBucketEmpty(): Boolean = withContext(Dispatchers.IO) {
        dataBase.isInvoiceBucketEmpty()
    }

    override suspend fun getReservedDates(empId: String): List<Date> = withContext(Dispatchers.IO) {
        val reservedDatesMap = dataBase.getReservedDates(empId)
        val list = ArrayList<Date>()
        
        // A null map from the database throws here. A range with equal start and end adds one
        // date; others expand via Utility.getDatesBetween, and overlapping ranges are not
        // deduplicated.
        for ((startDate, endDate) in reservedDatesMap!!) {
            if (startDate.time != endDate.time) {
                val dateList = Utility.getDatesBetween(startDate, endDate)
                list.addAll(dateList)
            } else {
                list.add(startDate)
            }
        }
        list
    }

    override suspend fun getCellReservedTimeList(hour: String, date: String, empId: String): List<CellReservedTimeDTO> = withContext(Dispatchers.IO) {
        // Padded the same way as in getBookingCells, e.g. "7" becomes "07".
        var inHour = hour
        if (inHour.length == 1) {
            inHour = "0$inHour"
        }
        dataBase.getCellReservedTimeList(inHour, date, empId)
    }

    override suspend fun getOpenBillReceipt(tempMainInvoiceNumber: String): com.norvenex.models.OpenBillReceipt? = withContext(Dispatchers.IO) {
        // The reservation times are attached only when a receipt is found; a missing receipt is
        // returned as null.
        val openBillReceipt = com.norvenex.util.DataBase2.getCOByMainInvoiceNumber(tempMainInvoiceNumber)
        if (openBillReceipt != null) {
            val timeList = com.norvenex.util.DataBase2.getReservationDataByMainInvoiceNumber(tempMainInvoiceNumber)
            openBillReceipt.setCoTimeDTO(timeList)
        }
        openBillReceipt
    }

    override suspend fun getCOByMainInvoiceNumber(mainInvoiceNumber: String): com.norvenex.models.OpenBillReceipt? = withContext(Dispatchers.IO) {
        com.norvenex.util.DataBase2.getCOByMainInvoiceNumber(mainInvoiceNumber)
    }

    override suspend fun getKOTByMainInvoiceNumber(mainInvoiceNumber: String): com.norvenex.models.OpenBillReceipt? = withContext(Dispatchers.IO) {
        com.norvenex.util.DataBase2.getKOTByMainInvoiceNumber(mainInvoiceNumber)
    }

    /**
     * Unlike the suspend methods, these read singletons directly on the caller's thread.
     */
    override fun getMainInvoiceNumber(): String {
        return com.norvenex.util.ReceiptDynamicData.getInstance().tempMainInvoiceNumber
    }

    override fun getCurrency(): String {
        return com.norvenex.util.ProfileData.getInstance().currency
    }

    /**
     * Passes this repository's database so the percentage is computed from the same source as the
     * grid.
     */
    override fun calculateTimeReservedPercentage(startHour: String, date: String, empID: String): Int {
        return com.norvenex.util.TimeUtility.calculateTimeReservedPercentage(startHour, date, empID, dataBase)
    }

    override fun dateToFormat(): String {
        return com.norvenex.util.ProfileData.getInstance().dateFormat
    }

    /**
     * No dispatcher switch here, so the write runs in the caller's context; note DataBase2 takes
     * the invoice number before the email.
     */
    override suspend fun addCustomerEmail(email: String?, invoiceNumber: String?, uniqueID: String?) {
        com.norvenex.util.DataBase2.addCustomerEmail(invoiceNumber, email, uniqueID)
    }
}
