package com.necer.painter;

import android.content.Context;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Makes and fills the view of each date cell: today, a date of the month (or week) shown, or a
 * date of the month before or after. The list holds the selected dates.
 */
public abstract class CalendarAdapter {

    /** A view drawn behind the month's cells, or null for none. */
    public View getCalendarBackgroundView(Context context) {
        return null;
    }

    public abstract View getCalendarItemView(Context context);

    public abstract void onBindToadyView(View view, LocalDate localDate, List<LocalDate> selectedDateList);

    public abstract void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> selectedDateList);

    public abstract void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> selectedDateList);
}
