/*
 * Gives typed access to the views of the activity_calender layout: three frame layouts, a
 * Miui10Calendar, a RecyclerView and a NoScrollViewPager, all under a RelativeLayout root. inflate
 * always inflates without attaching, adds the root to the parent itself when asked, and then hands
 * the root to bind. bind looks each required view up by id in a fixed order. At the first null
 * lookup it stops and throws a NullPointerException naming that id, so a binding object either has
 * every field set or is never built.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.necer.calendar.Miui10Calendar;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.video.widget.NoScrollViewPager;

public final class CalendarActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomCalendarLayout;

  @NonNull
  public final FrameLayout contentCalendarLayout;

  @NonNull
  public final FrameLayout headerCalendarLayout;

  @NonNull
  public final Miui10Calendar calendar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoScrollViewPager vpWeekBar;

  private CalendarActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomCalendarLayout, @NonNull FrameLayout contentCalendarLayout,
      @NonNull FrameLayout headerCalendarLayout, @NonNull Miui10Calendar calendar,
      @NonNull RecyclerView recyclerView, @NonNull NoScrollViewPager vpWeekBar) {
    this.rootView = rootView;
    this.bottomCalendarLayout = bottomCalendarLayout;
    this.contentCalendarLayout = contentCalendarLayout;
    this.headerCalendarLayout = headerCalendarLayout;
    this.calendar = calendar;
    this.recyclerView = recyclerView;
    this.vpWeekBar = vpWeekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a parent, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false and the view is added by hand. That way inflate returns the
    // layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_calender, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarActivityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the error message names exactly the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. Only reaching the
    // return means all six views were found.
    missingId: {
      id = R.id.fl_bottom_calendar;
      FrameLayout bottomCalendarLayout = (FrameLayout) rootView.findViewById(id);
      if (bottomCalendarLayout == null) {
        break missingId;
      }

      id = R.id.fl_content_calendar;
      FrameLayout contentCalendarLayout = (FrameLayout) rootView.findViewById(id);
      if (contentCalendarLayout == null) {
        break missingId;
      }

      id = R.id.fl_header_calendar;
      FrameLayout headerCalendarLayout = (FrameLayout) rootView.findViewById(id);
      if (headerCalendarLayout == null) {
        break missingId;
      }

      id = R.id.miui10Calendar;
      Miui10Calendar calendar = (Miui10Calendar) rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than the app's own, so the layout's
      // list must carry that id.
      id = com.tortavo.classchatsdk.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vp_week_bar;
      NoScrollViewPager vpWeekBar = (NoScrollViewPager) rootView.findViewById(id);
      if (vpWeekBar == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout. Any other root type fails with
      // ClassCastException even when every id is present.
      return new CalendarActivityBinding((RelativeLayout) rootView, bottomCalendarLayout,
          contentCalendarLayout, headerCalendarLayout, calendar, recyclerView, vpWeekBar);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
