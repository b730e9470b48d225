/*
 * Callback told the year and month a calendar page now shows.
 */
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

public interface OnCalendarPageChangedListener {

    void onCalendarChange(BaseCalendar baseCalendarView, int year, int month);

}
