/*
 * Binds MyUpgradeCourseAct's refresh layout and recycler view by id from a source view, and clears
 * both fields again on unbind.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_upgrade.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

/**
 * 可升级课程列表
 */
public class MyUpgradeCourseAct_ViewBinding implements Unbinder {
  private MyUpgradeCourseAct target;

  @UiThread
  public MyUpgradeCourseAct_ViewBinding(MyUpgradeCourseAct target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUpgradeCourseAct_ViewBinding(MyUpgradeCourseAct target, View source) {
    this.target = target;

    // Throws if the id is not found or the view is not of the given type.
    target.srlUpgrade = Utils.findRequiredViewAsType(source, R.id.srlUpgradeCourseList, "field 'srlUpgrade'", SmartRefreshLayout.class);
    target.rvUpgrade = Utils.findRequiredViewAsType(source, R.id.rvUpgradeCourseList, "field 'rvUpgrade'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUpgradeCourseAct target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlUpgrade = null;
    target.rvUpgrade = null;
  }
}
