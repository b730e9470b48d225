/*
 * Serves as the folding calendar's painter: it keeps the marked dates, tells its calendar to
 * redraw whenever they change, and fills each cell TextView with the day number, a dot line for
 * marked dates, and a colour and circle by kind and selection.
 */
package com.necer.painter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.necer.calendar.ICalendar;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * The calendar's own painter: keeps the dates that carry a mark ("yyyy-MM-dd") and, when no
 * adapter is set, draws each cell as its day number, marked dates with a dot below, the selected
 * date on a filled circle.
 */
public class InnerPainter extends CalendarAdapter {
    private final ICalendar calendar;
    /**
     * Marks are kept as strings and matched against LocalDate.toString(), which gives yyyy-MM-dd,
     * so entries must be zero-padded in that exact form.
     */
    private final List<String> pointList = new ArrayList<>();

    public InnerPainter(ICalendar calendar) {
        this.calendar = calendar;
    }

    /** Marks these dates and redraws the calendar. */
    public void setPointList(List<String> list) {
        // The entries are copied into this list, so later changes to the caller's list are not
        // seen; null clears all marks.
        pointList.clear();
        if (list != null) {
            pointList.addAll(list);
        }
        calendar.notifyCalendar();
    }

    public boolean hasPoint(LocalDate date) {
        return pointList.contains(date.toString());
    }

    @Override
    public View getCalendarItemView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        // 10 dp of vertical padding in pixels: at density 3 this is 30.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        return view;
    }

    private void bind(View view, LocalDate date, List<LocalDate> selected, int textColor) {
        // The cast expects the view made by getCalendarItemView.
        TextView text = (TextView) view;
        text.setText(hasPoint(date) ? date.getDayOfMonth() + "\n•" : String.valueOf(date.getDayOfMonth()));
        boolean isSelected = selected.contains(date);
        text.setTextColor(isSelected ? Color.WHITE : textColor);
        if (isSelected) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#FF7631"));
            text.setBackground(circle);
        } else {
            // Clears any circle left from an earlier bind of the same view.
            text.setBackground(null);
        }
    }

    @Override
    public void onBindToadyView(View view, LocalDate localDate, List<LocalDate> selectedDateList) {
        bind(view, localDate, selectedDateList, Color.parseColor("#FF7631"));
    }

    @Override
    public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> selectedDateList) {
        bind(view, localDate, selectedDateList, Color.BLACK);
    }

    @Override
    public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> selectedDateList) {
        bind(view, localDate, selectedDateList, Color.LTGRAY);
    }
}
