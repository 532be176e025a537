/*
 * Shows a dialog where the user picks a start minute within a booking cell's hour and a duration
 * in days, hours and minutes, then turns that choice into start and end date-times. On creation it
 * reads the cell and the saved picker values from the activity-scoped TimeReservationViewModel,
 * marks minutes that are already booked in red, and writes every picker change back through
 * updateTimePickerState so a re-created dialog restores them. Confirm computes the total duration,
 * builds a COTimeDTO and a comma-separated list of booked hours, hands them to the view model and
 * dismisses. Dismissal clears the view model's cell unless the activity is only being re-created.
 */
package com.valvovo.feature.home.presentation.timereservation

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.norvenex.DTOs.COTimeDTO
import com.norvenex.util.Utility
import com.valvovo.core.util.BaseDialogFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import dranetia.NCPOS.R

class ReservationTimePickDialog : BaseDialogFragment() {
    private lateinit var viewModel: TimeReservationViewModel
    /**
     * Minutes of the cell's hour that existing bookings occupy. It is filled once in onViewCreated
     * and only queried with contains, so repeated entries do no harm.
     */
    private val bookedTimeList = ArrayList<Int>()
    /**
     * Duration parts taken from the pickers at confirm time and adjusted there before they go into
     * the COTimeDTO.
     */
    private var durationHourTemp = 0
    private var durationMinutesTemp = 0
    /**
     * Start hour and start minute. startTimePick follows the minute picker through its listener.
     */
    private var startHourOfDay = 0
    private var startTimePick = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps cannot close the dialog, so only the buttons dismiss it.
        setCancelable(false)
        return inflater.inflate(R.layout.time_duration_picker_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to the activity, so the dialog shares state with the screen
        // that opened it, and that state outlives this fragment.
        viewModel = ViewModelProvider(requireActivity()).get(TimeReservationViewModel::class.java)

        val uiState = viewModel.uiState.value
        val timePickState = viewModel.timePickUiState.value
        // With no cell the method stops here, before any listener or picker range is set.
        val bookingCell = timePickState.cell ?: return

        val dateForTimePicker = uiState.selectedDate

        val startTimeHourLabel = view.findViewById<TextView>(R.id.start_time_hour)
        val startTimeAMPMLabel = view.findViewById<TextView>(R.id.start_time_AMPM)
        val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)
        val btnCancel = view.findViewById<Button>(R.id.cancel)
        
        val minutePicker = view.findViewById<NumberPicker>(R.id.minutes_picker)
        val endDayPicker = view.findViewById<NumberPicker>(R.id.pick_end_time_days)
        val endHourPicker = view.findViewById<NumberPicker>(R.id.pick_end_time_hour)
        val endMinutePicker = view.findViewById<NumberPicker>(R.id.pick_end_time_minutes)

        // Blocks focus on each picker's inner text field, so values change only by scrolling and
        // not by typing.
        minutePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        endDayPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        endHourPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        endMinutePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        btnCancel.setOnClickListener { dismiss() }

        // Initial setup from cell data
        val hour = bookingCell.hour
        // A non-numeric hour falls back to 0, which displays as 12 AM.
        val hourCalVal = hour.toIntOrNull() ?: 0
        var HourForView: String
        var AMPMForView: String
        // Converts the 24-hour value to a 12-hour label: 15 gives 3 PM, 12 gives 12 PM and 0 gives
        // 12 AM.
        when {
            hourCalVal in 1..11 -> {
                HourForView = hourCalVal.toString()
                AMPMForView = "AM"
            }
            hourCalVal == 12 -> {
                HourForView = "12"
                AMPMForView = "PM"
            }
            hourCalVal == 0 -> {
                HourForView = "12"
                AMPMForView = "AM"
            }
            else -> {
                HourForView = (hourCalVal - 12).toString()
                AMPMForView = "PM"
            }
        }

        // Collect booked time range
        if (bookingCell.startDateTime.size == bookingCell.endDateTime.size) {
            for (i in bookingCell.startDateTime.indices) {
                val selectedTimeRange = Utility.getDuration(
                    bookingCell.hour,
                    bookingCell.startDateTime[i],
                    bookingCell.endDateTime[i]
                )
                // The result is read as a "min,max" pair of minutes. Entries that do not parse as
                // two integers are skipped.
                val range = selectedTimeRange.split(",")
                if (range.size >= 2) {
                    val min = range[0].toIntOrNull()
                    val max = range[1].toIntOrNull()
                    if (min != null && max != null) {
                        // When max is not above min, the range runs to the end of the hour:
                        // "45,10" marks 45 through 59, while "10,20" marks 10 through 20
                        // inclusive.
                        if (max - min > 0) {
                            bookedTimeList.addAll(min..max)
                        } else {
                            bookedTimeList.addAll(min until 60)
                        }
                    }
                }
            }
        }

        startTimeAMPMLabel.text = AMPMForView
        startTimeHourLabel.text = HourForView

        // Colors the minute picker red when the chosen start minute is already booked, and black
        // otherwise.
        val updateColors = {
            Utility.setNumberPickerTextColor(
                minutePicker,
                if (bookedTimeList.contains(minutePicker.value)) Color.RED else Color.BLACK
            )
        }

        // Saves all four picker values in the view model, where they are read back as
        // timePickState when the dialog is rebuilt.
        val pushVmState = {
            viewModel.updateTimePickerState(
                startTime = minutePicker.value,
                endDays = endDayPicker.value,
                endHour = endHourPicker.value,
                endMinutes = endMinutePicker.value
            )
        }

