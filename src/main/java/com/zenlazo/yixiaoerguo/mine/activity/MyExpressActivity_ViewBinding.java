/*
 * Looks up MyExpressActivity's refresh layout, expandable list and empty-state view by id, stores
 * them in its fields, and nulls all three on unbind. llEmpty is fetched as a plain View to match
 * its field type, while the other two are cast to their declared types and fail if the layout
 * holds something else under those ids.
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

public class MyExpressActivity_ViewBinding implements Unbinder {
  private MyExpressActivity target;

  @UiThread
  public MyExpressActivity_ViewBinding(MyExpressActivity target) {
    // Without an explicit root, the search runs over the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExpressActivity_ViewBinding(MyExpressActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.expendList = Utils.findRequiredViewAsType(source, R.id.expend_list, "field 'expendList'", ExpandableListView.class);
    target.llEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'llEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind throw at the check above rather than
    // clear the activity twice.
    this.target = null;

    target.refreshLayout = null;
    target.expendList = null;
    target.llEmpty = null;
  }
}
