/*
 * Maps page positions to weeks counted from the Sunday on or before the start date, each page
 * holding that week's seven days.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/** A page for each week, Sunday to Saturday. */
public class WeekCalendar extends BaseCalendar {

    public WeekCalendar(Context context) {
        super(context);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static LocalDate sundayOf(LocalDate date) {
        // Monday is 1 in Joda, so it steps back one day; Sunday is 7, and 7 % 7 = 0 keeps it.
        return date.minusDays(date.getDayOfWeek() % 7);
    }

    @Override
    protected LocalDate firstDateOfPage(int position) {
        return sundayOf(getStartDate()).plusWeeks(position);
    }

    @Override
    protected int pageOf(LocalDate date) {
        // Both ends are Sundays, so the day count is a whole multiple of seven.
        return Days.daysBetween(sundayOf(getStartDate()), sundayOf(date)).getDays() / 7;
    }

    @Override
    protected LocalDate dateOnPage(int position, LocalDate date) {
        // Keeps the weekday: a Thursday (4) goes to the page's Sunday plus 4 days.
        return firstDateOfPage(position).plusDays(date.getDayOfWeek() % 7);
    }

    @Override
    protected List<LocalDate> datesOfPage(int position) {
        List<LocalDate> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dates.add(firstDateOfPage(position).plusDays(i));
        }
        return dates;
    }

    @Override
    protected boolean inPage(int position, LocalDate date) {
        return true;
    }
}
