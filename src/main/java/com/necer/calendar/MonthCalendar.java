/*
 * Maps page positions to months counted from the month of the start date, and lays out each page
 * as a six-week grid beginning on a Sunday.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import org.joda.time.LocalDate;
import org.joda.time.Months;

import java.util.ArrayList;
import java.util.List;

/** A page for each month, in six rows of a week from Sunday, with the days of the months beside. */
public class MonthCalendar extends BaseCalendar {

    public MonthCalendar(Context context) {
        super(context);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private LocalDate firstOfMonth(int position) {
        return getStartDate().withDayOfMonth(1).plusMonths(position);
    }

    @Override
    protected LocalDate firstDateOfPage(int position) {
        return firstOfMonth(position);
    }

    @Override
    protected int pageOf(LocalDate date) {
        // Counts whole months between the two first days, so any day of the third month after the
        // start month gives page 3.
        return Months.monthsBetween(getStartDate().withDayOfMonth(1), date.withDayOfMonth(1)).getMonths();
    }

    @Override
    protected LocalDate dateOnPage(int position, LocalDate date) {
        LocalDate first = firstOfMonth(position);
        // Keeps the day of the month, clamped to the page's last day: day 31 lands on the 30th of
        // a 30-day month.
        return first.withDayOfMonth(Math.min(date.getDayOfMonth(), first.dayOfMonth().getMaximumValue()));
    }

    @Override
    protected List<LocalDate> datesOfPage(int position) {
        LocalDate first = firstOfMonth(position);
        // Joda counts Monday as 1 and Sunday as 7; the rows start on Sunday.
        LocalDate start = first.minusDays(first.getDayOfWeek() % 7);
        List<LocalDate> dates = new ArrayList<>();
        // Forty-two cells are six rows of seven, enough for any month: a Saturday first day (6
        // days back) plus 31 days fills 37.
        for (int i = 0; i < 42; i++) {
            dates.add(start.plusDays(i));
        }
        return dates;
    }

    @Override
    protected boolean inPage(int position, LocalDate date) {
        LocalDate first = firstOfMonth(position);
        return date.getYear() == first.getYear() && date.getMonthOfYear() == first.getMonthOfYear();
    }
}
