/*
 * Runs the course-center screen: a two-tab pager of MyCourseFrag pages ("paid" at index 0, "free"
 * at index 1) under a MagicIndicator, plus a week calendar, a live-course card area, a
 * recently-learned banner and a per-tab filter dialog. Calendar date changes ask the
 * LiveCoursePresenter for the month's marked dates and the chosen day's live courses; the
 * presenter answers through the CourseView callbacks, which redraw the calendar marks, the course
 * cards and the banner. The pager is built in initAfterViewCreated only when the stored login flag
 * equals 2. The fragments list, tabTitles and the two filter-choice lists are all indexed by the
 * same tab position, so their orders must stay aligned. EventBus handlers refresh everything,
 * update tab counts or reset the calendar.
 */
package com.zenlazo.yixiaoerguo.new_ui.course;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.livemodule.utils.DensityUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.WeekCalendar;
import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.necer.view.WeekBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.ScoresPresenter;
import com.zenlazo.yixiaoerguo.event.CourseSizeEvent;
import com.zenlazo.yixiaoerguo.event.RefreshEvent2;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.mine.moudle.ScoresAlertEntity;
import com.zenlazo.yixiaoerguo.new_base.fragment.MvpFragment;
import com.zenlazo.yixiaoerguo.new_beans.ActionEntity;
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData;
import com.zenlazo.yixiaoerguo.new_enum.ChoiceStatus;
import com.zenlazo.yixiaoerguo.new_enum.ChoiceType;
import com.zenlazo.yixiaoerguo.new_enum.DownloadFileType;
import com.zenlazo.yixiaoerguo.new_enum.SelectMode;
import com.zenlazo.yixiaoerguo.new_pop.MoreActionPopup;
import com.zenlazo.yixiaoerguo.new_pop.open_notification.OpenNotificationPop;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.myquestion.MyQuestionAct;
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceItem;
import com.zenlazo.yixiaoerguo.new_ui.classify.ClassifyItem;
import com.zenlazo.yixiaoerguo.new_ui.course.hidden_course.HiddenOrExpiredCourseAct;
import com.zenlazo.yixiaoerguo.new_ui.course.my_course.MyCourseFrag;
import com.zenlazo.yixiaoerguo.new_ui.course.recent_learn.RecentLearnAct;
import com.zenlazo.yixiaoerguo.new_ui.course.view.ViewCalendarCourse;
import com.zenlazo.yixiaoerguo.new_utils.EventStatistics;
import com.zenlazo.yixiaoerguo.json.DensityUtils;
import com.zenlazo.yixiaoerguo.utils.IntentUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.UserPrefs;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.RoundedCornersTransform;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.LogUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.AppInfoUtil;
import com.zenlazo.yixiaoerguo.utils.NumberUtils;
import com.zenlazo.yixiaoerguo.video.activity.CalenderActivity;
import com.zenlazo.yixiaoerguo.video.activity.DownloadActivity;
import com.zenlazo.yixiaoerguo.video.activity.FilesCourseActivity;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloaderWrapper;
import com.zenlazo.yixiaoerguo.video.moudle.LiveCourseEntity;
import com.zenlazo.yixiaoerguo.video.widget.NoScrollViewPager;
import com.zenlazo.yixiaoerguo.widget.magicindicator.ScaleTransitionPagerTitleView;
import com.zenlazo.yixiaoerguo.widget.magicindicator.indicator.CommonPagerIndicator;
import com.zenlazo.yixiaoerguo.question.adapter.TitledFragmentPagerAdapter;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.loading.FilterDialog;
import com.zenlazo.yixiaoerguo.session.ActivityRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;
import org.joda.time.LocalDate;

import razerdp.basepopup.BasePopupWindow;

/**
 * Acts as the CourseView for LiveCoursePresenter, whose results arrive through hideLoading,
 * showCalendarDates, showFilters, showEmpty, showSectionRecord and showCourses.
 */
public class CourseFragment extends MvpFragment<LiveCoursePresenter> implements CourseView {

