/*
 * Binds LinkActivity's webView field from a source view, the decor view by default, and clears it
 * on unbind, which throws if called a second time.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class LinkActivity_ViewBinding implements Unbinder {
  private LinkActivity target;

  @UiThread
  public LinkActivity_ViewBinding(LinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkActivity_ViewBinding(LinkActivity target, View source) {
    this.target = target;

    // Fails with an exception naming field 'webView' when the layout lacks a WebView with this id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
