/*
 * Binds SelectMyTicketActivity's three description TextViews and wires the close icon and the
 * three rows to its onViewClick through ButterKnife's debouncing click listener. The clickable
 * views are also kept in private fields, so unbind can remove their listeners after it has dropped
 * the target.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class SelectMyTicketActivity_ViewBinding implements Unbinder {
  private SelectMyTicketActivity target;

  private View closeView;

  private View rl0View;

  private View rl1View;

  private View rl2View;

  @UiThread
  public SelectMyTicketActivity_ViewBinding(SelectMyTicketActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMyTicketActivity_ViewBinding(final SelectMyTicketActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws; the quoted text names the field in that error.
    target.tvDescribe0 = Utils.findRequiredViewAsType(source, R.id.tv_describe_0, "field 'tvDescribe0'", TextView.class);
    target.tvDescribe1 = Utils.findRequiredViewAsType(source, R.id.tv_describe_1, "field 'tvDescribe1'", TextView.class);
    target.tvDescribe2 = Utils.findRequiredViewAsType(source, R.id.tv_describe_2, "field 'tvDescribe2'", TextView.class);
    View view;
    // Like the activity's handler, this takes the close id from the livemodule R class.
    view = Utils.findRequiredView(source, com.bokecc.livemodule.R.id.iv_close, "method 'onViewClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_0, "method 'onViewClick'");
    rl0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClick'");
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClick'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMyTicketActivity target = this.target;
    // unbind works only once; the target is cleared next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescribe0 = null;
    target.tvDescribe1 = null;
    target.tvDescribe2 = null;

    // Listeners are removed so the views stop holding the anonymous classes that reference the
    // activity.
    closeView.setOnClickListener(null);
    closeView = null;
    rl0View.setOnClickListener(null);
    rl0View = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
  }
}