    /**
     * Circular transform passed to ImageLoader for the teacher avatar in showSectionRecord.
     */
    private CircleTransform avatarOptions = new CircleTransform(activity);
    /**
     * Corner transform with a 5dp radius converted to pixels through the application context; it
     * is handed to every ViewCalendarCourse built in showLiveCourse and expandCourseViews.
     */
    RoundedCornersTransform roundCorners = new RoundedCornersTransform(ScApplication.getAppContext(), DensityUtils.dp2px(ScApplication.getAppContext(), 5f));
    @BindView(R.id.appBarLayoutCourse)
    AppBarLayout appBarLayoutCourse;
    @BindView(R.id.coordinatorLayoutCourse)
    CoordinatorLayout coordinatorLayoutCourse;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.magicIndicatorCourseFrag)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vpCourseFrag)
    NoScrollViewPager mViewPager;
    @BindView(R.id.srlCourseFrag)
    SmartRefreshLayout srlCourseFrag;
    @BindView(R.id.tvFilterCourse)
    TextView tvFilter;
    @BindView(R.id.tvDownloadCourseFrag)
    TextView tvDownload;
    @BindView(R.id.tvGo)
    TextView tvGo;
    @BindView(R.id.weekBarCourse)
    WeekBar mWeekBar;
    @BindView(R.id.weekCalendarCourse)
    WeekCalendar mWeekCalendar;
    @BindView(R.id.tvSwitch)
    TextView tvSwitch;
    @BindView(R.id.tvJumpCalendar)
    TextView tvJumpCalendar;
    @BindView(R.id.icNoVideo)
    ConstraintLayout icNoVideo;
    @BindView(R.id.tvCourseSize)
    TextView tvCourseSize;
    @BindView(R.id.icHeaderCourse)
    ConstraintLayout clHeaderCalendarCourse;
    @BindView(R.id.flCourseContainer)
    FrameLayout flCourseContainer;
    @BindView(R.id.iclCurrentLive2)
    ConstraintLayout iclCurrentLive2;
    @BindView(R.id.clRecentlyLearnContainer)
    ConstraintLayout clRecentlyLearnContainer;
    @BindView(R.id.rvLiveInfo)
    RecyclerView rvLiveInfo;
    @BindView(R.id.rlNoVideoContainer)
    RelativeLayout rlNoVideoContainer;
    @BindView(R.id.tvGoCourseCalendar)
    TextView tvGoCalendar;
    @BindView(R.id.icSwitch)
    ConstraintLayout icSwitch;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.llCoursesContainer)
    LinearLayout llCoursesContainer;
    @BindView(R.id.llCalendarContainer)
    LinearLayout llCalendarContainer;
    @BindView(R.id.ivTeacherImg)
    ImageView ivTeacherImg;
    @BindView(R.id.tvKnowledgeName)
    TextView tvKnowledgeName;
    @BindView(R.id.ivRecentlyLearnClose)
    ImageView ivRecentlyLearnClose;
    @BindView(R.id.llRecentlyLearning)
    ConstraintLayout llRecentlyLearning;
    @BindView(R.id.tvKnowledgeInfo)
    TextView tvKnowledgeInfo;

    @BindView(R.id.tvLiveSessionTotalNum)
    TextView tvLineNum;

    @BindView(R.id.ivTitleBarMore)
    ImageView ivTitleBarMore;
    /**
     * Kept from createPresenter so every load call in this class goes to the same presenter
     * instance.
     */
    private LiveCoursePresenter coursePresenter;

    /**
     * Index 0 holds the paid tab title and index 1 the free tab title; refreshCourseSize
     * overwrites these slots by index and the navigator adapter reads them by index.
     */
    private ArrayList<String> tabTitles;
    /**
     * Order must match tabTitles: onRefresh and the filter onConfirm cast
     * fragments.get(currentItem) to MyCourseFrag using the pager position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private TitledFragmentPagerAdapter pagerAdapter;
    /**
     * Holds the parsed value of 00:00:00 on the last calendar date chosen; it stays 0 until a date
     * is chosen, and showCourseCount passes it to DateUtils.isToday, which reads milliseconds.
     */
    private long selectedTime = 0;
    private CommonNavigatorAdapter navigatorAdapter;
    private CourseCalendarAdapter calendarAdapter;
    /**
     * Passed to CourseCalendarAdapter when it is created; later marked dates reach the adapter
     * through updateCourseDates in showCalendarDates instead of through this list.
     */
    private List<String> markedDates = new ArrayList<>();     //有课程的日期
    private List<LiveCourseEntity.ListBean> liveList = new ArrayList<>();
    /**
     * Last confirmed choices for the paid tab; when non-empty, the filter click reopens the dialog
     * with them instead of fresh presenter data. Cleared in initViewPager and whenever
     * checkLoginState finds no login.
     */
    private final List<ChoiceItem> paidFilterChoices = new ArrayList<>(); // 收费课
    /**
     * Same role as paidFilterChoices, for the free tab at pager index 1.
     */
    private final List<ChoiceItem> freeFilterChoices = new ArrayList<>(); // 公开课
    private LiveCourseAdapter courseAdapter;
    private LiveCourseAdapter courseLoader;
    /**
     * Last list given to showCourses; entry 0 is drawn in flCourseContainer and expandCourseViews
     * draws entries from index 1 onward.
     */
    private List<LiveCourseEntity.ListBean> liveCourses;
    private LiveCourseEntity.ListBean selectedLive = null;

    private NSectionsData recentSection;

    /**
     * Set once the close icon is tapped; after that showSectionRecord keeps the banner hidden for
     * the life of this fragment instance even when new records arrive.
     */
    private boolean recentlyLearnClosed = false;
    /**
     * Tracks whether the extra course cards are shown; flipped by the icSwitch click and reset to
     * false by each showLiveCourse.
     */
    private boolean listExpanded = false;


    /**
     * Shows the enable-notifications popup only when notifications are off and at least 240 hours
     * have passed since the saved prompt time, which is compared in seconds against
     * currentTimeMillis()/1000. Example: saved 432000 seconds ago gives 432000/3600 = 120 hours,
     * below 240, so nothing is shown.
     */
    private void checkNotificationPrompt() {
        if (!IntentUtils.isNotificationEnabled(getContext2())) {
            //判断距离上次弹出是否超过10天
            long currentTime = System.currentTimeMillis() / 1000;
            double duration = 1.0 * (currentTime - UserPrefs.getNotificationPromptTime()) / 3600;
            boolean canShowNotificationPrompt = duration >= 24 * 10;
            if (canShowNotificationPrompt) {
                //记录此次弹出的时间，以免多次弹出。
                UserPrefs.saveNotificationPromptTime();
                OpenNotificationPop notificationPop = new OpenNotificationPop(getContext2());
                notificationPop.showPopupWindow();
            }
        }
    }

    /**
     * Zeroes every animation duration and turns off change animations so partial updates of
     * rvLiveInfo do not flash. The cast holds for RecyclerView's default DefaultItemAnimator,
     * which extends SimpleItemAnimator.
     */
    private void disableItemAnimations() {
        if (rvLiveInfo.getItemAnimator() != null) {
            rvLiveInfo.getItemAnimator().setAddDuration(0);
            rvLiveInfo.getItemAnimator().setChangeDuration(0);
            rvLiveInfo.getItemAnimator().setMoveDuration(0);
            rvLiveInfo.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) rvLiveInfo.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Removes only the extra cards added by expandCourseViews; the first card lives in
     * flCourseContainer and stays.
     */
    private void clearCourseViews() {
        llCoursesContainer.removeAllViews();
    }

    /**
     * Adds a card for each course after the first, each with a white background and zero radius so
     * they stack under the first card. Example: 3 courses add 2 cards, for entries 1 and 2. Does
     * nothing when no list has arrived or it is empty.
     */
    private void expandCourseViews() {
        if (liveCourses == null || liveCourses.isEmpty()) return;
        for (int i = 0; i < liveCourses.size(); i++) {
            if (i != 0) {
                LiveCourseEntity.ListBean element = liveCourses.get(i);
                ViewCalendarCourse viewLiveCourse = new ViewCalendarCourse(activity, element, roundCorners);
                ViewUtils.setRoundBackground(viewLiveCourse, "#FFFFFF", 0f);
                llCoursesContainer.addView(viewLiveCourse);
            }
        }
    }

    /**
     * Builds the two course pages, binds them to the pager and indicator, resets both pages to the
     * ALL status and ALL class filters and clears stored filter choices. The recent-section
     * request runs first so the banner can load while the pages are set up.
     */
    private void initViewPager() {

        //初次加载时，请求recentSection
        coursePresenter.loadSectionRecord(activity);
        fragments.clear();
        MyCourseFrag paidCourseFragment = MyCourseFrag.newInstance("paid");
        MyCourseFrag freeCourseFragment = MyCourseFrag.newInstance("free");
        fragments.add(paidCourseFragment);
        fragments.add(freeCourseFragment);

        pagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With two pages the limit is 1, so both pages stay alive and keep their own data while
        // the user switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mViewPager.setCurrentItem(0);
        // Calling onPageSelected directly keeps the indicator highlight on tab 0 with the page
        // that setCurrentItem just selected.
        mMagicIndicator.onPageSelected(0);
        paidCourseFragment.filterCourses(ChoiceStatus.ALL.name(), ChoiceStatus.ALL.name());
        freeCourseFragment.filterCourses(ChoiceStatus.ALL.name(), ChoiceStatus.ALL.name());
        paidFilterChoices.clear();
        freeFilterChoices.clear();

        //在此请求最新的筛选项
        coursePresenter.loadClassifyFilters(activity, false);
    }

    /**
     * Limits the calendar to a window around today, using offsets derived from
     * DateUtils2.getDayOfWeek. Example: a day-of-week value of 3 gives offsets 9 for the start and
     * 11 for the end. Then wires the date listener and sets up rvLiveInfo.
     */
    private void initWeekCalendar() {
        mWeekCalendar.setSelectedMode(SelectedModel.SINGLE_UNSELECTED);
        //初始化和配置日历 设置日期区间
        int todayOfWeek = DateUtils2.getDayOfWeek(System.currentTimeMillis());
        int startDays = todayOfWeek + 6;
        String start = DateUtils2.getOffsetDate(startDays, false);
        int endDays = 14 - todayOfWeek;
        String end = DateUtils2.getOffsetDate(endDays, true);
        mWeekCalendar.setDateInterval(start, end);
        calendarAdapter = new CourseCalendarAdapter(getContext(), markedDates);
        mWeekCalendar.setCalendarAdapter(calendarAdapter);
        // Each change asks for the marked dates of the shown year and month; only when a date is
        // selected does it also request that day's live courses.
        mWeekCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate date) {
                //在此请求当前月份包括哪些天有课程安排
                coursePresenter.loadCalendarDates(activity, year, month);

                //请求直播课程
                if (date != null) {
                    LogUtils.debug("测试 当前选中日期=" + date);
                    // The date's text form plus fixed clock times spans the whole day from
                    // 00:00:00 to 23:59:59, and both ends are parsed with the same pattern.
                    String startTimes = date + " 00:00:00";
                    String endTimes = date + " 23:59:59";
                    long startTime = DateUtils2.parseTime(startTimes, "yyyy-MM-dd HH:mm:ss");
                    long endTime = DateUtils2.parseTime(endTimes, "yyyy-MM-dd HH:mm:ss");
                    // Stored before the request so that showCourseCount, run when the results
                    // arrive, can tell whether the chosen day is today.
                    selectedTime = startTime;
                    HashMap<String, Object> filters = new HashMap<>();
                    filters.put("startTime", startTime);
                    filters.put("endTime", endTime);
                    // Only page 1 of 50 items is requested, and no later pages are fetched, so at
                    // most the first 50 sections of the day are delivered; ended sections are
                    // included.
                    filters.put("length", 50); //一次加载50条
                    filters.put("page", 1);
                    filters.put("includeEndedSection", true);
                    coursePresenter.loadLiveCourses(activity, filters);
                }
            }
        });

        //初始化view的设置
        rvLiveInfo.setLayoutManager(new LinearLayoutManager(getContext2()));
        // courseAdapter is backed by liveList; nested scrolling is disabled so the list does not
        // consume scroll gestures meant for the outer collapsing layout.
        courseAdapter = new LiveCourseAdapter(R.layout.item_live_course, liveList);
        rvLiveInfo.setAdapter(courseAdapter);
        rvLiveInfo.setItemViewCacheSize(200);
        rvLiveInfo.setNestedScrollingEnabled(false);
        //重置RecyclerView局部刷新时闪烁的动画
        disableItemAnimations();

    }

    /**
     * Creates the tab strip. getCount and getTitleView read tabTitles when called, so after
     * refreshCourseSize changes a title, notifyDataSetChanged rebuilds the views with the new
     * text. Tapping a title moves the pager to that index.
     */
    private void initMagicIndicator() {
        tabTitles = new ArrayList<>();
        tabTitles.clear();
        tabTitles.add("付费课");
        tabTitles.add("体验课");
        // 配置适配器
        CommonNavigator commonNavigator = new CommonNavigator(getContext2());
        commonNavigator.setLeftPadding(AutoSizeUtils.dp2px(getContext2(), 6));
        commonNavigator.setRightPadding(AutoSizeUtils.dp2px(getContext2(), 6));
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CommonPagerIndicator indicator = new CommonPagerIndicator(context);
                indicator.setDrawableHeight(UIUtil.dip2px(context, 5));
                indicator.setDrawableWidth(UIUtil.dip2px(context, 12));
                indicator.setIndicatorDrawable(ContextCompat.getDrawable(context, R.drawable.ic_indicator_college_repos));
                indicator.setMode(2);
                indicator.setYOffset(UIUtil.dip2px(context, 7));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setText(tabTitles.get(index));
                scaleTransitionPagerTitleView.setTextSize(14);
                // A minimum scale of 1.0 keeps unselected titles at full size; the selected title
                // is told apart by color and bold text.
                scaleTransitionPagerTitleView.setMinScale(1.0f);
                scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#898991"));
                scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#14161D"));
                scaleTransitionPagerTitleView.setUseSelectedBold(true);
                int padding = UIUtil.dip2px(context, 14);
                scaleTransitionPagerTitleView.setPadding(padding, 0, padding, 0);
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return scaleTransitionPagerTitleView;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
    }


    /**
     * Enables pull-to-refresh only, without load-more. A pull reloads the visible tab's fragment
     * and moves the calendar back to today; the spinner is finished in hideLoading.
     */
    private void initRefresh() {
        srlCourseFrag.setEnableRefresh(true);
        srlCourseFrag.setEnableLoadMore(false);
        srlCourseFrag.setRefreshHeader(new ClassicsHeader(getContext2())); //设置经典刷新头部
        srlCourseFrag.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //根据当前显示的fragment 请求接口
                int currentItem = mViewPager.getCurrentItem();
                // When the pager was never built (no login, so fragments is empty), any index
                // fails this check and the spinner is closed at once instead of casting a missing
                // page.
                if (currentItem >= fragments.size()) {
                    refreshLayout.finishRefresh();
                    return;
                }
                MyCourseFrag courseFragment = (MyCourseFrag) fragments.get(currentItem);
                courseFragment.reloadData();
                mWeekCalendar.toToday();
            }
        });
    }

    /**
     * Treats the user as logged in only when the stored "isLogin" int equals 2; the default 0
     * counts as logged out. When logged out it drops both tabs' filter choices and opens the login
     * screen through requestIncomeShow. Called on view creation, on refresh events and each time
     * the fragment is unhidden.
     */
    private boolean checkLoginState() {
        //判断是否已登录
        boolean isLogin = (int) SpUtils.get(ScApplication.getAppContext(), "isLogin", 0) == 2;
        if (!isLogin) {
            paidFilterChoices.clear();
            freeFilterChoices.clear();
            requestIncomeShow();
        }
        return isLogin;
    }

    private void showTodayCourseCount(int size) {
        tvCourseSize.setText("今日共" + size + "节课");
    }

    private void showDayCourseCount(int size) {
        tvCourseSize.setText("当日共" + size + "节课");
    }


    //完全刷新页面
    private void refreshAllData() {
        try {
            coursePresenter.loadSectionRecord(activity);
            for (Fragment fragment : fragments) {
                if (fragment instanceof MyCourseFrag) {
                    MyCourseFrag courseFragment = (MyCourseFrag) fragment;
                    courseFragment.reloadData();
                }
            }
            mWeekCalendar.toToday();
            appBarLayoutCourse.setExpanded(true, false);
        } catch (Exception e) {
            LogUtils2.error("CourseFragment", e.getMessage());
        }
    }

    /**
     * Chooses the wording from selectedTime and posts the text change to the UI thread, so
     * presenter callbacks may call it from any thread. Example: with selectedTime still 0, isToday
     * is false and the "当日共" text is used.
     */
    private void showCourseCount(int size) {
        if (DateUtils.isToday(selectedTime)) {
            LogUtils.debug("测试  选中当天");
            AppInfoUtil.runOnUiThread(() -> {
                showTodayCourseCount(size);
            });

        } else {
            AppInfoUtil.runOnUiThread(() -> {
                showDayCourseCount(size);
            });
        }
    }

    /**
     * Expects a non-empty list, since entry 0 is read directly. It resets to the collapsed state,
     * shows the first course in flCourseContainer and updates the count. One course gets a fully
     * rounded card with no switch; more courses give the card and the switch bar complementary
     * corner radii so they read as one block.
     */
    private void showLiveCourse(List<LiveCourseEntity.ListBean> list) {
        ivArrow.setRotation(180);
        listExpanded = false;
        flCourseContainer.setVisibility(View.VISIBLE);
        icNoVideo.setVisibility(View.GONE);
        flCourseContainer.removeAllViews();
        llCoursesContainer.removeAllViews();
        iclCurrentLive2.setVisibility(View.VISIBLE);
        //展示1个就行
        LiveCourseEntity.ListBean element = list.get(0);
        ViewCalendarCourse viewLiveCourse = new ViewCalendarCourse(activity, element, roundCorners);
        showCourseCount(list.size());
        flCourseContainer.addView(viewLiveCourse);
        if (list.size() == 1) {
            ViewUtils.setRoundBackground(viewLiveCourse, "#FFFFFF", 10f);
            icSwitch.setVisibility(View.GONE);
        } else {
            tvSwitch.setText("展开全部直播");
            int dp10 = DensityUtil.dp2px(activity, 10);
            ViewUtils.setCornersBackground(viewLiveCourse, "#FFFFFF", new float[]{dp10, dp10, dp10, dp10, 0, 0, 0, 0});
            //展开收起布局的样式
            ViewUtils.setCornersBackground(icSwitch, "#FFFFFF", new float[]{0, 0, 0, 0, dp10, dp10, dp10, dp10});
            icSwitch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always opens in MULTIPLE select mode. With selectedMultiple it restores the given choices in
     * a new list, though the ChoiceItem objects themselves are shared; otherwise it passes the
     * presenter's filter data map. Null inputs leave the dialog without preset data.
     */
    private void showFilterDialog(boolean selectedMultiple,
                                  List<ChoiceItem> choiceItemList,
                                  LinkedHashMap<ChoiceType, List<ChoiceItem>> filterData) {
        FilterDialog filterDialog = new FilterDialog(activity).init().setSelectMode(SelectMode.MULTIPLE).setTitle("筛选").setListener(new FilterDialog.FilterListener() {
            @Override
            public void onCloseClick() {

            }

            @Override
            public void onItemSelected(@NotNull ClassifyItem classifyItem) {

            }

            // On confirm, the choices are saved for the visible tab, then the selected items are
            // scanned for a status id and a class id. A later selected item of the same type
            // overwrites an earlier one, so one id per type is sent, and an empty string is sent
            // when none is selected. Example: a STATUS item then a COURSE item yields both ids.
            @Override
            public void onConfirm(@NotNull Map<ChoiceType, String> selected, @NotNull List<ChoiceItem> choiceSelected) {
                //筛选 确定键 选中时
                //保存最新的选中部分
                //在此请求对应的数据
                String statusApi = "";
                String classIdApi = "";
                int currentItem = mViewPager.getCurrentItem();
                if (0 == currentItem) {
                    LogUtils.debug("测试 刷新保存 付费课 最新选中状态" + choiceSelected.size());
                    paidFilterChoices.clear();
                    paidFilterChoices.addAll(choiceSelected);

                } else if (1 == currentItem) {
                    LogUtils.debug("测试 刷新保存 公开课 最新选中状态" + choiceSelected.size());
                    freeFilterChoices.clear();
                    freeFilterChoices.addAll(choiceSelected);
                }

                for (int i = 0; i < choiceSelected.size(); i++) {
                    ChoiceItem item = choiceSelected.get(i);
                    if (item.isSelected()) {
                        //收集该栏目下被选中的筛选项
                        ChoiceType choiceType = item.getChoiceType();
                        if (ChoiceType.STATUS.name().equals(choiceType.name())) {
                            //被选中的是课程状态
                            ClassifyItem classifyItem = item.getClassifyItem();
                            if (classifyItem != null) {
                                statusApi = classifyItem.getId();
                            }
                        } else if (ChoiceType.COURSE.name().equals(choiceType.name())) {
                            //被选中的是课程分类
                            ClassifyItem classifyItem = item.getClassifyItem();
                            if (classifyItem != null) {
                                classIdApi = classifyItem.getId();
                            }
                        }
                    }
                }

                LogUtils.debug("测试 筛选状态=" + statusApi + "---学科类别=" + classIdApi);

                MyCourseFrag courseFragment = (MyCourseFrag) fragments.get(currentItem);
                courseFragment.filterCourses(statusApi, classIdApi);

            }
        });
        if (selectedMultiple) {
            if (choiceItemList != null) {
                filterDialog.setSelectedItems(new ArrayList<>(choiceItemList));
            }
        } else {
            if (filterData != null) {
                filterDialog.setSelectedMap(filterData);
            }
        }
    }

    /**
     * Hides the card area and switch bar, shows the placeholder with a light 6-radius background,
     * and reports a count of 0 through showCourseCount.
     */
    private void showNoVideo() {
        flCourseContainer.setVisibility(View.GONE);
        icSwitch.setVisibility(View.GONE);
        icNoVideo.setVisibility(View.VISIBLE);
        ViewUtils.setRoundBackground(rlNoVideoContainer, "#F3F6FA", 6f);
        showCourseCount(0);
    }


    /**
     * Opens a popup anchored to the more icon with two actions. Clicks are dispatched by the
     * display name strings, so any change to an action's text must be made in both the list and
     * the switch. Both actions open HiddenOrExpiredCourseAct, with type "hide" or "expired".
     */
    private void showMoreActions() {
        //图标+名称的列表数据
        ArrayList<ActionEntity> actionEntities = new ArrayList<>();
        actionEntities.add(new ActionEntity(R.drawable.ic_course_expired_action, "已到期课程"));
        actionEntities.add(new ActionEntity(R.drawable.ic_hide_course_action, "已隐藏课程"));

        final MoreActionPopup moreActionPopup = new MoreActionPopup(getContext2(), actionEntities);
        moreActionPopup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        moreActionPopup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.END);
        moreActionPopup.setBackground(null);
        moreActionPopup.setClickListener(new MoreActionPopup.OnActionClickListener() {
            @Override
            public void onActionClick(ActionEntity actionEntity, int position) {
                switch (actionEntity.getName()) {
                    case "已隐藏课程":
                        //已隐藏课程
                        Bundle hiddenBundle = new Bundle();
                        hiddenBundle.putString("type", "hide");
                        activity.navigateToWithBundle(HiddenOrExpiredCourseAct.class, hiddenBundle);
                        moreActionPopup.dismiss();
                        break;
                    case "已到期课程":
                        Bundle expiredBundle = new Bundle();
                        expiredBundle.putString("type", "expired");
                        activity.navigateToWithBundle(HiddenOrExpiredCourseAct.class, expiredBundle);
                        moreActionPopup.dismiss();
                        break;
                }
            }

        });
        moreActionPopup.showPopupWindow(ivTitleBarMore);
    }


    /**
     * 更新下载管理的图标
     */
    private void updateDownloadIcon() {
        List<DownloaderWrapper> downingList = new ArrayList<>();
        downingList.clear();
        final Map<String, DownloaderWrapper> downloadModule = DownloadManager.getDownloaders();
        downingList.addAll(new ArrayList<>(downloadModule.values()));
        boolean isPlayTip = false;
        for (DownloaderWrapper module : downingList) {
            //查找尚未完成的下载任务
            if (module.getFileType() == DownloadFileType.CC_PLAYBACK.getValue()) {
                if (module.getStatus() != 12) {
                    isPlayTip = true;
                    break;
                }
            } else if (module.getFileType() == DownloadFileType.CC_RECORD.getValue()) {
                if (module.getStatus() != 400) {
                    isPlayTip = true;
                    break;
                }
            } else if (module.getFileType() == DownloadFileType.QX_PLAYBACK.getValue() || module.getFileType() == DownloadFileType.QX_RECORD.getValue()) {
                if (module.getStatus() != 400) {
                    isPlayTip = true;
                    break;
                }
            }
        }
        Drawable drawableLeft;
        if (isPlayTip) {
            drawableLeft = ContextCompat.getDrawable(getContext2(), R.drawable.ic_course_frag_downloading);
        } else {
            drawableLeft = ContextCompat.getDrawable(getContext2(), R.drawable.ic_course_frag_download);
        }

        if (drawableLeft != null) {
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable's minimum
            // size is applied first.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            tvDownload.setCompoundDrawables(drawableLeft, null, null, null);
        }
    }

    /**
     * Called when a presenter request ends; it closes the pull-to-refresh spinner as a success.
     */
    @Override
    public void hideLoading() {
        srlCourseFrag.finishRefresh(true); //请求任务结束 结束刷新
    }

    /**
     * Marks days with courses both as painter points and in the adapter, then redraws the
     * calendar; when today is true it also moves the calendar to today.
     */
    @Override
    public void showCalendarDates(List<String> dateList, boolean today) {
        // 获取日历绘制器
        InnerPainter customPainter = mWeekCalendar.getCalendarPainter();

        // 标记有课程的日期
        customPainter.setPointList(dateList);

        calendarAdapter.updateCourseDates(dateList);
        mWeekCalendar.notifyCalendar();
        if (today) {
            mWeekCalendar.toToday();
        }
    }

    /**
     * Styles the title bar, download button, banner and go button, then sets up the refresh
     * layout, tab strip and calendar. The calendar listener only uses coursePresenter when a date
     * change fires, not during setup.
     */
    @Override
    public void initView() {

        roundCorners.setExceptCorner(true, true, true, true);
        ViewUtils.setRoundBackground(ivTitleBarMore, "#FFFFFF", 18f);
        ViewUtils.setRoundBackground(tvDownload, "#ffffff", 13f);
        ViewUtils.setRoundBackground(clRecentlyLearnContainer, "#F178797B", 5f);
        ViewUtils.setStrokeBackground(tvGo, "#FF7A3E", 1, "#FFFFFF", 17f);

        initRefresh();
        initMagicIndicator();
        initWeekCalendar();
    }

    /**
     * Opens the dialog only for a forced request, the path used by the filter click when no data
     * was available; an unforced load leaves the dialog closed.
     */
    @Override
    public void showFilters(LinkedHashMap<ChoiceType, List<ChoiceItem>> filterData, boolean forceShow) {
        if (forceShow) {
            showFilterDialog(false, null, filterData);
        }
    }

    /**
     * Keeps the presenter so the rest of the class calls it through coursePresenter.
     */
    @Override
    public LiveCoursePresenter createPresenter() {
        coursePresenter = new LiveCoursePresenter();
        return coursePresenter;
    }

    /**
     * Clears the first card and any expanded cards before showing the empty placeholder, so stale
     * courses from a previous day are not left behind.
     */
    @Override
    public void showEmpty() {
        flCourseContainer.removeAllViews();
        llCoursesContainer.removeAllViews();
        showNoVideo();
    }

    /**
     * Hides the banner when there is no record, no progress, or progress times 100 is above 90.
     * Example: progress 0.95 gives 95 and hides it; 0.5 gives 50 and shows it. recentSection is
     * stored only after these checks, so the go button uses the last record that passed them.
     */
    @Override
    public void showSectionRecord(NSectionsData data) {
        if (data == null || data.getProcess() == null || NumberUtils.NumberFormatter.multiply(data.getProcess(), 100.0, 0) > 90) {
            llRecentlyLearning.setVisibility(View.GONE);
            return;
        }
        if (!recentlyLearnClosed) {
            llRecentlyLearning.setVisibility(View.VISIBLE);
        } else {
            llRecentlyLearning.setVisibility(View.GONE);
        }

        recentSection = data;
        if (data.getTeacher() != null && data.getTeacher().getAvatarImageUrl() != null) {
            ImageLoader.loadImage(data.getTeacher().getAvatarImageUrl(), ivTeacherImg, avatarOptions);
        }
        tvKnowledgeName.setText(data.getName());
        String teacher = null;
        if (data.getTeacher() != null) {
            teacher = data.getTeacher().getName();
        }
        if (teacher == null) {
            tvKnowledgeInfo.setVisibility(View.GONE);
        } else {
            tvKnowledgeInfo.setText(teacher);
        }

    }

    /**
     * Builds the pager and checks the notification prompt only for a logged-in user; when logged
     * out, checkLoginState has already opened the login screen.
     */
    @Override
    public void initAfterViewCreated() {

        boolean isLogin = checkLoginState();
        if (isLogin) {
            initViewPager();   //视图加载好后 再加载数据
            checkNotificationPrompt();
        }
    }

    /**
     * Handles three keys. "refresh" with "video" or the combined message reloads everything for a
     * logged-in user, with a guard for unbound views. "show_live_incomes" from "VideoFragment",
     * the tag passed to login in requestIncomeShow, fetches the credit alert at most once per
     * yyyyMMdd day.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        String key = event.getKey();
        String message = event.getMessage();
        if ("refresh".equals(key)) {
            if (("video".equals(message)) || "home&video&question&mine".equals(message)) {
                boolean isLogin = checkLoginState();
                if (isLogin) {
                    if (mWeekCalendar == null) return;
                    refreshAllData();
                }
            }
        } else if ("show_new_user_gift".equals(key)) {
            //课程中心不处理
        } else if ("show_live_incomes".equals(key)) {
            if ("VideoFragment".equals(message)) {
                String lastIncomeAlertDate = (String) SpUtils.get(ScApplication.getAppContext(), "incomeShowTime", "");  //上次显示收益提示的日期
                boolean isSameDayRequest = TextUtils.equals(lastIncomeAlertDate, DateUtils2.formatNow("yyyyMMdd"));
                //每天只获取 一次该信息
                if (!isSameDayRequest) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("current", "1");
                    ScoresPresenter.loadScoreAlert(activity, params, new ScoresPresenter.ScoresAlertCallback() {
                        @Override
                        public void onSuccess(BaseEntity<ScoresAlertEntity> model) {
                            if (model != null && model.getObjectData(ScoresAlertEntity.class) != null) {
                                ScoresAlertEntity data = model.getObjectData(ScoresAlertEntity.class);
                                int score = data.getScore(); //要显示的学分数量
                                if (score > 0) {
                                    // The day is recorded only after a popup with a positive score
                                    // is shown, so a zero-score answer lets the alert be fetched
                                    // again on the next event that day; seconds are converted to
                                    // milliseconds for the popup.
                                    activity.showCoinRewardPopup(R.layout.view_hint_get_coin, data.getSeconds() * 1000, data.getFirstText(), score, data.getLastText());
                                    //记录时间
                                    SpUtils.put(ScApplication.getAppContext(), "incomeShowTime", DateUtils2.formatNow("yyyyMMdd"));
                                }
                            }
                        }
                    });

                }
            }
        }
    }

    /**
     * Opens login with the "VideoFragment" source tag, which handleEvent matches for the
     * "show_live_incomes" key.
     */
    public void requestIncomeShow() {
        ActivityRouter.getInstance().toLogin(activity, "VideoFragment");
    }


    /**
     * Debounced by ViewUtils.isFastClick. Most ids navigate to another screen; icSwitch toggles
     * the extra course cards; the close icon hides the banner for good; tvGo opens the stored
     * recent section. The filter click uses the tab's saved choices first, then the presenter's
     * filter data, and otherwise requests the filters with true so showFilters opens the dialog
     * later.
     */
    @OnClick({R.id.clAction1CourseFrag, R.id.clAction2CourseFrag, R.id.tvDownloadCourseFrag, R.id.clAction3CourseFrag, R.id.clAction4CourseFrag,
            R.id.icSwitch, R.id.tvFilterCourse, R.id.tvJumpCalendar, R.id.icNoVideo, R.id.tvGoCourseCalendar, R.id.ivRecentlyLearnClose, R.id.ivTitleBarMore, R.id.tvGo})
    public void onClick(View v) {
        if (!ViewUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.ivTitleBarMore:
                    showMoreActions();
                    break;
                case R.id.clAction1CourseFrag:
                    activity.navigateTo(RecentLearnAct.class);
                    break;
                case R.id.clAction2CourseFrag:
                    activity.navigateTo(FilesCourseActivity.class);
                    break;
                case R.id.clAction3CourseFrag: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2001);
                    activity.navigateToWithBundle(MyQuestionAct.class, bundle);

                }
                break;
                case R.id.clAction4CourseFrag:
                case R.id.tvDownloadCourseFrag:
                    activity.navigateTo(DownloadActivity.class);
                    break;
                case R.id.ivRecentlyLearnClose:
                    llRecentlyLearning.setVisibility(View.GONE);
                    recentlyLearnClosed = true;
                    break;
                case R.id.icNoVideo:
                case R.id.tvGoCourseCalendar:
                case R.id.tvJumpCalendar:
                    activity.navigateTo(CalenderActivity.class);
                    break;
                // Expanding adds cards for courses 2..n and collapsing removes them, with the
                // label and arrow rotation (0 versus 180) kept in step with listExpanded.
                case R.id.icSwitch:
                    if (listExpanded) {
                        tvSwitch.setText("展开全部直播");
                        listExpanded = false;
                        ivArrow.setRotation(180);
                        clearCourseViews();
                    } else {
                        tvSwitch.setText("收起");
                        listExpanded = true;
                        ivArrow.setRotation(0);
                        expandCourseViews();
                    }
                    break;
                case R.id.tvGo:
                    String id = recentSection.getId();
                    EventStatistics.INSTANCE.openSection(activity, id, "");
                    break;
                case R.id.tvFilterCourse:
                    final int currentItem = mViewPager.getCurrentItem();
                    LogUtils.debug("测试 筛选时 当前ViewPager选中位置" + currentItem);
                    if (0 == currentItem) { //付费课
                        if (paidFilterChoices.size() > 0) {
                            LogUtils.debug("测试 付费课筛选时 有筛选记录");
                            showFilterDialog(true, paidFilterChoices, null);
                        } else {
                            LinkedHashMap<ChoiceType, List<ChoiceItem>> filterData = coursePresenter.getFilterData();
                            if (filterData != null) {
                                LogUtils.debug("测试 付费课筛选时 无筛选记录");
                                showFilterDialog(false, null, filterData);
                            } else {
                                //异步重新 请求显示数据
                                coursePresenter.loadClassifyFilters(activity, true);
                            }
                        }
                    } else if (1 == currentItem) { //公开课
                        if (freeFilterChoices.size() > 0) {
                            LogUtils.debug("测试 公开课筛选时 有筛选记录");
                            showFilterDialog(true, freeFilterChoices, null);
                        } else {
                            LinkedHashMap<ChoiceType, List<ChoiceItem>> filterData = coursePresenter.getFilterData();
                            if (filterData != null) {
                                LogUtils.debug("测试 公开课筛选时 无筛选记录");
                                showFilterDialog(false, null, filterData);
                            } else {
                                //异步重新 请求显示数据
                                coursePresenter.loadClassifyFilters(activity, true);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * Each time the fragment is shown again it rechecks login, so a user who logged out elsewhere
     * is sent to login and loses saved filter choices.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden); //hidden==true  隐藏  hidden==false  显示
        if (!hidden) {
            //每次显示出来的时候 判断是否已登录
            checkLoginState();
        }
    }

    /**
     * Keeps the list for expandCourseViews and redraws the course area; showLiveCourse requires
     * the list to be non-empty.
     */
    @Override
    public void showCourses(boolean needUpdate, List<LiveCourseEntity.ListBean> liveCourses, int total) {
        this.liveCourses = liveCourses;
        showLiveCourse(liveCourses);
    }


    /**
     * Adds the count to the tab title matching the event type, "free" at index 1 and "paid" at
     * index 0. Example: a paid event with count 3 sets "付费课·3". Then the navigator rebuilds its
     * titles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCourseSize(CourseSizeEvent event) {
        if ("free".equals(event.getType())) {
            if (tabTitles != null) {
                tabTitles.set(1, "体验课·" + event.getCount());
            }
        } else if ("paid".equals(event.getType())) {
            if (tabTitles != null) {
                tabTitles.set(0, "付费课·" + event.getCount());
            }
        }
        if (navigatorAdapter != null) {
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Moves the calendar back to today when a RefreshEvent2 arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUiEvent(RefreshEvent2 refreshEvent) {
        mWeekCalendar.toToday();
    }

    /**
     * Each time the fragment becomes visible it sets a light status bar and requests the recent
     * section again, so the banner reflects learning done on other screens.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        com.leaf.library.StatusBarUtil.setLightMode(activity);
        coursePresenter.loadSectionRecord(activity);   //请求最近学习知识点
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_course;
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
