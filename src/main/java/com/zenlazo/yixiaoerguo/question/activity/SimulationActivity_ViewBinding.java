/*
 * Binds SimulationActivity's refresh layout and paper list from its views and clears them on
 * unbind. The one-argument constructor searches the window's decor view, and unbind may run only
 * once.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class SimulationActivity_ViewBinding implements Unbinder {
  private SimulationActivity target;

  @UiThread
  public SimulationActivity_ViewBinding(SimulationActivity target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationActivity_ViewBinding(SimulationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcSimulation = Utils.findRequiredViewAsType(source, R.id.rc_simulation, "field 'rcSimulation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a second unbind hits the exception above.
    this.target = null;

    target.refreshLayout = null;
    target.rcSimulation = null;
  }
}
