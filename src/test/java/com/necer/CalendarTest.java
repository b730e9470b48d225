/*
 * Robolectric tests for the necer calendar views. Each test hosts a calendar in a bare activity
 * and records what its OnCalendarChangedListener reports. The first jumps a Miui10Calendar to a
 * fixed date and checks the reported date, month and month-pager page. It then finds the selected
 * day's cell and clicks it to deselect. The second limits a WeekCalendar to four weeks around
 * today and checks the page count, the starting page and the reported date.
 */
package com.necer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.calendar.WeekCalendar;
import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The folding calendar: jumping to a date shows its month and week, a second tap clears it; a week calendar opens on today's week. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    private LocalDate selected;
    private int month;

    @Test
    public void jumpShowsTheDatesMonthAndASecondTapClearsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Miui10Calendar calendar = new Miui10Calendar(activity);
        activity.setContentView(calendar);
        // With SINGLE_UNSELECTED, tapping the selected day again clears the selection, which the
        // second half of the test relies on.
        calendar.setSelectedMode(SelectedModel.SINGLE_UNSELECTED);
        calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int m, LocalDate localDate) {
                selected = localDate;
                month = m;
            }
        });

        calendar.jumpDate("2026-03-18");
        ShadowLooper.idleMainLooper();
        assertEquals(new LocalDate(2026, 3, 18), selected);
        assertEquals(3, month);
        // The expected page is twelve times the years since 1901 plus the zero-based month, so the
        // third month adds 2.
        assertEquals((2026 - 1901) * 12 + 2, calendar.getMonthCalendar().getCurrentItem());

        // The selected day is drawn on its circle; tapping it again leaves no date selected.
        selectedCell(calendar.getMonthCalendar()).performClick();
        assertNull(selected);
        // Deselecting reports a null date but keeps the month of the page still shown.
        assertEquals(3, month);
    }

    @Test
    public void aWeekCalendarOpensOnTheWeekOfTodayWithinItsDates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WeekCalendar calendar = new WeekCalendar(activity);
        activity.setContentView(calendar);
        // from the Sunday a week before this week's to the Saturday two weeks after it: four pages, today's the second
        LocalDate sunday = new LocalDate().minusDays(new LocalDate().getDayOfWeek() % 7);
        calendar.setDateInterval(sunday.minusWeeks(1).toString(), sunday.plusDays(20).toString());
        calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int m, LocalDate localDate) {
                selected = localDate;
            }
        });
        ShadowLooper.idleMainLooper();

        assertEquals(4, calendar.getAdapter().getCount());
        assertEquals(1, calendar.getCurrentItem());
        // With no date chosen yet, opening on today's week reports today as the selected date.
        assertEquals(new LocalDate(), selected);
    }

    /**
     * Depth-first search for the first TextView whose text starts with 18 and has a background.
     * The background check tells the selected cell apart from other cells starting with 18.
     * Returns null if no view matches.
     */
    private static View selectedCell(View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("18") && view.getBackground() != null) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = selectedCell(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
