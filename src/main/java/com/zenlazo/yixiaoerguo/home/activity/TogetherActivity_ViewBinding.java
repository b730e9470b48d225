/*
 * Binds TogetherActivity's webView field to the view with id webView, and sets it back to null on
 * unbind.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class TogetherActivity_ViewBinding implements Unbinder {
  private TogetherActivity target;

  @UiThread
  public TogetherActivity_ViewBinding(TogetherActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TogetherActivity_ViewBinding(TogetherActivity target, View source) {
    this.target = target;

    // ButterKnife throws if no view with this id exists or it is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TogetherActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
