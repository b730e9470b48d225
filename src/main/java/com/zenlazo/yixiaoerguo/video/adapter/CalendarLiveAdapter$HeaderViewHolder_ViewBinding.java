/*
 * Looks up the header's course-count TextView in the given row view and stores it on the holder.
 * Unbind nulls both that field and the stored target, so it may run only once per binding; a
 * second call throws IllegalStateException.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class CalendarLiveAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CalendarLiveAdapter.HeaderViewHolder target;

  @UiThread
  public CalendarLiveAdapter$HeaderViewHolder_ViewBinding(CalendarLiveAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tvCourseNum, "field 'tvCourseNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarLiveAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseNum = null;
  }
}
