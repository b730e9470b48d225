/*
 * Runs a paged calendar whose page count comes from pageOf(endDate). Each page is a
 * CalendarPageView holding one cell per date from datesOfPage, and subclasses supply the date
 * arithmetic through the five abstract methods. Swipes, cell clicks and jumpDate update pageDate
 * and selectedDates, rebind the attached pages with notifyCalendar, and report through changed.
 * Page moves made by code set settingPage, so onPageSelected does not treat them as a swipe and
 * overwrite the selection. Painting goes to the CalendarAdapter when one is set, and otherwise to
 * the InnerPainter, which a holding calendar may share.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarPageChangedListener;
import com.necer.painter.CalendarAdapter;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * A calendar of pages (a month or a week each) that turn sideways, between a start and an end
 * date. Its cells come from the CalendarAdapter, or from the InnerPainter when none is set.
 */
public abstract class BaseCalendar extends ViewPager implements ICalendar {
    /**
     * The pager shows positions 0 to pageOf(endDate), so the page numbering must count up to the
     * end date's page.
     */
    private LocalDate startDate = new LocalDate(1901, 1, 1);
    private LocalDate endDate = new LocalDate(2099, 12, 31);
    /** The date whose page is shown; the selection, when there is one. */
    protected LocalDate pageDate = new LocalDate();
    /**
     * Holds at most one date, because every path in this class clears it before adding.
     */
    protected final List<LocalDate> selectedDates = new ArrayList<>();
    private SelectedModel selectedModel = SelectedModel.SINGLE_SELECTED;
    private CalendarAdapter calendarAdapter;
    /**
     * Built with this calendar; usePainter may replace it with a shared one.
     */
    private InnerPainter innerPainter = new InnerPainter(this);
    private OnCalendarChangedListener onCalendarChangedListener;
    private OnCalendarPageChangedListener onCalendarPageChangedListener;
    /**
     * True while the page is moved by code rather than by a swipe.
     */
    private boolean settingPage;

