/*
 * Looks up the pull-to-refresh layout and the file RecyclerView of CourseFilesActivity under a
 * root view, stores them in the activity's fields, and sets those fields back to null on unbind.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class CourseFilesActivity_ViewBinding implements Unbinder {
  private CourseFilesActivity activity;

  @UiThread
  public CourseFilesActivity_ViewBinding(CourseFilesActivity activity) {
    // With no root view given, the window's decor view is searched, so the activity's layout must
    // already be in the window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CourseFilesActivity_ViewBinding(CourseFilesActivity activity, View source) {
    this.activity = activity;

    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.rcFiles = Utils.findRequiredViewAsType(source, R.id.rc_files, "field 'rcFiles'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFilesActivity activity = this.activity;
    // A second unbind finds the activity reference already cleared and throws here, so the fields
    // are never cleared twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.refreshLayout = null;
    activity.rcFiles = null;
  }
}
