/*
 * A lighter calendar cell painter with no weekday label and no stored Context. Each bind override
 * writes the day number (今 for today) and shows a dot when the date's yyyy-MM-dd text is in
 * courseDates. For selected dates it hides that dot, whitens the text and shows a separate
 * selected-background view. Unselected text colour marks the kind of day: black for the shown
 * month, gray for neighbouring months, and a fixed hex colour for today.
 */
package com.zenlazo.yixiaoerguo.new_ui.course;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.necer.painter.CalendarAdapter;
import com.zenlazo.yixiaoerguo.R;

import java.util.List;

import org.joda.time.LocalDate;

public class SimpleCourseCalendarAdapter extends CalendarAdapter {
    /**
     * Held by reference and matched against LocalDate.toString(), so entries must be in yyyy-MM-dd
     * form. contains is called on every bind, so the list must not be null by then.
     */
    private List<String> courseDates;

    public SimpleCourseCalendarAdapter(List<String> courseDates) {
        this.courseDates = courseDates;
    }

    /**
     * Clears and refills the list given at construction instead of replacing it; if that list was
     * null the call is ignored. No cell is redrawn here, so changes show only on the next bind.
     */
    public void updateCourseDates(List<String> courseDates) {
        if (this.courseDates != null) {
            this.courseDates.clear();
            this.courseDates.addAll(courseDates);
        }
    }

    @Override
    public View getCalendarItemView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_calendar_course, null);
        return view;
    }

    @Override
    public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> selectLocalDateList) {
        // Reads tv_time, dotIndicator and selected_background, so the inflated item layout must
        // provide all three ids.
        TextView textView = view.findViewById(R.id.tv_time);
        View dotView = view.findViewById(R.id.dotIndicator);
        View selectedBackgroundView = view.findViewById(R.id.selected_background);
        textView.setText(localDate.getDayOfMonth() + "");
        if (courseDates.contains(localDate + "")) {
            dotView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dotView, View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden dot takes no space in the cell.
            dotView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dotView, View.GONE);
        }
        // Checked after the course dot, so selection wins: a selected course day shows the
        // selected background and no dot.
        if (selectLocalDateList.contains(localDate)) {
            dotView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dotView, View.GONE);
            textView.setTextColor(Color.WHITE);
            selectedBackgroundView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(selectedBackgroundView, View.VISIBLE);
        } else {
            // Both branches set text colour and background visibility, so a view bound again does
            // not keep the other state.
            textView.setTextColor(Color.BLACK);
            selectedBackgroundView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(selectedBackgroundView, View.GONE);
        }
    }

    @Override
    public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> selectLocalDateList) {
        TextView textView = view.findViewById(R.id.tv_time);
        View dotView = view.findViewById(R.id.dotIndicator);
        View selectedBackgroundView = view.findViewById(R.id.selected_background);
        textView.setText(localDate.getDayOfMonth() + "");
        if (courseDates.contains(localDate + "")) {
            dotView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dotView, View.VISIBLE);
        } else {
            dotView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dotView, View.GONE);
        }
        if (selectLocalDateList.contains(localDate)) {
            dotView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dotView, View.GONE);
            textView.setTextColor(Color.WHITE);
            selectedBackgroundView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(selectedBackgroundView, View.VISIBLE);
        } else {
            // Gray text for unselected neighbouring-month days is the only difference from the
            // current-month bind.
            textView.setTextColor(Color.GRAY);
            selectedBackgroundView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(selectedBackgroundView, View.GONE);
        }
    }

    @Override
    public void onBindToadyView(View view, LocalDate localDate, List<LocalDate> selectLocalDateList) {
        TextView textView = view.findViewById(R.id.tv_time);
        View dotView = view.findViewById(R.id.dotIndicator);
        View selectedBackgroundView = view.findViewById(R.id.selected_background);
        // The day number is replaced by 今, so today's date number never appears in this cell.
        textView.setText("今");
        if (courseDates.contains(localDate + "")) {
            dotView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dotView, View.VISIBLE);
        } else {
            dotView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dotView, View.GONE);
        }
        if (selectLocalDateList.contains(localDate)) {
            dotView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dotView, View.GONE);
            textView.setTextColor(Color.WHITE);
            selectedBackgroundView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(selectedBackgroundView, View.VISIBLE);
        } else {
            // Unselected today gets its own text colour, unlike black current-month days and gray
            // neighbouring-month days.
            textView.setTextColor(Color.parseColor("#F68638"));
            selectedBackgroundView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(selectedBackgroundView, View.GONE);
        }
    }
}
