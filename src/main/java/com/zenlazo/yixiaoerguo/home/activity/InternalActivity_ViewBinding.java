/*
 * Binds InternalActivity's root RelativeLayout and WebView from a source view and nulls both on
 * unbind. The single-argument constructor passes the window's decor view, so the activity's
 * content must already be set when it is constructed.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortavo.qxcclasslivepluginsdk.R;

public class InternalActivity_ViewBinding implements Unbinder {
  private InternalActivity target;

  @UiThread
  public InternalActivity_ViewBinding(InternalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternalActivity_ViewBinding(InternalActivity target, View source) {
    this.target = target;

    // rl_root is resolved from com.tortavo.qxcclasslivepluginsdk.R and webView from the app's R. The
    // inflated layout must hold both ids, or binding throws.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, com.zenlazo.yixiaoerguo.R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail the already-cleared check
    // above.
    this.target = null;

    target.rlRoot = null;
    target.webView = null;
  }
}
