/*
 * Wraps the activity_my_group layout, a RelativeLayout root with the rc_group RecyclerView and a
 * SmartRefreshLayout. It follows the same path as the other view bindings here: it inflates
 * detached, optionally calls addView, then runs id lookups that fail fast with the missing view's
 * resource name.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public final class ActivityMyGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcGroup;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMyGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcGroup, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rcGroup = rcGroup;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view, and addView below adds it only once.
    View root = inflater.inflate(R.layout.activity_my_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rc_group;
      RecyclerView rcGroup = (RecyclerView) rootView.findViewById(id);
      if (rcGroup == null) {
        break missingId;
      }

      // The same refreshLayout id appears in the favorites layout, but findViewById searches only
      // this root's subtree, so the two do not clash.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityMyGroupBinding((RelativeLayout) rootView, rcGroup, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
