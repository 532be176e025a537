/*
 * Marks today's date in a MaterialCalendarView by drawing its label bold and 1.3 times larger. The
 * calendar calls shouldDecorate for each day and applies decorate only to the days that pass.
 */
package com.norvenex.decorators;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import dranetia.NCPOS.R;

public class CurrentDateDecorator implements DayViewDecorator {

    private Context context;
    private Drawable highlightDrawable;

    public CurrentDateDecorator(Context context){
        this.context = context;
        highlightDrawable = context.getResources().getDrawable(R.drawable.ic_outline_circle_12);
    }


    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Today's date is computed on every call and compared by equality with the day shown.
        if(day.equals(CalendarDay.today())){
            return true;
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {

        view.addSpan(new StyleSpan(Typeface.BOLD));
        // A factor of 1.3f makes the day label 30% larger than its normal size.
        view.addSpan(new RelativeSizeSpan(1.3f));
    }
}
