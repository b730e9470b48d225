/*
 * Hosts a month calendar and a week calendar in one vertical layout and shows one of them at a
 * time, chosen by calendarState. Settings such as mode, adapter, interval and redraws go to both,
 * while jumps and page turns go only to the shown one. One relay listener sits on both calendars.
 * It drops events from the hidden one, makes the hidden one jump to the date the shown one
 * selected, and passes the event on to the screen's listener.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarAdapter;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

/**
 * A calendar that folds: it shows the whole month, or only the week of the selected date. Both
 * calendars share the adapter, the marks and the selection; the one shown reports changes.
 */
public class Miui10Calendar extends LinearLayout implements ICalendar {
    private final MonthCalendar monthCalendar;
    private final WeekCalendar weekCalendar;
    /**
     * One painter for both calendars, so marks set through getCalendarPainter show in month and
     * week alike; it is given this view so setPointList redraws both.
     */
    private final InnerPainter innerPainter = new InnerPainter(this);
    /**
     * Starts at MONTH to match the constructor, which hides the week calendar; shown() relies on
     * this field and the visibility agreeing.
     */
    private CalendarState calendarState = CalendarState.MONTH;
    private OnCalendarChangedListener onCalendarChangedListener;

    public Miui10Calendar(Context context) {
        this(context, null);
    }

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthCalendar = new MonthCalendar(context);
        weekCalendar = new WeekCalendar(context);
        monthCalendar.usePainter(innerPainter);
        weekCalendar.usePainter(innerPainter);
        addView(monthCalendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(weekCalendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekCalendar.setVisibility(View.GONE);
        OnCalendarChangedListener relay = new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                // Events from the hidden calendar are dropped, so only the shown one drives the
                // sync and the screen's listener.
                if (baseCalendar != shown()) {
                    return;
                }
                // The hidden calendar follows the selection of the one shown.
                BaseCalendar other = baseCalendar == monthCalendar ? weekCalendar : monthCalendar;
                // The relay is taken off the hidden calendar during its jump, so any change event
                // that jump raises does not come back here; a null date (nothing selected) leaves
                // the hidden calendar as it was.
                if (localDate != null) {
                    other.listen(null);
                    other.jumpDate(localDate.toString());
                    other.listen(this);
                }
                if (onCalendarChangedListener != null) {
                    onCalendarChangedListener.onCalendarChange(baseCalendar, year, month, localDate);
                }
            }
        };
        monthCalendar.listen(relay);
        weekCalendar.listen(relay);
    }

    private BaseCalendar shown() {
        return calendarState == CalendarState.MONTH ? monthCalendar : weekCalendar;
    }

    public MonthCalendar getMonthCalendar() {
        return monthCalendar;
    }

    public WeekCalendar getWeekCalendar() {
        return weekCalendar;
    }

    public CalendarState getCalendarState() {
        return calendarState;
    }

    /**
     * Only swaps which calendar is visible and which one shown() returns; no page is moved here.
     */
    public void setCalendarState(CalendarState calendarState) {
        this.calendarState = calendarState;
        monthCalendar.setVisibility(calendarState == CalendarState.MONTH ? View.VISIBLE : View.GONE);
        weekCalendar.setVisibility(calendarState == CalendarState.WEEK ? View.VISIBLE : View.GONE);
    }

    public void toMonth() {
        setCalendarState(CalendarState.MONTH);
    }

    public void toWeek() {
        setCalendarState(CalendarState.WEEK);
    }

    @Override
    public void setSelectedMode(SelectedModel selectedModel) {
        monthCalendar.setSelectedMode(selectedModel);
        weekCalendar.setSelectedMode(selectedModel);
    }

    @Override
    public void setCalendarAdapter(CalendarAdapter calendarAdapter) {
        monthCalendar.setCalendarAdapter(calendarAdapter);
        weekCalendar.setCalendarAdapter(calendarAdapter);
    }

    @Override
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.onCalendarChangedListener = listener;
    }

    @Override
    public void setDateInterval(String startFormatDate, String endFormatDate) {
        monthCalendar.setDateInterval(startFormatDate, endFormatDate);
        weekCalendar.setDateInterval(startFormatDate, endFormatDate);
    }

    @Override
    public void jumpDate(String formatDate) {
        // Goes to the shown calendar only; if it reports the new selection, the relay moves the
        // hidden one to the same date.
        shown().jumpDate(formatDate);
    }

    @Override
    public void toToday() {
        shown().toToday();
    }

    @Override
    public void toLastPager() {
        shown().toLastPager();
    }

    @Override
    public void toNextPager() {
        shown().toNextPager();
    }

    @Override
    public void notifyCalendar() {
        monthCalendar.notifyCalendar();
        weekCalendar.notifyCalendar();
    }

    @Override
    public InnerPainter getCalendarPainter() {
        return innerPainter;
    }
}
