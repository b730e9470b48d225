/*
 * Butter Knife binding for CalenderActivity. The constructor looks up the week bar, the calendar
 * and the list by id in the given root (the window's decor view by default) and assigns them to
 * the activity's fields; unbind() clears them again. findRequiredViewAsType fails when a view is
 * missing or has the wrong type.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.necer.calendar.ICalendar;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.video.widget.NoScrollViewPager;

public class CalenderActivity_ViewBinding implements Unbinder {
  private CalenderActivity target;

  @UiThread
  public CalenderActivity_ViewBinding(CalenderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalenderActivity_ViewBinding(CalenderActivity target, View source) {
    this.target = target;

    target.vpWeekBar = Utils.findRequiredViewAsType(source, R.id.vp_week_bar, "field 'vpWeekBar'", NoScrollViewPager.class);
    target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", ICalendar.class);
    // The list id comes from the classchatsdk R class, not the app's own, matching the @BindView
    // on the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.tortavo.classchatsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalenderActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpWeekBar = null;
    target.miui10Calendar = null;
    target.recyclerView = null;
  }
}
