package com.necer.calendar;

import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarAdapter;
import com.necer.painter.InnerPainter;

/** What a calendar, a single one or the folding one, lets its screen do. */
public interface ICalendar {

    void setSelectedMode(SelectedModel selectedModel);

    void setCalendarAdapter(CalendarAdapter calendarAdapter);

    void setOnCalendarChangedListener(OnCalendarChangedListener listener);

    /** Dates as "yyyy-MM-dd": the pages span this interval. */
    void setDateInterval(String startFormatDate, String endFormatDate);

    /** Shows and selects the date ("yyyy-MM-dd"). */
    void jumpDate(String formatDate);

    void toToday();

    void toLastPager();

    void toNextPager();

    /** Redraws every cell, after the marks or the adapter's data changed. */
    void notifyCalendar();

    /** The painter that keeps the marked dates (an InnerPainter). */
    InnerPainter getCalendarPainter();
}
