/*
 * Shows a dialog for picking days, hours and minutes, with a layout chosen by the mode number
 * given to the constructor, and passes the picks to a subclass through abstract callbacks.
 * onCreate sets up the window, then init finds the pickers, sets their ranges, hides or swaps
 * views for the mode and attaches listeners. The listeners copy each new picker value into the
 * days, hours and minutes fields, and OK passes those fields to duration before dismissing. In the
 * fourth mode, reaching the hour limit pins minutes to zero, and the AM/PM spinner reports
 * separately through amPm.
 */
package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import dranetia.NCPOS.R;

public abstract class TimeSetterDialog extends Dialog implements AdapterView.OnItemSelectedListener {

    /**
     * Mode numbers are compared against type in init and in the hour listener. A value with no
     * branch, such as daysHoursMinutes, leaves every picker visible with the default ranges.
     */
    private final int daysOnly = 1;
    private final int hoursMinutes = 2;
    private final int daysHoursMinutes = 3;
    private final int durationHoursMinutes = 4;
    private Context context;
    /**
     * These are the spinner entries; onItemSelected maps "AM" to 0 and every other entry to 1.
     */
    private String[] timeTypeList = {"AM", "PM "};
    /**
     * These hold the last values reported by the picker listeners. They start at 0 and are what OK
     * sends, so a picker the user never moved contributes 0.
     */
    private int days;
    private int hours;
    private int minutes;
    private int type;
    /**
     * These are used only in the fourth mode: maxDurationHours caps the hour picker and
     * maxDurationMinutes sets the first upper bound of the minute picker.
     */
    private int maxDurationHours;
    private int maxDurationMinutes;

    private LinearLayout daysLinearLayout, hoursLinearLayout, minuteLinearLayout, amPmLayout;
    private Spinner spinner;
    private NumberPicker dayNumberPicker, hourNumberPicker, minuteNumberPicker;
    private TextView okTextView, cancelTextView;

    public TimeSetterDialog(Context context, int type, int maxDurationHours, int maxDurationMinutes) {
        super(context);
        this.context = context;
        this.type = type;
        this.maxDurationHours = maxDurationHours;
        this.maxDurationMinutes = maxDurationMinutes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform rejects the
        // request; init needs the inflated layout for its findViewById lookups.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.time_setter_dialog_layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tra_black)));
        init();
    }

    private void init() {
        hourNumberPicker = findViewById(R.id.hours_picker);
        minuteNumberPicker = findViewById(R.id.minutes_picker);
        dayNumberPicker = findViewById(R.id.days_picker);

        daysLinearLayout = findViewById(R.id.day_layout);
        hoursLinearLayout = findViewById(R.id.hour_layout);
        minuteLinearLayout = findViewById(R.id.minute_layout);
        amPmLayout = findViewById(R.id.am_pm_layout);
        okTextView = findViewById(R.id.ok);
        cancelTextView = findViewById(R.id.cancel);
        spinner = findViewById(R.id.am_pm_spinner);
        spinner.setOnItemSelectedListener(TimeSetterDialog.this);
        ArrayAdapter<String> aa = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, timeTypeList);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        spinner.setAdapter(aa);
        dayNumberPicker.setMinValue(0);
        dayNumberPicker.setMaxValue(30);
        hourNumberPicker.setMinValue(0);
        hourNumberPicker.setMaxValue(12);
        minuteNumberPicker.setMinValue(0);
        minuteNumberPicker.setMaxValue(59);
        // In days-only mode the fields are repointed to disabled twins fixed at 0 to 0, so the
        // listeners below attach to those and hours and minutes stay 0.
        if (type == daysOnly) {
            hourNumberPicker.setVisibility(View.GONE);
            minuteNumberPicker.setVisibility(View.GONE);
            hourNumberPicker =findViewById(R.id.hours_picker_disable);
            minuteNumberPicker =findViewById(R.id.minutes_picker_disable);
            hourNumberPicker.setVisibility(View.VISIBLE);
            minuteNumberPicker.setVisibility(View.VISIBLE);
            hourNumberPicker.setMinValue(0);
            hourNumberPicker.setMaxValue(0);
            minuteNumberPicker.setMinValue(0);
            minuteNumberPicker.setMaxValue(0);
            hourNumberPicker.setEnabled(false);
            minuteNumberPicker.setEnabled(false);
            amPmLayout.setVisibility(View.GONE);
        } else if (type == hoursMinutes) {
            daysLinearLayout.setVisibility(View.GONE);
        } else if (type == durationHoursMinutes) {
            dayNumberPicker.setVisibility(View.GONE);
            dayNumberPicker = findViewById(R.id.days_picker_disable);
            dayNumberPicker.setVisibility(View.VISIBLE);
            dayNumberPicker.setMaxValue(0);
            dayNumberPicker.setMinValue(0);
            dayNumberPicker.setEnabled(false);
            spinner.setVisibility(View.GONE);
            hourNumberPicker.setMaxValue(maxDurationHours);
            minuteNumberPicker.setMaxValue(maxDurationMinutes);
        }

        dayNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                days = i1;
            }
        });
        hourNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // Choosing the top hour collapses minutes to 0..0, sets minutes to 0 and reports
                // minuteChange(0); any lower hour reopens minutes to 0..59. With limits of 5 and
                // 30, going from 4:45 to 5 gives 5:00, and going back to 4 allows 0 to 59.
                if (type == durationHoursMinutes) {
                    if (i1 == maxDurationHours) {
                        minuteNumberPicker.setMinValue(0);
                        minuteNumberPicker.setMaxValue(0);
                        minuteChange(0);
                        minutes = 0;
                    } else {
                        minuteNumberPicker.setMinValue(0);
                        minuteNumberPicker.setMaxValue(59);
                    }
                }
                hours = i1;
            }
        });
        minuteNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                minutes = i1;
            }
        });

        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are sent as stored, so a picker that is hidden or disabled in the
                // current mode contributes 0.
                duration(days, hours, minutes);
                dismiss();
            }
        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Of these hooks, this class calls minuteChange from the hour listener, duration from OK and
     * amPm from the spinner.
     */
    public abstract void dayChange(int day);

    public abstract void hourChange(int hour);

    public abstract void minuteChange(int minute);

    public abstract void duration(int day, int hours, int minute);

    public abstract void amPm(int a);


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItemPosition = parent.getItemAtPosition(position).toString();
        if (selectedItemPosition.equals("AM")) {
            amPm(0);
        } else {
            amPm(1);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }
}
