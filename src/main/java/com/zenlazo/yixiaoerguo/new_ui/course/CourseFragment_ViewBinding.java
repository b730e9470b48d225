/*
 * Binds the views of CourseFragment's layout to the fragment's fields and routes their clicks to
 * CourseFragment.onClick. The constructor looks up each view in source by id, casts it to the
 * field's type and stores it on target. For clickable views it also keeps the view in a private
 * field and attaches a debouncing listener. unbind() reverses this: it clears target's fields,
 * then detaches and drops every listener. It must follow the constructor and run at most once,
 * because the first call clears the target reference it relies on.
 */
package com.zenlazo.yixiaoerguo.new_ui.course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.necer.calendar.WeekCalendar;
import com.necer.view.WeekBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.video.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is null after unbind, which is how a repeated unbind is detected.
   */
  private CourseFragment target;

  /**
   * This and the following View fields hold only the clickable views, kept so unbind can remove
   * their listeners. The four action views have no fragment field, so these fields are their only
   * reference.
   */
  private View titleBarMoreView;

  private View goCalendarView;

  private View filterView;

  private View downloadView;

  private View goView;

  private View recentlyLearnCloseView;

  private View recentlyLearnContainerView;

  private View jumpCalendarView;

  private View switchView;

  private View noVideoView;

  private View action1View;

  private View action2View;

  private View action3View;

  private View action4View;

  /**
   * Runs on the main thread; source is the inflated root under which ids are searched. Every
   * lookup is required: a missing id or a view of another class throws, and the description string
   * names the field or method that needed it, so a layout change shows up here at bind time.
   */
  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once as a plain View, so the same reference can be cast for the
    // field, saved for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.ivTitleBarMore, "field 'ivTitleBarMore' and method 'onClick'");
    target.ivTitleBarMore = Utils.castView(view, R.id.ivTitleBarMore, "field 'ivTitleBarMore'", ImageView.class);
    titleBarMoreView = view;
    // The listener captures target and passes on the tapped view, so onClick must tell the buttons
    // apart by v's id. Debouncing ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that are not clickable use the one-step findRequiredViewAsType, which finds and
    // type-checks in a single call. No reference is kept here, since unbind only nulls the field.
    target.srlCourseFrag = Utils.findRequiredViewAsType(source, R.id.srlCourseFrag, "field 'srlCourseFrag'", SmartRefreshLayout.class);
    target.appBarLayoutCourse = Utils.findRequiredViewAsType(source, R.id.appBarLayoutCourse, "field 'appBarLayoutCourse'", AppBarLayout.class);
    target.coordinatorLayoutCourse = Utils.findRequiredViewAsType(source, R.id.coordinatorLayoutCourse, "field 'coordinatorLayoutCourse'", CoordinatorLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.llCalendarContainer = Utils.findRequiredViewAsType(source, R.id.llCalendarContainer, "field 'llCalendarContainer'", LinearLayout.class);
    // Several ids differ from the field names they fill (weekBarCourse to mWeekBar,
    // tvLiveSessionTotalNum to tvLineNum), so a rename must change both the layout id and this
    // call.
    target.mWeekBar = Utils.findRequiredViewAsType(source, R.id.weekBarCourse, "field 'mWeekBar'", WeekBar.class);
    target.mWeekCalendar = Utils.findRequiredViewAsType(source, R.id.weekCalendarCourse, "field 'mWeekCalendar'", WeekCalendar.class);
    target.tvLineNum = Utils.findRequiredViewAsType(source, R.id.tvLiveSessionTotalNum, "field 'tvLineNum'", TextView.class);
    // The field is tvGoCalendar but the id is tvGoCourseCalendar; the lookup follows the id.
    view = Utils.findRequiredView(source, R.id.tvGoCourseCalendar, "field 'tvGoCalendar' and method 'onClick'");
    target.tvGoCalendar = Utils.castView(view, R.id.tvGoCourseCalendar, "field 'tvGoCalendar'", TextView.class);
    goCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rvLiveInfo is only bound; no adapter or layout manager is set here.
    target.rvLiveInfo = Utils.findRequiredViewAsType(source, R.id.rvLiveInfo, "field 'rvLiveInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvFilterCourse, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tvFilterCourse, "field 'tvFilter'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDownloadCourseFrag, "field 'tvDownload' and method 'onClick'");
    target.tvDownload = Utils.castView(view, R.id.tvDownloadCourseFrag, "field 'tvDownload'", TextView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mMagicIndicator and mViewPager are bound side by side; this class only assigns the fields
    // and does not link them.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicatorCourseFrag, "field 'mMagicIndicator'", MagicIndicator.class);
    // The layout must declare a NoScrollViewPager, or a subclass of it, at vpCourseFrag for the
    // type check to pass.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vpCourseFrag, "field 'mViewPager'", NoScrollViewPager.class);
    target.tvKnowledgeInfo = Utils.findRequiredViewAsType(source, R.id.tvKnowledgeInfo, "field 'tvKnowledgeInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGo, "field 'tvGo' and method 'onClick'");
    target.tvGo = Utils.castView(view, R.id.tvGo, "field 'tvGo'", TextView.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvKnowledgeName = Utils.findRequiredViewAsType(source, R.id.tvKnowledgeName, "field 'tvKnowledgeName'", TextView.class);
    target.ivTeacherImg = Utils.findRequiredViewAsType(source, R.id.ivTeacherImg, "field 'ivTeacherImg'", ImageView.class);
    target.llRecentlyLearning = Utils.findRequiredViewAsType(source, R.id.llRecentlyLearning, "field 'llRecentlyLearning'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivRecentlyLearnClose, "field 'ivRecentlyLearnClose' and method 'onClick'");
    target.ivRecentlyLearnClose = Utils.castView(view, R.id.ivRecentlyLearnClose, "field 'ivRecentlyLearnClose'", ImageView.class);
    recentlyLearnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container and its close icon both get listeners; onClick receives whichever view was
    // tapped.
    view = Utils.findRequiredView(source, R.id.clRecentlyLearnContainer, "field 'clRecentlyLearnContainer' and method 'onClick'");
    target.clRecentlyLearnContainer = Utils.castView(view, R.id.clRecentlyLearnContainer, "field 'clRecentlyLearnContainer'", ConstraintLayout.class);
    recentlyLearnContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJumpCalendar, "field 'tvJumpCalendar' and method 'onClick'");
    target.tvJumpCalendar = Utils.castView(view, R.id.tvJumpCalendar, "field 'tvJumpCalendar'", TextView.class);
    jumpCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound from the id icHeaderCourse, whose name does not match the field.
    target.clHeaderCalendarCourse = Utils.findRequiredViewAsType(source, R.id.icHeaderCourse, "field 'clHeaderCalendarCourse'", ConstraintLayout.class);
    target.tvCourseSize = Utils.findRequiredViewAsType(source, R.id.tvCourseSize, "field 'tvCourseSize'", TextView.class);
    // icSwitch is bound as a ConstraintLayout and made clickable as a whole; tvSwitch and ivArrow,
    // which follow, get no listener of their own.
    view = Utils.findRequiredView(source, R.id.icSwitch, "field 'icSwitch' and method 'onClick'");
    target.icSwitch = Utils.castView(view, R.id.icSwitch, "field 'icSwitch'", ConstraintLayout.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.flCourseContainer = Utils.findRequiredViewAsType(source, R.id.flCourseContainer, "field 'flCourseContainer'", FrameLayout.class);
    target.llCoursesContainer = Utils.findRequiredViewAsType(source, R.id.llCoursesContainer, "field 'llCoursesContainer'", LinearLayout.class);
    target.iclCurrentLive2 = Utils.findRequiredViewAsType(source, R.id.iclCurrentLive2, "field 'iclCurrentLive2'", ConstraintLayout.class);
    // icNoVideo is clickable, while rlNoVideoContainer, bound just after it, is not, so only
    // icNoVideo reaches onClick.
    view = Utils.findRequiredView(source, R.id.icNoVideo, "field 'icNoVideo' and method 'onClick'");
    target.icNoVideo = Utils.castView(view, R.id.icNoVideo, "field 'icNoVideo'", ConstraintLayout.class);
    noVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlNoVideoContainer = Utils.findRequiredViewAsType(source, R.id.rlNoVideoContainer, "field 'rlNoVideoContainer'", RelativeLayout.class);
    // The four action views are bound for clicks only; the description mentions just the method
    // because no field receives them.
    view = Utils.findRequiredView(source, R.id.clAction1CourseFrag, "method 'onClick'");
    action1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clAction2CourseFrag, "method 'onClick'");
    action2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clAction3CourseFrag, "method 'onClick'");
    action3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clAction4CourseFrag, "method 'onClick'");
    action4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields removes its references to the view tree while the fragment
    // itself stays alive.
    target.ivTitleBarMore = null;
    target.srlCourseFrag = null;
    target.appBarLayoutCourse = null;
    target.coordinatorLayoutCourse = null;
    target.toolbarLayout = null;
    target.llCalendarContainer = null;
    target.mWeekBar = null;
    target.mWeekCalendar = null;
    target.tvLineNum = null;
    target.tvGoCalendar = null;
    target.rvLiveInfo = null;
    target.tvFilter = null;
    target.tvDownload = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.tvKnowledgeInfo = null;
    target.tvGo = null;
    target.tvKnowledgeName = null;
    target.ivTeacherImg = null;
    target.llRecentlyLearning = null;
    target.ivRecentlyLearnClose = null;
    target.clRecentlyLearnContainer = null;
    target.tvJumpCalendar = null;
    target.clHeaderCalendarCourse = null;
    target.tvCourseSize = null;
    target.icSwitch = null;
    target.tvSwitch = null;
    target.ivArrow = null;
    target.flCourseContainer = null;
    target.llCoursesContainer = null;
    target.iclCurrentLive2 = null;
    target.icNoVideo = null;
    target.rlNoVideoContainer = null;

    // Each listener is an inner class holding target, so removing it drops the view's reference
    // back to the fragment; the saved field is then cleared too.
    titleBarMoreView.setOnClickListener(null);
    titleBarMoreView = null;
    goCalendarView.setOnClickListener(null);
    goCalendarView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    goView.setOnClickListener(null);
    goView = null;
    recentlyLearnCloseView.setOnClickListener(null);
    recentlyLearnCloseView = null;
    recentlyLearnContainerView.setOnClickListener(null);
    recentlyLearnContainerView = null;
    jumpCalendarView.setOnClickListener(null);
    jumpCalendarView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    noVideoView.setOnClickListener(null);
    noVideoView = null;
    // The action views are reached only through these saved fields, since the fragment holds no
    // reference to them.
    action1View.setOnClickListener(null);
    action1View = null;
    action2View.setOnClickListener(null);
    action2View = null;
    action3View.setOnClickListener(null);
    action3View = null;
    action4View.setOnClickListener(null);
    action4View = null;
  }
}