    public BaseCalendar(Context context) {
        this(context, null);
    }

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts with today selected; the list holds the same LocalDate as pageDate.
        selectedDates.add(pageDate);
        setAdapter(new Pages());
        // Moves without animation to today's page; the page listener is not yet registered, so
        // this move reports nothing.
        setCurrentItem(pageOf(pageDate), false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page moves made by code have already set pageDate and the selection.
                if (settingPage) {
                    return;
                }
                // Read before pageDate changes; changed uses it only when nothing is selected.
                LocalDate first = firstDateOfPage(position);
                // The page keeps the day of the former page where it can.
                LocalDate target = dateOnPage(position, pageDate);
                pageDate = target;
                // In SINGLE_SELECTED a swipe moves the selection with the page; any other mode
                // clears it, so in SINGLE_UNSELECTED a swipe deselects.
                if (selectedModel == SelectedModel.SINGLE_SELECTED) {
                    selectedDates.clear();
                    selectedDates.add(target);
                } else {
                    selectedDates.clear();
                }
                notifyCalendar();
                changed(first);
            }
        });
    }

    /** The first date of page position. */
    protected abstract LocalDate firstDateOfPage(int position);

    /** The page that holds date. */
    protected abstract int pageOf(LocalDate date);

    /** The date on page position that stands where date stood on its own page. */
    protected abstract LocalDate dateOnPage(int position, LocalDate date);

    /** The dates that page position shows, in rows of seven. */
    protected abstract List<LocalDate> datesOfPage(int position);

    /** Whether date belongs to the month (or week) of page position. */
    protected abstract boolean inPage(int position, LocalDate date);

    protected LocalDate getStartDate() {
        return startDate;
    }

    protected LocalDate getEndDate() {
        return endDate;
    }

    private void changed(LocalDate pageFirst) {
        // The year and month come from the selection, or else from the page's seventh date, which
        // may be null-free only through that fallback. For example, a page whose first cell is the
        // 28th of a 30-day month reports the next month, since its seventh cell is the 4th.
        LocalDate shown = selectedDates.isEmpty() ? null : selectedDates.get(0);
        LocalDate ref = shown != null ? shown : pageFirst.plusDays(6);
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, ref.getYear(), ref.getMonthOfYear(), shown);
        }
        if (onCalendarPageChangedListener != null) {
            onCalendarPageChangedListener.onCalendarChange(this, ref.getYear(), ref.getMonthOfYear());
        }
    }

    void onCellClick(int position, LocalDate date) {
        // Clicks outside the interval are ignored, such as leading days before startDate on the
        // first page.
        if (date.isBefore(startDate) || date.isAfter(endDate)) {
            return;
        }
        // In SINGLE_UNSELECTED a second click on the selected date clears it; otherwise the click
        // selects only that date.
        if (selectedModel == SelectedModel.SINGLE_UNSELECTED && selectedDates.contains(date)) {
            selectedDates.clear();
        } else {
            selectedDates.clear();
            selectedDates.add(date);
        }
        // pageDate follows the click even when the click deselects.
        pageDate = date;
        // A click on a leading or trailing day of another month turns to that day's page, without
        // animation and without the page listener reacting.
        if (pageOf(date) != getCurrentItem()) {
            showPage(pageOf(date));
        }
        notifyCalendar();
        // Reports after the page move, so the first date belongs to the page now shown.
        changed(firstDateOfPage(getCurrentItem()));
    }

    private void showPage(int page) {
        // setCurrentItem calls onPageSelected within the call when the page changes, and the flag
        // makes the listener ignore it.
        settingPage = true;
        setCurrentItem(page, false);
        settingPage = false;
    }

    @Override
    public void setSelectedMode(SelectedModel selectedModel) {
        this.selectedModel = selectedModel;
        // Switching to SINGLE_UNSELECTED starts with nothing selected; other modes keep the
        // current selection.
        if (selectedModel == SelectedModel.SINGLE_UNSELECTED) {
            selectedDates.clear();
            notifyCalendar();
        }
    }

    @Override
    public void setCalendarAdapter(CalendarAdapter calendarAdapter) {
        this.calendarAdapter = calendarAdapter;
        // The pager refresh rebuilds every page, because getItemPosition always returns NONE, so
        // the cells come from the new adapter.
        getAdapter().notifyDataSetChanged();
    }

    /** Shares the marks of a calendar that holds this one. */
    void usePainter(InnerPainter painter) {
        innerPainter = painter;
    }

    CalendarAdapter painter() {
        // An adapter set by the user wins here, while getCalendarPainter still returns the inner
        // painter.
        return calendarAdapter != null ? calendarAdapter : innerPainter;
    }

    @Override
    public InnerPainter getCalendarPainter() {
        return innerPainter;
    }

    @Override
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        listen(listener);
        // The listener learns the page shown first (once the calendar is shown), as it learns each page after.
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Reports the current page and selection with the same call a swipe makes.
                    changed(firstDateOfPage(getCurrentItem()));
                }
            });
        }
    }

    /** Sets the listener without reporting the page shown: the folding calendar relays its calendars' changes with it. */
    void listen(OnCalendarChangedListener listener) {
        this.onCalendarChangedListener = listener;
    }

    public void setOnCalendarPageChangedListener(OnCalendarPageChangedListener listener) {
        this.onCalendarPageChangedListener = listener;
    }

    @Override
    public void setDateInterval(String startFormatDate, String endFormatDate) {
        // LocalDate.parse reads ISO year-month-day text; anything else throws.
        startDate = LocalDate.parse(startFormatDate);
        endDate = LocalDate.parse(endFormatDate);
        // pageDate is clamped into the new range so that pageOf(pageDate) names a page that
        // exists; selectedDates is left as it was.
        if (pageDate.isBefore(startDate)) {
            pageDate = startDate;
        } else if (pageDate.isAfter(endDate)) {
            pageDate = endDate;
        }
        // The pager's refresh moves to a page within the new count: that is no page turned by the user.
        settingPage = true;
        getAdapter().notifyDataSetChanged();
        // showPage clears settingPage once the move is done.
        showPage(pageOf(pageDate));
    }

    @Override
    public void jumpDate(String formatDate) {
        LocalDate date = LocalDate.parse(formatDate);
        // Clearing first means onCellClick always selects the date, even in SINGLE_UNSELECTED; a
        // date outside the interval leaves nothing selected and the page unmoved.
        selectedDates.clear();
        onCellClick(pageOf(date), date);
    }

    @Override
    public void toToday() {
        // LocalDate.toString gives the ISO form that jumpDate parses back.
        jumpDate(new LocalDate().toString());
    }

    @Override
    public void toLastPager() {
        // Animated, so onPageSelected handles it as a swipe and carries the selection; at the
        // first or last page the pager stays where it is.
        setCurrentItem(getCurrentItem() - 1, true);
    }

    @Override
    public void toNextPager() {
        setCurrentItem(getCurrentItem() + 1, true);
    }

    @Override
    public void notifyCalendar() {
        // Only pages the pager holds as children are rebound; other pages are built afresh and
        // bind in their constructor.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarPageView) {
                ((CalendarPageView) child).bind();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A pager has no height of its own: it takes the height of its tallest page.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each page is measured at the pager's width with free height, so with pages of
                // five and six rows the pager takes the six-row height and does not change height
                // between them.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // This exact height then passes to ViewPager, which sizes the pages to it.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            // Positions run from 0 to pageOf(endDate).
            return pageOf(endDate) + 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new page is built each time; pages are not reused.
            CalendarPageView page = new CalendarPageView(getContext(), BaseCalendar.this, position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // NONE makes every notifyDataSetChanged drop and rebuild all pages, so new dates, a
            // new interval or a new painter show.
            return POSITION_NONE;
        }
    }

    /** One page: its dates' cells in rows of seven. */
    static class CalendarPageView extends ViewGroup {
        private final BaseCalendar calendar;
        private final int position;
        /**
         * Fixed at creation; the cells match these dates one to one, after the optional background
         * child.
         */
        private final List<LocalDate> dates;
        private final View background;

        CalendarPageView(Context context, BaseCalendar calendar, int position) {
            super(context);
            this.calendar = calendar;
            this.position = position;
            this.dates = calendar.datesOfPage(position);
            CalendarAdapter painter = calendar.painter();
            // The background, if any, is child 0, which is why bind, onMeasure and onLayout skip
            // one child.
            background = painter.getCalendarBackgroundView(context);
            if (background != null) {
                addView(background);
            }
            for (final LocalDate date : dates) {
                View cell = painter.getCalendarItemView(context);
                // Each cell's listener holds its own date, so a click needs no index lookup.
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CalendarPageView.this.calendar.onCellClick(CalendarPageView.this.position, date);
                    }
                });
                addView(cell);
            }
            // Binds once here, since notifyCalendar reaches only pages that are already attached.
            bind();
        }

        void bind() {
            CalendarAdapter painter = calendar.painter();
            LocalDate today = new LocalDate();
            int offset = background != null ? 1 : 0;
            for (int i = 0; i < dates.size(); i++) {
                LocalDate date = dates.get(i);
                View cell = getChildAt(i + offset);
                // Today comes before in-page and out-of-page binding, so today gets its own look
                // even in a neighbouring month's row.
                if (date.equals(today)) {
                    painter.onBindToadyView(cell, date, calendar.selectedDates);
                } else if (calendar.inPage(position, date)) {
                    painter.onBindCurrentMonthOrWeekView(cell, date, calendar.selectedDates);
                } else {
                    painter.onBindLastOrNextMonthView(cell, date, calendar.selectedDates);
                }
            }
        }

        private int rows() {
            // Rounds up: 35 dates give 5 rows, 36 give 6, and 7 give 1.
            return (dates.size() + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Integer division can leave up to 6 px unused on the right; 1080 / 7 gives 154 with 2
            // px spare.
            int cellWidth = width / 7;
            int offset = background != null ? 1 : 0;
            int cellHeight = 0;
            boolean exact = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
            // An exact height is shared among the rows; otherwise the tallest cell, measured at
            // the cell width, sets one height for every row.
            if (exact) {
                cellHeight = MeasureSpec.getSize(heightMeasureSpec) / rows();
            } else {
                for (int i = offset; i < getChildCount(); i++) {
                    getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    cellHeight = Math.max(cellHeight, getChildAt(i).getMeasuredHeight());
                }
            }
            // This second pass makes every cell exactly the chosen size, so onLayout can use any
            // cell's measured size as the grid step.
            for (int i = offset; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
            }
            int height = cellHeight * rows();
            if (background != null) {
                // The background covers the whole grid.
                background.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int offset = background != null ? 1 : 0;
            if (background != null) {
                background.layout(0, 0, r - l, b - t);
            }
            for (int i = offset; i < getChildCount(); i++) {
                View cell = getChildAt(i);
                int index = i - offset;
                // Column is index % 7 and row is index / 7, so cell 9 goes in row 1, column 2.
                int left = (index % 7) * cell.getMeasuredWidth();
                int top = (index / 7) * cell.getMeasuredHeight();
                cell.layout(left, top, left + cell.getMeasuredWidth(), top + cell.getMeasuredHeight());
            }
        }
    }
}
