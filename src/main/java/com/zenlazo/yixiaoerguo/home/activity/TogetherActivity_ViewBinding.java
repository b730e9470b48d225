package com.zenlazo.yixiaoerguo.home.activity;

import android.support.annotation.au;
import android.support.annotation.i;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class TogetherActivity_ViewBinding implements Unbinder {
  private TogetherActivity target;

  @au
  public TogetherActivity_ViewBinding(TogetherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @au
  public TogetherActivity_ViewBinding(TogetherActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @i
  public void unbind() {
    TogetherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
