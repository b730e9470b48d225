/*
 * Wires ManualActivity's wvManual field to the WebView with id wv_manual and nulls it again on
 * unbind. findRequiredViewAsType fails if that id is absent from the searched views or is not a
 * WebView.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class ManualActivity_ViewBinding implements Unbinder {
  private ManualActivity target;

  @UiThread
  public ManualActivity_ViewBinding(ManualActivity target) {
    // Without an explicit root, the search runs over the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualActivity_ViewBinding(ManualActivity target, View source) {
    this.target = target;

    target.wvManual = Utils.findRequiredViewAsType(source, R.id.wv_manual, "field 'wvManual'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvManual = null;
  }
}
