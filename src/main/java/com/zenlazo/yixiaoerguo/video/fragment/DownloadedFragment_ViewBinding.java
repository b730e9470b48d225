/*
 * Connects DownloadedFragment's fields to the views in its inflated layout and routes clicks on
 * the select-all and delete buttons to onViewClicked. The constructor looks up each required view
 * by id, casting it where the field needs a specific type. unbind clears those fields and both
 * listeners, so it can succeed only once per binding.
 */
package com.zenlazo.yixiaoerguo.video.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class DownloadedFragment_ViewBinding implements Unbinder {
  private DownloadedFragment target;

  private View checkboxAllView;

  private View deleteView;

  @UiThread
  public DownloadedFragment_ViewBinding(final DownloadedFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field if the id is missing from the layout.
    target.expendList = Utils.findRequiredViewAsType(source, R.id.expend_list, "field 'expendList'", ExpandableListView.class);
    target.llEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'llEmpty'");
    target.flBottom = Utils.findRequiredView(source, R.id.fl_bottom, "field 'flBottom'");
    view = Utils.findRequiredView(source, R.id.ib_checkbox_all, "field 'ibCheckboxAll' and method 'onViewClicked'");
    target.ibCheckboxAll = Utils.castView(view, R.id.ib_checkbox_all, "field 'ibCheckboxAll'", ImageButton.class);
    checkboxAllView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedFragment target = this.target;
    // Because target is cleared below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expendList = null;
    target.llEmpty = null;
    target.flBottom = null;
    target.ibCheckboxAll = null;
    target.btnDelete = null;

    // The listeners capture target, so removing them stops these views from keeping the fragment
    // reachable.
    checkboxAllView.setOnClickListener(null);
    checkboxAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
