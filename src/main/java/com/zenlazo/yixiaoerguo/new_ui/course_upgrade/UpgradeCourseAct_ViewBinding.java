/*
 * Binds the activity's two @BindView fields by looking up the required views, by id, in the given
 * root view; the one-argument constructor uses the window's decor view as that root. unbind nulls
 * both fields and drops the target, so a second call throws IllegalStateException.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_upgrade;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class UpgradeCourseAct_ViewBinding implements Unbinder {
  private UpgradeCourseAct target;

  @UiThread
  public UpgradeCourseAct_ViewBinding(UpgradeCourseAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeCourseAct_ViewBinding(UpgradeCourseAct target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the expected type.
    target.srlUpgradeCourse = Utils.findRequiredViewAsType(source, R.id.srlUpgradeCourse, "field 'srlUpgradeCourse'", SmartRefreshLayout.class);
    target.rvUpgradeCourse = Utils.findRequiredViewAsType(source, R.id.rvUpgradeCourse, "field 'rvUpgradeCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeCourseAct target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlUpgradeCourse = null;
    target.rvUpgradeCourse = null;
  }
}
