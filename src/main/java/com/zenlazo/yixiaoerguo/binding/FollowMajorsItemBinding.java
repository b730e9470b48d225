/*
 * Binds the followed-majors list item layout to seven typed fields. inflate builds the tree with
 * the parent's layout parameters, then bind looks up each required child by id in a fixed order.
 * The first lookup that comes back null stops the labelled block, and the id recorded just before
 * it becomes a resource name in the NullPointerException message. When every child is found, the
 * root, which must be a ConstraintLayout, and the children go into final fields that callers read
 * directly.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class FollowMajorsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout followMajorsLayout;

  @NonNull
  public final ConstraintLayout followMajorsBorderLayout;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline titleTopGuideline;

  @NonNull
  public final ImageView schoolBadgeImage;

  @NonNull
  public final TextView collegeNameText;

  @NonNull
  public final TextView majorsText;

  private FollowMajorsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout followMajorsLayout,
      @NonNull ConstraintLayout followMajorsBorderLayout, @NonNull Guideline endGuideline,
      @NonNull Guideline titleTopGuideline, @NonNull ImageView schoolBadgeImage,
      @NonNull TextView collegeNameText, @NonNull TextView majorsText) {
    this.rootView = rootView;
    this.followMajorsLayout = followMajorsLayout;
    this.followMajorsBorderLayout = followMajorsBorderLayout;
    this.endGuideline = endGuideline;
    this.titleTopGuideline = titleTopGuideline;
    this.schoolBadgeImage = schoolBadgeImage;
    this.collegeNameText = collegeNameText;
    this.majorsText = majorsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowMajorsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowMajorsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately afterwards, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rv_follow_majors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowMajorsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path
    // with id still holding the id of the view that was not found: for example
    // R.id.guidelineTitleTop if the first three lookups succeeded and that one failed.
    missingId: {
      id = R.id.clFollowMajors;
      ConstraintLayout followMajorsLayout = (ConstraintLayout) rootView.findViewById(id);
      if (followMajorsLayout == null) {
        break missingId;
      }

      id = R.id.clWithBorderFollowMajors;
      ConstraintLayout followMajorsBorderLayout = (ConstraintLayout) rootView.findViewById(id);
      if (followMajorsBorderLayout == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline endGuideline = (Guideline) rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineTitleTop;
      Guideline titleTopGuideline = (Guideline) rootView.findViewById(id);
      if (titleTopGuideline == null) {
        break missingId;
      }

      id = R.id.ivSchoolBadge;
      ImageView schoolBadgeImage = (ImageView) rootView.findViewById(id);
      if (schoolBadgeImage == null) {
        break missingId;
      }

      id = R.id.tvCollegeName;
      TextView collegeNameText = (TextView) rootView.findViewById(id);
      if (collegeNameText == null) {
        break missingId;
      }

      id = R.id.tvMajors;
      TextView majorsText = (TextView) rootView.findViewById(id);
      if (majorsText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast makes binding a root that is not a
      // ConstraintLayout fail with ClassCastException.
      return new FollowMajorsItemBinding((ConstraintLayout) rootView, followMajorsLayout,
          followMajorsBorderLayout, endGuideline, titleTopGuideline, schoolBadgeImage,
          collegeNameText, majorsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
