/*
 * Provides typed access to a course title row: an arrow icon, a title icon, two text views and a
 * divider line. inflate creates the layout detached and delegates to bind, which checks five
 * children by id and throws with the resource name of the first missing id. The layoutTitle field
 * is the root itself, so getRoot and layoutTitle return the same view.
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

public final class ItemMyCourseTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivArrows;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ImageView ivIconTitle;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvTitle;

  private ItemMyCourseTitleBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivArrows,
      @NonNull ConstraintLayout layoutTitle, @NonNull ImageView ivIconTitle,
      @NonNull TextView tvReviewTitle, @NonNull View titleLine, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ivArrows = ivArrows;
    this.layoutTitle = layoutTitle;
    this.ivIconTitle = ivIconTitle;
    this.tvReviewTitle = tvReviewTitle;
    this.titleLine = titleLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMyCourseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_course_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCourseTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the ids they are read from; for example, ivArrows comes from
      // R.id.arrows. When editing the layout, match the ids, not the field names.
      id = R.id.arrows;
      ImageView ivArrows = rootView.findViewById(id);
      if (ivArrows == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException before the later ids are checked.
      ConstraintLayout layoutTitle = (ConstraintLayout) rootView;

      id = R.id.icon_title;
      ImageView ivIconTitle = rootView.findViewById(id);
      if (ivIconTitle == null) {
        break missingId;
      }

      id = R.id.review_title;
      TextView tvReviewTitle = rootView.findViewById(id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root fills two constructor slots, once as the root and once as layoutTitle.
      return new ItemMyCourseTitleBinding((ConstraintLayout) rootView, ivArrows, layoutTitle,
          ivIconTitle, tvReviewTitle, titleLine, tvTitle);
    }
    // id still holds the lookup that failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
