/*
 * Connects RankingFragment's three view fields to the views in a given layout, and clears them
 * again on unbind.
 */
package com.zenlazo.yixiaoerguo.question.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class RankingFragment_ViewBinding implements Unbinder {
  private RankingFragment fragment;

  @UiThread
  public RankingFragment_ViewBinding(RankingFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup finds the view by id and casts it. findRequiredViewAsType throws if a required
    // view is missing or of the wrong type, naming the field in its message.
    fragment.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    fragment.rcRanking = Utils.findRequiredViewAsType(source, R.id.rc_ranking, "field 'rcRanking'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind fail with the exception above instead of
    // nulling the fields again.
    this.fragment = null;

    target.llRoot = null;
    target.refreshLayout = null;
    target.rcRanking = null;
  }
}
