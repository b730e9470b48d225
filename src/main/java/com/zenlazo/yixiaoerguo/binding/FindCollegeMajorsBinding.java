/*
 * Binds the view_find_college_majors layout, whose root must be a ConstraintLayout, by finding two
 * included item views by ID and wrapping each in a FindItemBinding. inflate creates the tree and
 * delegates to bind, which throws a NullPointerException naming the first ID it cannot find.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class FindCollegeMajorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FindItemBinding findCollege;

  @NonNull
  public final FindItemBinding findMajors;

  private FindCollegeMajorsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FindItemBinding findCollege, @NonNull FindItemBinding findMajors) {
    this.rootLayout = rootLayout;
    this.findCollege = findCollege;
    this.findMajors = findMajors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FindCollegeMajorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCollegeMajorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.view_find_college_majors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCollegeMajorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included view is found by its own ID here and only then passed to
      // FindItemBinding.bind, whose own exceptions propagate out of this method.
      id = R.id.clFindCollege;
      View clFindCollege = rootView.findViewById(id);
      if (clFindCollege == null) {
        break missingId;
      }
      FindItemBinding findCollege = FindItemBinding.bind(clFindCollege);

      id = R.id.clFindMajors;
      View clFindMajors = rootView.findViewById(id);
      if (clFindMajors == null) {
        break missingId;
      }
      FindItemBinding findMajors = FindItemBinding.bind(clFindMajors);

      // Cast without a check: a root that is not a ConstraintLayout throws ClassCastException
      // instead of the missing-ID error.
      return new FindCollegeMajorsBinding((ConstraintLayout) rootView, findCollege, findMajors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
