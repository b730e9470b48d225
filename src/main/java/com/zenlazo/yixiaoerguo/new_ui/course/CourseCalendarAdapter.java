/*
 * Draws each cell of a calendar widget. getCalendarItemView inflates a cell, and the three bind
 * overrides fill it for the shown month or week, for days from neighbouring months, and for today.
 * Each bind writes the day number (or 今 for today) and a Chinese weekday character. It shows a dot
 * when the date's text is in courseDates, and restyles the cell when the date is in the selection
 * list. The course list is shared with the caller and can be refilled in place through
 * updateCourseDates.
 */
package com.zenlazo.yixiaoerguo.new_ui.course;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.necer.painter.CalendarAdapter;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.List;

import org.joda.time.LocalDate;

public class CourseCalendarAdapter extends CalendarAdapter {
    /**
     * Used only for resource lookups in the bind methods; inflation uses the context passed to
     * getCalendarItemView instead.
     */
    private Context context;
    /**
     * Kept by reference, not copied. Each bind looks up localDate + "" here, which is Joda's
     * LocalDate.toString() form yyyy-MM-dd, so an unpadded entry with a single-digit month or day
     * never matches. It must be non-null before the first bind.
     */
    private List<String> courseDates;

    public CourseCalendarAdapter(Context context, List<String> courseDates) {
        this.context = context;
        this.courseDates = courseDates;
    }

    /**
     * Joda's ISO day-of-week runs from Monday as 1 to Sunday as 7. A Sunday returns 7, matches no
     * branch and falls through to 日.
     */
    private String getChineseWeek(LocalDate localDate) {
        if (localDate.getDayOfWeek() == 1) {
            return "一";
        } else if (localDate.getDayOfWeek() == 2) {
            return "二";
        } else if (localDate.getDayOfWeek() == 3) {
            return "三";
        } else if (localDate.getDayOfWeek() == 4) {
            return "四";
        } else if (localDate.getDayOfWeek() == 5) {
            return "五";
        } else if (localDate.getDayOfWeek() == 6) {
            return "六";
        }
        return "日";
    }

    /**
     * Refills the list held since construction rather than swapping the reference, so the caller's
     * list changes too and must be modifiable. If null was given to the constructor the call does
     * nothing. Nothing is redrawn here, so new dots appear only when cells are bound again.
     */
    public void updateCourseDates(List<String> courseDates) {
        if (this.courseDates != null) {
            this.courseDates.clear();
            this.courseDates.addAll(courseDates);
        }
    }

    @Override
    public View getCalendarItemView(Context context) {
        // Inflated with a null parent, so layout params from the item layout's root are not
        // generated here.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_calendar_course3, null);
        return view;
    }

    @Override
    public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> selectLocalDateList) {
        // All three bind methods look up these same four ids, so the item layout must contain
        // every one of them.
        TextView textView = view.findViewById(R.id.tvTime);
        View dotView = view.findViewById(R.id.dotIndicator);
        TextView textWeek = view.findViewById(R.id.tvWeek);
        LinearLayout llContainer = view.findViewById(R.id.llContainer);
        textView.setText(localDate.getDayOfMonth() + "");
        textWeek.setText(getChineseWeek(localDate));
        // Sets the normal dot drawable each time the dot is shown, so a view last bound as
        // selected does not keep the white dot. INVISIBLE rather than GONE keeps the dot's space,
        // so day numbers stay aligned.
        if (courseDates.contains(localDate + "")) {
            dotView.setBackground(context.getResources().getDrawable(R.drawable.shape_course_calendar_dot));
            dotView.setVisibility(View.VISIBLE);
            // Every visibility change is mirrored to VdsAgent; keep the two calls paired when
            // editing.
            VdsAgent.onSetViewVisibility(dotView, View.VISIBLE);
        } else {
            dotView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(dotView, View.INVISIBLE);
        }
        // Runs after the course check, so on a selected course day the white dot drawable replaces
        // the one just set. On a selected day without a course, the dot stays invisible and only
        // its drawable changes.
        if (selectLocalDateList.contains(localDate)) {
            textView.setTextColor(Color.WHITE);
            textWeek.setTextColor(Color.WHITE);
            dotView.setBackground(context.getResources().getDrawable(R.drawable.shape_course_calendar_white_dot));
            ViewUtils.setRoundedBackground(llContainer, "#FF7631", 19.0F);
        } else {
            // Resets every style the selected branch sets, so a view bound again does not keep
            // selected colours.
            textView.setTextColor(Color.BLACK);
            textWeek.setTextColor(Color.parseColor("#898992"));
            ViewUtils.setRoundedBackground(llContainer, "#FFFFFF", 19.0F);
        }
    }

    @Override
    public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> selectLocalDateList) {
        TextView textView = view.findViewById(R.id.tvTime);
        View dotView = view.findViewById(R.id.dotIndicator);
        TextView textWeek = view.findViewById(R.id.tvWeek);
        LinearLayout llContainer = view.findViewById(R.id.llContainer);
        textView.setText(localDate.getDayOfMonth() + "");
        textWeek.setText(getChineseWeek(localDate));
        if (courseDates.contains(localDate + "")) {
            dotView.setBackground(context.getResources().getDrawable(R.drawable.shape_course_calendar_dot));
            dotView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dotView, View.VISIBLE);
        } else {
            dotView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(dotView, View.INVISIBLE);
        }
        if (selectLocalDateList.contains(localDate)) {
            textView.setTextColor(Color.WHITE);
            textWeek.setTextColor(Color.WHITE);
            dotView.setBackground(context.getResources().getDrawable(R.drawable.shape_course_calendar_white_dot));
            ViewUtils.setRoundedBackground(llContainer, "#FF7631", 19.0F);
        } else {
            textView.setTextColor(Color.BLACK);
            textWeek.setTextColor(Color.parseColor("#898992"));
            ViewUtils.setRoundedBackground(llContainer, "#FFFFFF", 19.0F);
        }
    }

    @Override
    public void onBindToadyView(View view, LocalDate localDate, List<LocalDate> selectLocalDateList) {
        TextView textView = view.findViewById(R.id.tvTime);
        View dotView = view.findViewById(R.id.dotIndicator);
        TextView textWeek = view.findViewById(R.id.tvWeek);
        LinearLayout llContainer = view.findViewById(R.id.llContainer);
        // Only difference from the other binds: 今 replaces the day number, so today's number is
        // never shown.
        textView.setText("今");
        textWeek.setText(getChineseWeek(localDate));
        if (courseDates.contains(localDate + "")) {
            dotView.setBackground(context.getResources().getDrawable(R.drawable.shape_course_calendar_dot));
            dotView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dotView, View.VISIBLE);
        } else {
            dotView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(dotView, View.INVISIBLE);
        }
        if (selectLocalDateList.contains(localDate)) {
            textView.setTextColor(Color.WHITE);
            textWeek.setTextColor(Color.WHITE);
            dotView.setBackground(context.getResources().getDrawable(R.drawable.shape_course_calendar_white_dot));
            ViewUtils.setRoundedBackground(llContainer, "#FF7631", 19.0F);
        } else {
            textView.setTextColor(Color.BLACK);
            textWeek.setTextColor(Color.parseColor("#898992"));
            ViewUtils.setRoundedBackground(llContainer, "#FFFFFF", 19.0F);
        }
    }
}
