/*
 * Gives typed access to the header_group layout: a RecyclerView, and an included title whose views
 * are wrapped by a nested ItemVipGroupTitleBinding. inflate inflates detached, adds the root to
 * the parent when asked, then calls bind. bind finds both ids in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class HeaderGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView groupRecyclerView;

  /**
   * Nested binding for the included title, built from the title's root view inside bind.
   */
  @NonNull
  public final ItemVipGroupTitleBinding groupTitleBinding;

  private HeaderGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView groupRecyclerView, @NonNull ItemVipGroupTitleBinding groupTitleBinding) {
    this.rootView = rootView;
    this.groupRecyclerView = groupRecyclerView;
    this.groupTitleBinding = groupTitleBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_rv;
      RecyclerView groupRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      id = R.id.group_title;
      // Fetched as a plain View because here it is only checked for null and then passed to
      // ItemVipGroupTitleBinding.bindView to build the nested binding.
      View groupTitle = rootView.findViewById(id);
      if (groupTitle == null) {
        break missingId;
      }
      ItemVipGroupTitleBinding groupTitleBinding = ItemVipGroupTitleBinding.bindView(groupTitle);

      // Requires the root to be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new HeaderGroupBinding((ConstraintLayout) rootView, groupRecyclerView,
          groupTitleBinding);
    }
    // id still holds the lookup that failed: group_rv, or group_title if only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
