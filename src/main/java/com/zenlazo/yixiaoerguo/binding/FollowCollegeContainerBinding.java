/*
 * Wraps view_follow_college_container, a ConstraintLayout root around a single RecyclerView, so
 * callers get the list without calling findViewById themselves. inflate creates the tree and
 * passes it to bind, which performs the one required lookup.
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

public final class FollowCollegeContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView followCollege;

  private FollowCollegeContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView followCollege) {
    this.rootView = rootView;
    this.followCollege = followCollege;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowCollegeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowCollegeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_follow_college_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowCollegeContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If this lookup returns null, the labeled block exits and the exception below reports this
      // id's resource name in package:id/rvFollowCollege form.
      id = R.id.rvFollowCollege;
      RecyclerView followCollege = rootView.findViewById(id);
      if (followCollege == null) {
        break missingId;
      }

      return new FollowCollegeContainerBinding((ConstraintLayout) rootView, followCollege);
    }
    // getResourceName returns the name in package:type/entry form; if the id itself is unknown to
    // these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
