/*
 * Binds the rules activity's WebView field to the wv_manual view and sets it back to null on
 * unbind. findRequiredViewAsType fails at bind time if the layout lacks that id or the view is not
 * a WebView, and a second unbind throws.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class CoinsRulesActivity_ViewBinding implements Unbinder {
  private CoinsRulesActivity target;

  @UiThread
  public CoinsRulesActivity_ViewBinding(CoinsRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinsRulesActivity_ViewBinding(CoinsRulesActivity target, View source) {
    this.target = target;

    target.wvManual = Utils.findRequiredViewAsType(source, R.id.wv_manual, "field 'wvManual'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinsRulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvManual = null;
  }
}
