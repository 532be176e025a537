/*
 * Lets the user pick a start minute within a booking cell's hour and a duration in days, hours and
 * minutes, then reports the resulting time range through abstract callbacks. onCreate converts the
 * cell's 24-hour value for a 12-hour display and marks the minutes of that hour already taken by
 * the cell's existing bookings in red. On confirm it folds the duration into total minutes, builds
 * start and end date-time strings, and fills a COTimeDTO. It then calls cellSelected,
 * cellAlreadyBooked, appointmentDuration, setData, setAdapter and setString in that order before
 * dismissing.
 */
package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.norvenex.DTOs.COTimeDTO;
import com.norvenex.adapter.BookingCell;
import com.norvenex.util.Utility;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dranetia.NCPOS.R;

/**
 * Subclasses in the same package must implement all six package-private callbacks that confirm
 * invokes.
 */
public abstract class ReservationTimePickDialog extends Dialog {
    private String selectedDate, endDateTime, dueDateTime;
    /**
     * END_HOUR bounds the duration-hours picker. finalTime1 is the cell's start hour on a 24-hour
     * scale, copied from temp once parsing is done.
     */
    private int END_HOUR, finalTime1;
    /**
     * Minutes of the cell's hour, from 0 to 59, that overlap an existing booking; they are used
     * only to colour the minute picker.
     */
    private final List<Integer> bookedTimeList = new ArrayList<>();
    private int durationF = 0;
    /**
     * Single-element arrays act as holders that the listeners write into. The start minute stays 0
     * if the picker is never moved.
     */
    private final int startTimePick[] = {0};
    private StringBuilder sb;
    private final int durationHourTemp[] = {0};
    private final int durationMinutesTemp[] = {0};
    private BookingCell cell;

    public ReservationTimePickDialog(Context context, BookingCell cell, int END_HOUR, String selectedDate) {
        super(context);
        this.cell = cell;
        this.END_HOUR = END_HOUR;
        this.selectedDate = selectedDate;
    }

    abstract void cellAlreadyBooked(boolean isBooked);

    abstract void cellSelected(boolean isSelected);

    abstract void setAdapter();

    abstract void setData(COTimeDTO cot);

    abstract void setString(StringBuilder string);

