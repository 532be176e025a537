/*
 * Fills a spreadsheet-style panel with employees across the top, hours down the left and
 * BookingCell items in the grid. Cell and top-row widths are worked out once in init from the
 * screen width and applied when views are created, depending on the employee-count flags. Binding
 * a cell asks the listener how many minutes of that hour are reserved for the date and employee,
 * turns that into a count of filled minute slots, and colours the cell by status, selection and
 * overlap with the open bill's time range. The setters only store the state that binding reads, so
 * changes appear only once cells are bound again.
 */
package com.valvovo.feature.home.presentation.timereservation

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter

import com.norvenex.DTOs.COTimeDTO
import com.norvenex.adapter.BookingCell
import com.norvenex.adapter.CellMinuteAdapter
import com.norvenex.adapter.Employe
import com.norvenex.adapter.Hour
import com.norvenex.decorators.SpacesItemDecoration
import com.norvenex.models.OpenBillReceipt

import dranetia.NCPOS.R

class TimeReservationAdapter(
    private val context: Context,
    private val activity: Activity,
    private val listener: TimeReservationListener,
    private var openBillReceipt: OpenBillReceipt?,
    var hasOneEmployee: Boolean,
    var hasTwoEmployee: Boolean,
    private var selectedDate: String
) : BaseExcelPanelAdapter<Employe, com.norvenex.adapter.Hour, BookingCell>(context) {

    /**
     * When true, green and light-blue highlighting of in-range cells is kept to cells whose empId
     * equals employeeID.
     */
    private var cellSelected = false
    private var employeeID: String? = null
    /**
     * Elapsed-realtime stamp of the last accepted click, shared by every cell, so a tap on any
     * cell within 600 ms of the last accepted one is ignored.
     */
    private var lastClickTime = 0L

    /**
     * Pixel widths set once in init and applied only while hasOneEmployee or hasTwoEmployee is
     * true.
     */
    private var cellWidthOneEmp = 0
    private var cellWidthTwoEmp = 0

    companion object {
        /**
         * Slot count of a fully reserved hour; drawableCountOfCell scales reserved minutes onto
         * 0..13, and binding treats exactly 13 as full.
         */
        private const val TIME_RESERVATION_CELL_RECYCLER_VIEW_MAX_ITEM_COUNT = 13
        private const val MINUTES_PER_HOUR = 60
    }

    init {
        // Pre-calculate cell widths from the screen width minus the left column
        val displayMetrics = DisplayMetrics()
        // Example: a 1080 px wide screen with a 120 px left column leaves 960 px, giving 960 for
        // one employee and 480 for two, with integer division dropping any odd pixel.
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val leftCellWidth = context.resources.getDimension(R.dimen.booking_left_cell_width).toInt()
        val availableWidth = displayMetrics.widthPixels - leftCellWidth

        cellWidthOneEmp = availableWidth
        cellWidthTwoEmp = availableWidth / 2
    }

    /**
     * onCellClicked gets the tapped cell after the click debounce; drawableCountOfCell treats the
     * Int from calculateTimeReservedPercentage as minutes out of 60.
     */
    interface TimeReservationListener {
        fun onCellClicked(cell: BookingCell)
        fun calculateTimeReservedPercentage(startHour: String, date: String, empID: String): Int
    }

    // ---------------- INNER HOLDERS ----------------

    inner class CellHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val startTime: TextView = itemView.findViewById(R.id.start_time)
        val endTime: TextView = itemView.findViewById(R.id.end_time)
        val dash: TextView = itemView.findViewById(R.id.dash)
        val cellMinuteRecyclerView: RecyclerView = itemView.findViewById(R.id.cell_minute_recycler)
        val cellContainer: LinearLayout = itemView.findViewById(R.id.pms_cell_container)

        init {
            // Minute slots inside a cell are stacked vertically.
            cellMinuteRecyclerView.layoutManager = LinearLayoutManager(context)
            val space = 1
            val spacesItemDecoration = object : SpacesItemDecoration(space) {
                override fun draw(outRect: Rect, view: View, parent: RecyclerView) {
                    // Only the first minute item gets a top inset of space pixels; every other
                    // item gets 0.
                    outRect.top = if (parent.getChildLayoutPosition(view) == 0) space else 0
                }
            }
            cellMinuteRecyclerView.addItemDecoration(spacesItemDecoration)
        }

        // Checks whether the cell lies in or partly overlaps the reserved time range
        fun isDateWithinRange(cell: BookingCell, coTimeDTO: COTimeDTO?): Boolean {
            // A missing receipt range or any missing start or end time makes the cell count as out
            // of range, so it is never highlighted.
            coTimeDTO ?: return false
            val cellStart = cell.cellStartDateTimeObj?.time ?: return false
            val cellEnd = cell.cellEndDateTimeObj?.time ?: return false
            val oldStart = coTimeDTO.startDateTimeObj?.time ?: return false
            // Example: for a range of 10:15–10:45, a cell of 10:00–11:00 matches only the last
            // case, while cells of 09:00–10:15 or 10:45–11:00 match none, because touching at an
            // end point is not an overlap.
            val oldEnd = coTimeDTO.endDateTimeObj?.time ?: return false

            // There are four matching cases. The cell lies inside [oldStart, oldEnd), the cell
            // starts before the range and ends inside it, the cell starts inside the range and
            // ends after it, or the cell covers the whole range.
            return (cellStart in oldStart..<oldEnd && cellEnd > oldStart && cellEnd <= oldEnd) ||
                    (cellStart < oldStart && cellStart < oldEnd && cellEnd > oldStart && cellEnd < oldEnd) ||
                    (cellStart > oldStart && cellStart < oldEnd && cellEnd > oldStart && cellEnd > oldEnd) ||
                    (cellStart <= oldStart && cellEnd >= oldEnd && cellStart < oldEnd && cellEnd > oldStart)
        }
    }

    inner class TopHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val employeeName: TextView = itemView.findViewById(R.id.txt_emp_name)
    }

    inner class LeftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val hour: TextView = itemView.findViewById(R.id.txt_hour)
        val root: View = itemView.findViewById(R.id.root)
    }

    // ---------------- ADAPTER OVERRIDES ----------------

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.booking_status_cell, parent, false)
        // The width is set only here at creation, so recycled holders keep the width from when
        // they were built even if the employee flags change later.
        applyPrecalculatedWidth(view)
        return CellHolder(view)
    }

    override fun onCreateTopViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.employe_cell, parent, false)
        applyPrecalculatedWidth(view)
        return TopHolder(view)
    }

    override fun onCreateLeftViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The hour column keeps its layout width and gets no precalculated width.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.hours_booking_left, parent, false)
        return LeftHolder(view)
    }

    override fun onCreateTopLeftView(): View {
        // Inflated with no parent, so the layout's root layout parameters are not applied.
        val view =
            LayoutInflater.from(context).inflate(R.layout.booking_status_cell, null)
        return view
    }

    override fun onBindCellViewHolder(holder: RecyclerView.ViewHolder, verticalPosition: Int, horizontalPosition: Int) {
        // A missing item or a holder of another type leaves the view as it was last bound.
        val bookingCell = getMajorItem(verticalPosition, horizontalPosition) ?: return
        val holderView = holder as? CellHolder ?: return

        holderView.cellContainer.tag = bookingCell
        // Holders are recycled, so the background is reset first; branches below that set no
        // colour leave it transparent.
        holderView.cellContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))

        holderView.cellContainer.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // Clicks closer than 600 ms to the last accepted one are dropped.
            if (now - lastClickTime > 600) {
                lastClickTime = now
                listener.onCellClicked(bookingCell)
            }
        }

        // Number of filled minute slots shown in this cell
        val drawableCount = drawableCountOfCell(bookingCell.hour, selectedDate, bookingCell.empId)
        // A new minute adapter is attached on every bind, showing drawableCount filled slots.
        holderView.cellMinuteRecyclerView.adapter = CellMinuteAdapter(context, drawableCount, false)

        // Colour the cell by reservation status and current selection
        if (bookingCell.status == 0) {
            // Status 0: an in-range cell turns green unless a different employee is selected,
            // while an out-of-range cell is white with faded start text.
            if (holderView.isDateWithinRange(bookingCell, openBillReceipt?.coTimeDTO)) {
                if (!cellSelected || bookingCell.empId == employeeID) {
                    holderView.cellContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                    holderView.startTime.setTextColor(ContextCompat.getColor(context, R.color.onPrimary))
                }
            } else {
                holderView.cellContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                holderView.startTime.setTextColor(ContextCompat.getColor(context, R.color.white_ash))
            }
            holderView.startTime.text = ""
        } else if (drawableCount != 0 && drawableCount != TIME_RESERVATION_CELL_RECYCLER_VIEW_MAX_ITEM_COUNT) {
            // Partly reserved (1 to 12 slots): highlighted green only when selection is on, this
            // is the selected employee and the cell overlaps the receipt range.
            holderView.startTime.text = ""
            if (cellSelected && bookingCell.empId == employeeID) {
                if (holderView.isDateWithinRange(bookingCell, openBillReceipt?.coTimeDTO)) {
                    holderView.cellContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                    holderView.startTime.setTextColor(ContextCompat.getColor(context, R.color.onPrimary))
                }
            }
        } else {
            // Fully reserved (or zero-count) cell: list the booked time ranges
            val rangeList = mutableListOf<String>()
            // Start and end times are paired by index, so the ranges are listed only when both
            // lists have the same length; otherwise the text stays empty.
            if (bookingCell.displayStartTime.size == bookingCell.displayEndTime.size) {
                for (i in bookingCell.displayStartTime.indices) {
                    rangeList.add("${bookingCell.displayStartTime[i]} - ${bookingCell.displayEndTime[i]}")
                }
            }
            holderView.startTime.text = rangeList.joinToString("\n")
            holderView.startTime.setTextColor(ContextCompat.getColor(context, R.color.onPrimary))

            // Light blue marks an in-range cell when no selection is active or this employee is
            // the selected one; any other case gets the charge_btn_active colour.
            val isSelectedStatus = cellSelected && bookingCell.empId == employeeID
            val dateWithinRange = holderView.isDateWithinRange(bookingCell, openBillReceipt?.coTimeDTO)

            if (isSelectedStatus && dateWithinRange || (!cellSelected && dateWithinRange)) {
                holderView.cellContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.light_blue))
            } else {
                holderView.cellContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.charge_btn_active))
            }
        }
    }

    override fun onBindTopViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val employee = getTopItem(position) ?: return
        if (holder is TopHolder) {
            holder.employeeName.text = employee.name
        }
    }

    override fun onBindLeftViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hourItem = getLeftItem(position) ?: return
        if (holder !is LeftHolder) return

        // Non-numeric hours fall back to 0 and show "12 AM"; for example "13" shows "1 PM", "12"
        // shows "12 PM" and "9" shows "9 AM".
        val hourInt = hourItem.hour.toIntOrNull() ?: 0
        val (number, amPm) = when {
            hourInt in 1..11 -> hourInt.toString() to "AM"
            hourInt == 12    -> "12" to "PM"
            hourInt == 0     -> "12" to "AM"
            else             -> (hourInt - 12).toString() to "PM"
        }
        holder.hour.text = "$number $amPm"
    }

    /**
     * The setters only assign fields; nothing is redrawn until cells are bound again.
     */
    fun setOpenBillReceipt(openBillReceipt: OpenBillReceipt?) {
        this.openBillReceipt = openBillReceipt
    }

    fun setCellSelected(status: Boolean) {
        cellSelected = status
    }

    fun setEmployeeID(value: String?) {
        employeeID = value
    }

    fun setSelectedDate(value: String) {
        selectedDate = value
    }

    /**
     * Only views created afterwards pick up the new width, and if both flags are true the
     * one-employee width wins.
     */
    fun setHasEmployee(hasOne: Boolean, hasTwo: Boolean) {
        hasOneEmployee = hasOne
        hasTwoEmployee = hasTwo
    }

    // ---------------- HELPERS ----------------

    private fun drawableCountOfCell(
        startHr: String,
        date: String,
        empId: String
    ): Int {
        // Example: 30 minutes gives 13*30/60 = 6.5, truncated to 6 slots; 3 minutes gives 0.65,
        // which truncates to 0 and is raised to 1 so any reservation stays visible; 60 minutes
        // gives all 13.
        val minutes = listener.calculateTimeReservedPercentage(startHr, date, empId)
        val full = ((TIME_RESERVATION_CELL_RECYCLER_VIEW_MAX_ITEM_COUNT * minutes) / MINUTES_PER_HOUR.toFloat()).toInt()
        return if (full == 0 && minutes != 0) 1 else full
    }

    private fun applyPrecalculatedWidth(layout: View) {
        // Falls back to WRAP_CONTENT parameters when the inflated view has none; with neither
        // employee flag set, the width is left unchanged.
        val cellParams = layout.layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        when {
            hasOneEmployee -> cellParams.width = cellWidthOneEmp
            hasTwoEmployee -> cellParams.width = cellWidthTwoEmp
        }
        layout.layoutParams = cellParams
    }
}
