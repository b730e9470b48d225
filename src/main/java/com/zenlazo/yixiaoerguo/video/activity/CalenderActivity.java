/*
 * Shows a month/week calendar of live course sessions. Whenever the calendar's page or selected
 * date changes, it fetches which days of that month have sessions, drawn as dots, and the sessions
 * of the selected day, shown in a list. Intent extras decide whether queries are limited to one
 * course id or cover all courses. markedDates is shared by the month query, the calendar painter
 * and the cell binders in CalendarAdapterImpl. A separate week-bar pager is scrolled in step with
 * the calendar's month and week pagers.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.necer.calendar.BaseCalendar;
import com.necer.calendar.ICalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarAdapter;
import com.necer.painter.InnerPainter;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.course.api.CourseApi;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.new_utils.EventStatistics;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.video.adapter.CalendarLiveAdapter;
import com.zenlazo.yixiaoerguo.video.adapter.WeekBarPagerAdapter;
import com.zenlazo.yixiaoerguo.video.moudle.CalendarEntity;
import com.zenlazo.yixiaoerguo.video.moudle.LiveCourseEntity;
import com.zenlazo.yixiaoerguo.video.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.joda.time.LocalDate;

public class CalenderActivity extends BaseActivity implements CalendarLiveAdapter.OnLiveActionListener, CancelAdapt {
    //为1时查看指定课程的直播，为2时显示全部课程
    public static final int TYPE_COURSE = 1, TYPE_ALL = 2;
    /**
     * Intent extra keys read in initView; KEY_TYPE takes TYPE_COURSE or TYPE_ALL.
     */
    public static final String KEY_TYPE = "type", KEY_COURSE_ID = "courseId", KEY_SHOW_PLAY_BTN = "showPlayBtn";
    private static final String TAG = "CalenderActivity";
    @BindView(R.id.vp_week_bar)
    NoScrollViewPager vpWeekBar;
    @BindView(R.id.miui10Calendar)
    ICalendar miui10Calendar;
    @BindView(com.tortavo.classchatsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Last session list from loadDayCourses; onLiveAction indexes it by adapter position, so it
     * must stay the same list the adapter was last given.
     */
    private List<LiveCourseEntity.ListBean> courses;
    private CalendarLiveAdapter adapter;
    /**
     * 2 equals TYPE_ALL, the mode used when no extras are passed.
     */
    private int courseType = 2;
    public String courseId = "";
    /**
     * Days that have sessions, as "yyyy-MM-dd" strings; created in initView, refilled by
     * loadMonthMarks and read by every cell binder.
     */
    private List<String> markedDates;
    private boolean showPlayBtn = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calender;
    }

    @Override
    protected void initData() {

    }

    /**
     * 查询月中有哪些天
     */
    private void loadMonthMarks(int year, int month) {
        HashMap<String, Object> calendar = new HashMap<>();
        // The range runs from midnight on the first of the month to the same moment one month
        // later, both sent as epoch millis. The month number is inserted without zero padding,
        // e.g. month 3 gives "-3-01".
        String start = year + "-" + month + "-01 00:00:00";
        String end = DateUtils2.addMonthsToDate(start, "yyyy-MM-dd HH:mm:ss", 1);
        (calendar).put("startTime", DateUtils2.parseToMillis(start, "yyyy-MM-dd HH:mm:ss"));
        (calendar).put("endTime", DateUtils2.parseToMillis(end, "yyyy-MM-dd HH:mm:ss"));
        // courseId is sent only in single-course mode; otherwise the query covers all courses.
        if (courseType == TYPE_COURSE) {
            calendar.put("courseId", courseId);
        }

        CourseApi.getCalendar(this, calendar, new CourseApi.CalendarCallback() {
            @Override
            public void onResult(BaseEntity<CalendarEntity> list) {
                // When the reply has no array, the previous marks stay. Otherwise the list is
                // replaced, not merged, so dots from the previous month disappear.
                if (list != null && list.getArrayData(CalendarEntity.class) != null) {
                    markedDates.clear();
                    List<CalendarEntity> calendarEntities = list.getArrayData(CalendarEntity.class);
                    for (CalendarEntity entity : calendarEntities) {
                        if (entity != null) {
                            // This must stay "yyyy-MM-dd" because the binders compare against "" +
                            // date, and Joda's LocalDate.toString() gives that ISO form; with
                            // different formats no dot would ever show.
                            String date = DateUtils2.formatTimestamp(entity.getDate(), "yyyy-MM-dd");
                            markedDates.add(date);
                        }
                    }
                    // The same list also goes to the library painter, so its point drawing and the
                    // custom binders use one set of dates.
                    InnerPainter innerPainter = miui10Calendar.getCalendarPainter();
                    innerPainter.setPointList(markedDates);
                }
            }
        });
    }

    private void loadDayCourses(LocalDate time) {
        HashMap<String, Object> params = new HashMap<>();
        //查询天的课程
        String start = time + " 00:00:00";
        String end = time + " 23:59:59";
        (params).put("startTime", DateUtils2.parseToMillis(start, "yyyy-MM-dd HH:mm:ss"));
        (params).put("endTime", DateUtils2.parseToMillis(end, "yyyy-MM-dd HH:mm:ss"));
        // Only the first page of up to 50 sessions for the day is requested.
        params.put("length", 50);
        params.put("page", 1);
        if (courseType == TYPE_COURSE) {
            params.put("courseId", courseId);
        }

        CourseApi.getLiveCourses(this, params, new CourseApi.LiveCourseCallback() {
            @Override
            public void onResult(BaseEntity<LiveCourseEntity> result) {
                if (result != null && result.getObjectData(LiveCourseEntity.class) != null) {
                    List<LiveCourseEntity.ListBean> coursesData = result.getObjectData(LiveCourseEntity.class).getList();
                    // A null list leaves the previous day's sessions on screen, while
                    // notifyCalendar still redraws the cells whenever the reply carries an object.
                    if (coursesData != null) {
                        courses = coursesData;
                        adapter.refreshData(courses);
                    }
                    miui10Calendar.notifyCalendar();
                }
            }
        });
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras the field defaults stay: all courses, with the play button shown.
            // courseId is read only for TYPE_COURSE, so in all-courses mode it stays "".
            courseType = bundle.getInt(KEY_TYPE, TYPE_ALL);
            if (courseType == TYPE_COURSE) {
                courseId = bundle.getString(KEY_COURSE_ID, "");
            }
            showPlayBtn = bundle.getBoolean(KEY_SHOW_PLAY_BTN, true);
        }
        // The week bar starts at the fixed page 6027 and keeps 3 pages on each side in memory,
        // with 20 px between pages.
        int initialCenter = 6027;
        WeekBarPagerAdapter pagerAdapter = new WeekBarPagerAdapter(this);
        vpWeekBar.setAdapter(pagerAdapter);
        vpWeekBar.setOffscreenPageLimit(3);
        vpWeekBar.setPageMargin(20);
        vpWeekBar.setCurrentItem(initialCenter);

        miui10Calendar.setSelectedMode(SelectedModel.SINGLE_UNSELECTED);//每个日期只能单选
        miui10Calendar.setCalendarAdapter(new CalendarAdapterImpl());//日历的适配器

        // Every change reloads the month's marks, even when only the day changes within the same
        // month; the day's sessions load only when a date is selected (currentDate non-null).
        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate currentDate) {

                setTitleText(year + "年" + month + "月");
                loadMonthMarks(year, month);
                if (currentDate != null) {
                    loadDayCourses(currentDate);
                }
            }
        });
        // The Handler is tied to the main looper and initView runs on that thread, so this jump to
        // today can only run after initView returns, when markedDates and the list adapter below
        // already exist.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                miui10Calendar.jumpDate(DateUtils2.getCurrentTime("yyyy-MM-dd"));
            }
        }, 200);
        markedDates = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearDividerDecoration(this, 0,
                (int) getResources().getDimension(R.dimen.margin_middle), getResources().getColor(R.color.color_line), false));
        adapter = new CalendarLiveAdapter(this);
        adapter.setShowPlayButton(showPlayBtn);
        // The adapter reports taps on a session back to onLiveAction.
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);

        //联动
        ViewPager monthCalendar = ((Miui10Calendar) miui10Calendar).getMonthCalendar();
        ViewPager weekCalendar = ((Miui10Calendar) miui10Calendar).getWeekCalendar();
        // Keeps the week bar aligned with the month pager by scrolling it to one full page (width
        // plus margin) plus the drag offset. For example, a 1080 px wide pager with no margin and
        // a 300 px drag puts the bar at 1380. scrollTo is skipped when the bar is already there.
        monthCalendar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int selectedPage = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int topCurrent = 1 * (monthCalendar.getWidth() + monthCalendar.getPageMargin()) + positionOffsetPixels;
                if (vpWeekBar.getScrollX() != topCurrent) {
                    vpWeekBar.scrollTo(topCurrent, 0);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectedPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The same arithmetic for the week pager, so whichever of the month or week view is
        // showing drives the bar.
        weekCalendar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int selectedPage = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int topCurrent = 1 * (weekCalendar.getWidth() + weekCalendar.getPageMargin()) + positionOffsetPixels;

                if (vpWeekBar.getScrollX() != topCurrent) {
                    vpWeekBar.scrollTo(topCurrent, 0);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectedPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onViewsBound() {
        setTitleText("");
    }

    @Override
    public void onLiveAction(int position, int offset, int liveStatus) {
        // position comes from the adapter, so it is valid only while courses is the list last
        // passed to refreshData. An empty section id shows a toast instead of opening the section.
        if (courses != null && courses.get(position) != null) {
            String sectionId = courses.get(position).getId();
            if (!TextUtils.isEmpty(sectionId)) {
                EventStatistics.INSTANCE.openSection(CalenderActivity.this, sectionId, "日历主页");
            } else {
                ToastUtils2.show("sectionId数据为空");
            }
        }
    }

    /**
     * Supplies the background and cell layouts and binds each day cell. All three binders show the
     * dot when the day's "yyyy-MM-dd" string is in markedDates; they differ only in text and
     * colors.
     */
    class CalendarAdapterImpl extends CalendarAdapter {
        @Override
        public View getCalendarBackgroundView(Context context) {
            return LayoutInflater.from(context).inflate(R.layout.bg_calendar, null);
        }

        @Override
        public View getCalendarItemView(Context context) {
            return LayoutInflater.from(context).inflate(R.layout.item_calendar, null);
        }

        @Override
        public void onBindCurrentMonthOrWeekView(View convertView, LocalDate date, List<LocalDate> currPagerDateList) {
            TextView tv_time = convertView.findViewById(R.id.tv_time);
            View maker = convertView.findViewById(R.id.maker);
            View selectedBackground = convertView.findViewById(R.id.selected_background);

            tv_time.setText(String.valueOf(date.getDayOfMonth()));
            if (markedDates.contains("" + date)) {
                maker.setVisibility(View.VISIBLE);
            } else {
                maker.setVisibility(View.GONE);
            }

            // A date found in currPagerDateList is drawn as selected, with white text and the
            // selected background; other days of the shown month get black text.
            if (currPagerDateList.contains(date)) {
                tv_time.setTextColor(0xffffffff);
                if (markedDates.contains("" + date)) {
                    maker.setVisibility(View.VISIBLE);
                }
                selectedBackground.setVisibility(View.VISIBLE);
            } else {
                tv_time.setTextColor(0xff000000);
                selectedBackground.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBindLastOrNextMonthView(View convertView, LocalDate date, List<LocalDate> currPagerDateList) {
            TextView tv_time = convertView.findViewById(R.id.tv_time);
            View maker = convertView.findViewById(R.id.maker);
            View selectedBackground = convertView.findViewById(R.id.selected_background);

            tv_time.setText(String.valueOf(date.getDayOfMonth()));
            if (markedDates.contains("" + date)) {
                maker.setVisibility(View.VISIBLE);
            } else {
                maker.setVisibility(View.GONE);
            }

            if (currPagerDateList.contains(date)) {
                tv_time.setTextColor(0xffffffff);

                if (markedDates.contains("" + date)) {
                    maker.setVisibility(View.VISIBLE);
                }
                selectedBackground.setVisibility(View.VISIBLE);
            } else {
                // Days belonging to the previous or next month are grey instead of black when they
                // are not in the list.
                tv_time.setTextColor(0xFF888888);
                selectedBackground.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBindToadyView(View convertView, LocalDate date, List<LocalDate> currPagerDateList) {
            TextView tv_time = convertView.findViewById(R.id.tv_time);
            View maker = convertView.findViewById(R.id.maker);
            View selectedBackground = convertView.findViewById(R.id.selected_background);

            // Today's cell shows the character "今" instead of the day number.
            tv_time.setText("今");

            if (markedDates.contains("" + date)) {
                maker.setVisibility(View.VISIBLE);
            } else {
                maker.setVisibility(View.GONE);
            }

            if (currPagerDateList.contains(date)) {
                tv_time.setTextColor(0xffffffff);
                selectedBackground.setVisibility(View.VISIBLE);
            } else {
                // When today is not in the list its text is orange, which sets it apart from the
                // black and grey of other days.
                tv_time.setTextColor(Color.parseColor("#F68638"));
                selectedBackground.setVisibility(View.GONE);
            }
        }
    }
}
