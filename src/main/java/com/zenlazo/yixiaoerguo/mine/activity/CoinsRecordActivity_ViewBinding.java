/*
 * Binds a CoinsRecordActivity's tab strip and page container to its fields by view id, and clears
 * them again on unbind. A constructor must run before unbind, and each binding can be unbound
 * once, because a second call finds target already null and throws.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.widget.MySlidingTabLayout;

public class CoinsRecordActivity_ViewBinding implements Unbinder {
  private CoinsRecordActivity target;

  @UiThread
  public CoinsRecordActivity_ViewBinding(CoinsRecordActivity target) {
    // Uses the window's decor view as the search root, so both ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinsRecordActivity_ViewBinding(CoinsRecordActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MySlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinsRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
