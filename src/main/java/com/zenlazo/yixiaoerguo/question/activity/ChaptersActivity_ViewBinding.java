/*
 * Binds the activity's refreshLayout and rcChapters fields by looking up their ids in the given
 * view, or the window's decor view by default; unbind nulls both fields and throws if called a
 * second time.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class ChaptersActivity_ViewBinding implements Unbinder {
  private ChaptersActivity target;

  @UiThread
  public ChaptersActivity_ViewBinding(ChaptersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChaptersActivity_ViewBinding(ChaptersActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcChapters = Utils.findRequiredViewAsType(source, R.id.rc_chapters, "field 'rcChapters'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChaptersActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcChapters = null;
  }
}
