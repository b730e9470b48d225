/*
 * Wraps the views of the course fragment layout in typed, non-null fields, so callers reach them
 * without doing their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated root straight to bind. bind looks up
 * each required view by id in a fixed order and binds two included sub-layouts through their own
 * binding classes. It then either builds the binding or throws with the name of the first id it
 * could not find. The instance holds only view references and keeps no other state.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.necer.calendar.WeekCalendar;
import com.necer.view.WeekBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.video.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every public field is final and set once by the constructor, so a binding always points at the
 * views under the one root it was built from.
 */
public final class CourseFragBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, with the ConstraintLayout type that bind casts
   * the root view to.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Nested binding for the included current-live layout, built from the include's root view; its
   * own bind can throw for ids missing inside that layout.
   */
  @NonNull
  public final CurrentLiveBinding currentLiveBinding;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout calendarContainer;

  /**
   * Also a nested binding, built in bind from the view found under the recently-learning include
   * id.
   */
  @NonNull
  public final RecentlyLearningBinding recentlyLearningBinding;

  @NonNull
  public final MagicIndicator courseIndicator;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView liveInfoList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView goCalendarText;

  @NonNull
  public final TextView liveTotalText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NoScrollViewPager coursePager;

  @NonNull
  public final WeekBar weekBar;

  @NonNull
  public final WeekCalendar weekCalendar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private CourseFragBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CurrentLiveBinding currentLiveBinding, @NonNull ImageView moreIcon,
      @NonNull LinearLayout calendarContainer,
      @NonNull RecentlyLearningBinding recentlyLearningBinding,
      @NonNull MagicIndicator courseIndicator, @NonNull RelativeLayout titleLayout,
      @NonNull RecyclerView liveInfoList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView downloadText,
      @NonNull TextView filterText, @NonNull TextView goCalendarText,
      @NonNull TextView liveTotalText, @NonNull TextView titleText,
      @NonNull NoScrollViewPager coursePager, @NonNull WeekBar weekBar,
      @NonNull WeekCalendar weekCalendar) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.currentLiveBinding = currentLiveBinding;
    this.moreIcon = moreIcon;
    this.calendarContainer = calendarContainer;
    this.recentlyLearningBinding = recentlyLearningBinding;
    this.courseIndicator = courseIndicator;
    this.titleLayout = titleLayout;
    this.liveInfoList = liveInfoList;
    this.refreshLayout = refreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.downloadText = downloadText;
    this.filterText = filterText;
    this.goCalendarText = goCalendarText;
    this.liveTotalText = liveTotalText;
    this.titleText = titleText;
    this.coursePager = coursePager;
    this.weekBar = weekBar;
    this.weekCalendar = weekCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so layout attributes on the root element are not turned into layout
   * params; use the three-argument overload when the view will sit in a known container.
   */
  @NonNull
  public static CourseFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is left to the next step, so the same root reaches bind in both cases.
    View root = inflater.inflate(R.layout.frag_course, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block at the first null result. For example, if
    // weekBarCourse is absent, every earlier lookup has succeeded, id holds R.id.weekBarCourse,
    // and control jumps to the exception below with that name. The return inside the block is
    // reached only when all lookups succeed.
    missingId: {
      id = R.id.appBarLayoutCourse;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayoutCourse;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.iclCurrentLive2;
      View iclCurrentLive2 = rootView.findViewById(id);
      if (iclCurrentLive2 == null) {
        break missingId;
      }
      // Binding the include here means an id missing inside the included layout surfaces as the
      // nested binding's own exception, before any of the outer lookups that follow.
      CurrentLiveBinding currentLiveBinding = CurrentLiveBinding.bind(iclCurrentLive2);

      id = R.id.ivTitleBarMore;
      ImageView moreIcon = (ImageView) rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.llCalendarContainer;
      LinearLayout calendarContainer = (LinearLayout) rootView.findViewById(id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.llRecentlyLearning;
      View llRecentlyLearning = rootView.findViewById(id);
      if (llRecentlyLearning == null) {
        break missingId;
      }
      RecentlyLearningBinding recentlyLearningBinding = RecentlyLearningBinding.bind(llRecentlyLearning);

      id = R.id.magicIndicatorCourseFrag;
      MagicIndicator courseIndicator = (MagicIndicator) rootView.findViewById(id);
      if (courseIndicator == null) {
        break missingId;
      }

      id = R.id.rlTitleCourseFrag;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rvLiveInfo;
      RecyclerView liveInfoList = (RecyclerView) rootView.findViewById(id);
      if (liveInfoList == null) {
        break missingId;
      }

      id = R.id.srlCourseFrag;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvDownloadCourseFrag;
      TextView downloadText = (TextView) rootView.findViewById(id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.tvFilterCourse;
      TextView filterText = (TextView) rootView.findViewById(id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.tvGoCourseCalendar;
      TextView goCalendarText = (TextView) rootView.findViewById(id);
      if (goCalendarText == null) {
        break missingId;
      }

      id = R.id.tvLiveSessionTotalNum;
      TextView liveTotalText = (TextView) rootView.findViewById(id);
      if (liveTotalText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vpCourseFrag;
      NoScrollViewPager coursePager = (NoScrollViewPager) rootView.findViewById(id);
      if (coursePager == null) {
        break missingId;
      }

      id = R.id.weekBarCourse;
      WeekBar weekBar = (WeekBar) rootView.findViewById(id);
      if (weekBar == null) {
        break missingId;
      }

      id = R.id.weekCalendarCourse;
      WeekCalendar weekCalendar = (WeekCalendar) rootView.findViewById(id);
      if (weekCalendar == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root that is not a ConstraintLayout fails with
      // a ClassCastException instead of the missing-id message.
      return new CourseFragBinding((ConstraintLayout) rootView, appBar, coordinatorLayout,
          currentLiveBinding, moreIcon, calendarContainer, recentlyLearningBinding, courseIndicator,
          titleLayout, liveInfoList, refreshLayout, toolbarLayout, downloadText, filterText,
          goCalendarText, liveTotalText, titleText, coursePager, weekBar, weekCalendar);
    }
    // Turns the numeric id into its resource name so the error says which view is absent, then
    // reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
