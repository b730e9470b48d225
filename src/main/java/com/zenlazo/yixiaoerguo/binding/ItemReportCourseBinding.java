/*
 * Exposes typed references to the course card views of item_report_course: an inner container, an
 * image and two text views under a ConstraintLayout root. inflate creates the layout and passes it
 * to bind, which checks each id in declaration order. The final binding is built only when all
 * four views exist.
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

public final class ItemReportCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id, so unlike getRoot() this is a child container rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout clCourseContainer;

  @NonNull
  public final ImageView ivCourseImg;

  @NonNull
  public final TextView tvCourseExtra;

  @NonNull
  public final TextView tvName;

  private ItemReportCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCourseContainer, @NonNull ImageView ivCourseImg,
      @NonNull TextView tvCourseExtra, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clCourseContainer = clCourseContainer;
    this.ivCourseImg = ivCourseImg;
    this.tvCourseExtra = tvCourseExtra;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes; use the three-argument
    // form with the future parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout parameters; attaching is a
    // separate step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportCourseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.clCourseContainer;
      ConstraintLayout clCourseContainer = rootView.findViewById(id);
      if (clCourseContainer == null) {
        break missingId;
      }

      id = R.id.ivCourseImg;
      ImageView ivCourseImg = rootView.findViewById(id);
      if (ivCourseImg == null) {
        break missingId;
      }

      id = R.id.tvCourseExtra;
      TextView tvCourseExtra = rootView.findViewById(id);
      if (tvCourseExtra == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException even after all lookups succeed.
      return new ItemReportCourseBinding((ConstraintLayout) rootView, clCourseContainer, ivCourseImg,
          tvCourseExtra, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
