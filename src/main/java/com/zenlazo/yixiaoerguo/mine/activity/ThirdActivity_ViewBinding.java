/*
 * Binds ThirdActivity's list field to the view with id rc_third and clears it on unbind. Each
 * binding can be unbound only once.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class ThirdActivity_ViewBinding implements Unbinder {
  private ThirdActivity target;

  @UiThread
  public ThirdActivity_ViewBinding(ThirdActivity target) {
    // The decor view is used as the root, so the id is searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdActivity_ViewBinding(ThirdActivity target, View source) {
    this.target = target;

    target.rcListen = Utils.findRequiredViewAsType(source, R.id.rc_third, "field 'rcListen'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcListen = null;
  }
}