        // Minute picker
        minutePicker.maxValue = 59
        minutePicker.minValue = 0
        minutePicker.value = timePickState.startTime

        // End Hour picker
        endHourPicker.maxValue = 24 - hourCalVal
        endHourPicker.minValue = 0
        endHourPicker.value = timePickState.endHour

        // End Minute picker
        endMinutePicker.maxValue = 59
        endMinutePicker.minValue = 0
        endMinutePicker.value = timePickState.endMinutes

        // End Days picker
        endDayPicker.minValue = 0
        // Durations may add up to 30 whole days.
        endDayPicker.maxValue = 30
        endDayPicker.value = timePickState.endDays

        updateColors()

        // Kept in fields so the confirm handler has the current start even if the minute picker
        // never changes.
        startHourOfDay = hourCalVal
        startTimePick = minutePicker.value

        minutePicker.setOnValueChangedListener { _, _, newVal ->
            startTimePick = newVal
            updateColors()
            pushVmState()
        }

        endDayPicker.setOnValueChangedListener { _, _, _ -> pushVmState() }
        endHourPicker.setOnValueChangedListener { _, _, _ -> pushVmState() }
        endMinutePicker.setOnValueChangedListener { _, _, _ -> pushVmState() }

        btnConfirm.setOnClickListener {
            durationHourTemp = endHourPicker.value
            durationMinutesTemp = endMinutePicker.value

            // Hours reaching midnight from the start hour become one hour less and 59 minutes
            if (startHourOfDay + durationHourTemp == 24) {
                durationHourTemp -= 1
                durationMinutesTemp = 59
            }

            viewModel.onCellSelected(true)
            viewModel.onAlreadyBooked(false)

            var dayVal = endDayPicker.value
            val totDuration: Int
            // The total duration in minutes is chosen by case. With 0 days, 2 h 30 m gives 150.
            if (dayVal == 0) {
                totDuration = durationHourTemp * 60 + durationMinutesTemp
            } else if (dayVal > 0 && durationHourTemp == 0 && durationMinutesTemp == 0) {
                // Whole days are stored as the previous day plus 23:59
                dayVal--
                durationHourTemp = 23
                durationMinutesTemp = 59
                // Example: 2 days with 0 h 0 m becomes 1 day plus 23:59, so 1440 + 1439 = 2879
                // minutes.
                totDuration = dayVal * 24 * 60 + 23 * 60 + 59
            } else {
                // Example: 1 day, 3 h and 10 m gives 1440 + 180 + 10 = 1630.
                totDuration = dayVal * 24 * 60 + durationHourTemp * 60 + durationMinutesTemp
            }
            viewModel.updateAppointmentDuration(totDuration.toString())

            // The start as minutes past midnight of the selected date: 9:05 gives 545.
            val totalStartMin = startHourOfDay * 60 + startTimePick
            val totalMin = totalStartMin + totDuration

            // totalMin counts from midnight of the start date: its whole days move the end date
            // and the rest is the end time. Example: 22:15 plus 150 minutes gives 1485, so the end
            // is the next day at 00:45.
            val fHour = totalMin / 60 % 24
            val fMin = totalMin % 60

            val startTime =
                "$startHourOfDay:$startTimePick:00"

            val startDateTime = "$dateForTimePicker ${Utility.convertTimeToStandedType(startTime)}"
            // Passes the count of whole days in totalMin, for example 2 for 3000 minutes, together
            // with the start date to build the end date.
            val endDateTime = "${
                Utility.calculateEndDate(
                    totalMin / (24 * 60),
                    dateForTimePicker
                )
            } ${Utility.convertTimeToStandedType("$fHour:$fMin:00")}"

            // Hours are read back from the built date-time strings and feed the booked-hour list
            // below.
            val startHour = Utility.getHourByDateTime(startDateTime).toInt()
            var endHour = Utility.getHourByDateTime(endDateTime).toInt()

            val dto = COTimeDTO().apply {
                durationHour = durationHourTemp
                durationMinute = durationMinutesTemp
                setStartHour(startHourOfDay)
                setEndHour(fHour)
                setEndMinute(fMin)
                setStartDate(startDateTime)
                setEndDate(endDateTime)
                // Parsing uses the calling thread's own formatter. A ParseException only prints
                // its trace and skips the remaining date-object setters, while the string dates
                // stay set.
                try {
                    val sdf = dateTimeFormatter.get()
                    if (sdf != null) {
                        setStartDateTimeObj(sdf.parse(startDateTime))
                        setEndDateTimeObj(sdf.parse(endDateTime))
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            viewModel.updateCOTimeDTO(dto)

            val endTempMin = Utility.getMinutesByDateTime(endDateTime)
            // An end exactly on the hour does not occupy that hour, so a 9:00 to 12:00 booking
            // lists 09,10,11.
            if (endTempMin == "00" || endTempMin == "0") {
                endHour--
            }
            // Builds two-digit hours joined by commas, starting from the start hour.
            val strBookingHours = StringBuilder(startHour.toString().padStart(2, '0'))
            for (i in (startHour + 1)..endHour) {
                strBookingHours.append(",")
                    .append(i.toString().padStart(2, '0'))
            }

            viewModel.updateBookingHours(strBookingHours)

            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // During a configuration change the dialog is re-created, so the cell is kept for the new
        // instance. Otherwise it is cleared.
        if (activity != null && !activity!!.isChangingConfigurations) {
            viewModel.setTimePickerCell(null)
        }
    }

    companion object {
        const val TAG = "ReservationTimePickDialog"

        /**
         * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
         * Locale.ENGLISH keeps parsing independent of the device locale.
         */
        private val dateTimeFormatter = object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            }
        }
    }
}
