package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.norvenex.decorators.CurrentDateDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import dranetia.NCPOS.R;
import dranetia.shreyans.databinding.CalenderViewLayoutBinding;

/**
 * Month calendar for picking a reservation day. It opens on startDate (yyyy-MM-dd, today when it
 * cannot be read), marks today and puts a dot under each day in dates. Tapping a day closes the
 * dialog and calls onDaySelect with a 1-based month.
 */
public abstract class CalenderDialog extends Dialog {

    private final String startDate;
    private final ArrayList<Date> dates;

    public CalenderDialog(Context context, String startDate, ArrayList<Date> dates) {
        super(context);
        this.startDate = startDate;
        this.dates = dates;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CalenderViewLayoutBinding binding = CalenderViewLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Date selected = new Date();
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(startDate);
            if (parsed != null) selected = parsed;
        } catch (ParseException | NullPointerException ignored) {
        }
        binding.calendarView.setSelectedDate(selected);
        binding.calendarView.setCurrentDate(selected);
        binding.calendarView.addDecorator(new CurrentDateDecorator(getContext()));

        final HashSet<CalendarDay> markedDays = new HashSet<>();
        if (dates != null) {
            for (Date date : dates) {
                markedDays.add(CalendarDay.from(date));
            }
        }
        final int dotColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        binding.calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return markedDays.contains(day);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new DotSpan(5, dotColor));
            }
        });

        // CalendarDay months are 0-based, as in Calendar.
        binding.calendarView.setOnDateChangedListener((widget, day, isSelected) -> {
            dismiss();
            onDaySelect(day.getYear(), day.getMonth() + 1, day.getDay());
        });
    }

    public abstract void onDaySelect(int year, int month, int day);
}
