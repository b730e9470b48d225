/*
 * Binds NoticeActivity's five TextViews, tv_part1 to tv_part5, from a source view (the window's
 * decor view by default) and nulls them on unbind.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, so the layout must
    // provide all five.
    target.tvPart1 = Utils.findRequiredViewAsType(source, R.id.tv_part1, "field 'tvPart1'", TextView.class);
    target.tvPart2 = Utils.findRequiredViewAsType(source, R.id.tv_part2, "field 'tvPart2'", TextView.class);
    target.tvPart3 = Utils.findRequiredViewAsType(source, R.id.tv_part3, "field 'tvPart3'", TextView.class);
    target.tvPart4 = Utils.findRequiredViewAsType(source, R.id.tv_part4, "field 'tvPart4'", TextView.class);
    target.tvPart5 = Utils.findRequiredViewAsType(source, R.id.tv_part5, "field 'tvPart5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // Unbinding twice throws. Target is cleared before the fields so that this check catches the
    // second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPart1 = null;
    target.tvPart2 = null;
    target.tvPart3 = null;
    target.tvPart4 = null;
    target.tvPart5 = null;
  }
}
