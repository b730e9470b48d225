/*
 * Binds MySimpleOrderActivity's refresh layout, expandable list and empty-state view by id. Unbind
 * clears them and throws if it is called twice.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class MySimpleOrderActivity_ViewBinding implements Unbinder {
  private MySimpleOrderActivity target;

  @UiThread
  public MySimpleOrderActivity_ViewBinding(MySimpleOrderActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySimpleOrderActivity_ViewBinding(MySimpleOrderActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.expendList = Utils.findRequiredViewAsType(source, R.id.expend_list, "field 'expendList'", ExpandableListView.class);
    // The empty view is bound as a plain View, so any view type under this id is accepted; only
    // its presence is required.
    target.llEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'llEmpty'");
  }

  @Override
  @CallSuper
    public void unbind() {
    MySimpleOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above.
    this.target = null;

    target.refreshLayout = null;
    target.expendList = null;
    target.llEmpty = null;
  }
}
