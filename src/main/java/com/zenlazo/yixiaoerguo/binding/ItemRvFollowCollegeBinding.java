/*
 * Binds the item_rv_follow_college layout: a ConstraintLayout root that contains two nested
 * ConstraintLayouts, an image and a name text. Both inflate paths end in bind, which looks up the
 * four children by id and returns a binding only if all of them are present. The first absent
 * child is reported by its resource name in a NullPointerException.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemRvFollowCollegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFollowCollege;

  /**
   * A separate view found by its own id, distinct from clFollowCollege; both must exist in the
   * layout or bind throws.
   */
  @NonNull
  public final ConstraintLayout clWithBorderFollowCollege;

  @NonNull
  public final ImageView ivCollege;

  @NonNull
  public final TextView tvCollegeName;

  private ItemRvFollowCollegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFollowCollege,
      @NonNull ConstraintLayout clWithBorderFollowCollege, @NonNull ImageView ivCollege,
      @NonNull TextView tvCollegeName) {
    this.rootView = rootView;
    this.clFollowCollege = clFollowCollege;
    this.clWithBorderFollowCollege = clWithBorderFollowCollege;
    this.ivCollege = ivCollege;
    this.tvCollegeName = tvCollegeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvFollowCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view with no parent and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvFollowCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment waits for the check below, so the inflater only borrows parent for layout
    // parameters; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_rv_follow_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvFollowCollegeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Because id is set before each lookup, a layout lacking both clFollowCollege and ivCollege
      // reports only clFollowCollege.
      id = R.id.clFollowCollege;
      ConstraintLayout clFollowCollege = rootView.findViewById(id);
      if (clFollowCollege == null) {
        break missingId;
      }

      id = R.id.clWithBorderFollowCollege;
      ConstraintLayout clWithBorderFollowCollege = rootView.findViewById(id);
      if (clWithBorderFollowCollege == null) {
        break missingId;
      }

      id = R.id.ivCollege;
      ImageView ivCollege = rootView.findViewById(id);
      if (ivCollege == null) {
        break missingId;
      }

      id = R.id.tvCollegeName;
      TextView tvCollegeName = rootView.findViewById(id);
      if (tvCollegeName == null) {
        break missingId;
      }

      return new ItemRvFollowCollegeBinding((ConstraintLayout) rootView, clFollowCollege,
          clWithBorderFollowCollege, ivCollege, tvCollegeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