    abstract void appointmentDuration(String string);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.time_duration_picker_dialog);
        setCancelable(false);
        TextView startTimeHour = findViewById(R.id.start_time_hour);
        Button btnConfirm = findViewById(R.id.btnConfirm);
        TextView startTime_AM = findViewById(R.id.start_time_AMPM);
        NumberPicker startTimeMunites = findViewById(R.id.minutes_picker);
        NumberPicker endTimeDays = findViewById(R.id.pick_end_time_days);
        NumberPicker endTimeMinutes = findViewById(R.id.pick_end_time_minutes);
        NumberPicker endTimeHour = findViewById(R.id.pick_end_time_hour);
        startTimeMunites.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        endTimeDays.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        endTimeHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        endTimeMinutes.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        endTimeDays.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        Button cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        int temp = 0;

        try {
            // If cell.hour is not a number, temp stays 0 and the cell is handled as midnight, 12
            // AM.
            temp = Integer.parseInt(cell.hour);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String startTimeHour1;
        String START_AM_PM;
        // The hour is converted for display: 0 becomes 12 AM, 9 becomes 9 AM, 12 becomes 12 PM and
        // 15 becomes 3 PM.
        if (temp < 12 && temp != 0) {
            startTimeHour1 = temp + "";
            START_AM_PM = "AM";
        } else if (temp == 12) {
            startTimeHour1 = temp + "";
            START_AM_PM = "PM";
        } else if (temp == 0) {
            startTimeHour1 = "12";
            START_AM_PM = "AM";
        } else {
            startTimeHour1 = (temp - 12) + "";
            START_AM_PM = "PM";
        }
        // Start and end lists are paired by index, so bookings are marked only when both lists
        // have the same length.
        if (cell.startDateTime.size() == cell.endDateTime.size()) {
            for (int i = 0; i < cell.startDateTime.size(); i++) {

                // getDuration's result is split on a comma into two integers, used as start and
                // end minutes within this hour.
                List<String> startTimeList = Arrays.asList(Utility.getDuration(cell.hour, cell.startDateTime.get(i), cell.endDateTime.get(i)).split(","));
                int bookedStart = Integer.parseInt(startTimeList.get(0));
                int bookedEnd = Integer.parseInt(startTimeList.get(1));
                // When end is greater than start the range is inclusive, so 10,25 marks 10 to 25.
                // Otherwise marking runs from start to 59, so 45,10 and 30,30 mark 45 to 59 and 30
                // to 59.
                if (bookedEnd - bookedStart > 0) {
                    for (int j = bookedStart; j <= bookedEnd; j++) {

                        bookedTimeList.add(j);
                    }
                } else {
                    for (int j = bookedStart; j < 60; j++) {
                        bookedTimeList.add(j);
                    }
                }
            }
        }

        for (int i = 0; i < cell.durationList.size(); i++) {
            durationF = durationF + Integer.parseInt(cell.durationList.get(i));
        }


        startTime_AM.setText(START_AM_PM);
        startTimeHour.setText(startTimeHour1);

        startTimeMunites.setMaxValue(59);
        startTimeMunites.setMinValue(0);

        // The most duration hours allowed is END_HOUR + 1 - start hour; for example END_HOUR 22
        // and a start at 18 allow 0 to 5, with 1 as the default.
        endTimeHour.setMaxValue(END_HOUR + 1 - temp);
        endTimeHour.setMinValue(0);
        endTimeHour.setValue(1);

        endTimeMinutes.setMaxValue(59);
        endTimeMinutes.setMinValue(0);

        endTimeDays.setMinValue(0);
        endTimeDays.setMaxValue(30);

        // The minute picker starts at 0, so its first colour depends on whether minute 0 is
        // booked.
        if (bookedTimeList.contains(0)) {
            Utility.setNumberPickerTextColor(startTimeMunites, Color.RED);
        } else {
            Utility.setNumberPickerTextColor(startTimeMunites, Color.BLACK);
        }

        finalTime1 = temp;

        startTimeMunites.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // Booked minutes only turn the text red; confirm does not look at bookedTimeList.
                startTimePick[0] = startTimeMunites.getValue();

                if (bookedTimeList.contains(startTimePick[0])) {

                    Utility.setNumberPickerTextColor(numberPicker, Color.RED);
                } else {
                    Utility.setNumberPickerTextColor(numberPicker, Color.BLACK);
                }

            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                durationHourTemp[0] = endTimeHour.getValue();
                durationMinutesTemp[0] = endTimeMinutes.getValue();
                // A duration that would end exactly at 24:00 is shortened to one minute before
                // midnight. For example, a start at 20 with 4 hours becomes 3 hours 59 minutes,
                // whatever minutes were picked.
                if (durationHourTemp[0] + finalTime1 == 24) {
                    durationHourTemp[0] = durationHourTemp[0] - 1;
                    durationMinutesTemp[0] = 59;

                }
                cellSelected(true);

                cellAlreadyBooked(false);

                int duration2;
                int days = endTimeDays.getValue();
                // With days at 0, duration is hours × 60 + minutes. A whole number of days with
                // zero hours and minutes becomes one day fewer plus 23:59, so 2 days gives 1440 +
                // 1380 + 59 = 2879 minutes. Any other mix adds days × 1440.
                if (days == 0) {
                    duration2 = (durationHourTemp[0] * 60) + durationMinutesTemp[0];
                } else if (days > 0 && durationHourTemp[0] == 0 && durationMinutesTemp[0] == 0) {
                    days = days - 1;
                    durationHourTemp[0] = 23;
                    durationMinutesTemp[0] = 59;
                    duration2 = (days * 24 * 60) + (durationHourTemp[0] * 60) + durationMinutesTemp[0];
                } else {
                    duration2 = ((days) * 24 * 60) + (durationHourTemp[0] * 60) + durationMinutesTemp[0];
                }


                appointmentDuration("" + duration2);

                // End is counted in minutes from midnight of the start day. A start at 14 with
                // minute 30 and a 90-minute duration gives 960, so eh is 16 and em is 0. With
                // days, eh goes past 23, and the end date comes separately from calculateEndDate.
                int endHour = (finalTime1 * 60) + startTimePick[0] + duration2;

                int eh = endHour / 60;

                int em = endHour % 60;

                dueDateTime = selectedDate + " " + Utility.convertTimeToStandedType(finalTime1 + ":" + startTimePick[0] + ":00");
                endDateTime = Utility.calculateEndDate(days, selectedDate) + " " + Utility.convertTimeToStandedType(eh + ":" + em + ":00");


                int a = Integer.parseInt(Utility.getHourByDateTime(dueDateTime));
                int b = Integer.parseInt(Utility.getHourByDateTime(endDateTime));


                COTimeDTO cot = new COTimeDTO();
                cot.setDurationHour(durationHourTemp[0]);
                cot.setDurationMinute(durationMinutesTemp[0]);
                cot.setStartHour(finalTime1);
                cot.setEndHour(eh);
                cot.setEndMinute(em);
                cot.setStartDate(dueDateTime);
                cot.setEndDate(endDateTime);
                try {
                    // If parsing fails, the stack trace is printed and the date objects are not
                    // set, but the DTO is still passed on.
                    cot.setStartDateTimeObj(TimeReservationDialog.dateTimeFormatter.parse(dueDateTime));
                    cot.setEndDateTimeObj(TimeReservationDialog.dateTimeFormatter.parse(endDateTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                setData(cot);
                setAdapter();

                // An end exactly on the hour leaves that hour out. For example, 14:30 to 16:00
                // gives a = 14 and b = 15.
                if (Utility.getMinutesByDateTime(endDateTime).equals("00") || Utility.getMinutesByDateTime(endDateTime).equals("0")) {
                    b = b - 1;
                }

                String c = String.valueOf(a);
                if (c.length() == 1) {
                    c = "0" + c;
                }
                sb = new StringBuilder(c);
                // Lists every hour from a through b as two digits, so a = 9 and b = 11 gives
                // "09,10,11". If b is less than a + 1, only the start hour is sent.
                for (int i = a + 1; i <= b; i++) {
                    String d = String.valueOf(i);
                    if (d.length() == 1) {
                        sb.append(",").append("0" + d);
                    } else {
                        sb.append(",").append(d);
                    }
                }
                setString(sb);
                dismiss();


            }
        });
    }
}
