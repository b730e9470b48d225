/*
 * Provides final, typed references to the views of the item_rv_upgrade_course layout: a lecturer
 * row, a label, the lesson period, prices, a title, the upgrade action and the validity term. That
 * makes fourteen fields referring to thirteen distinct views. inflate builds the view tree and
 * passes its root to bind, which checks twelve required ids in a fixed order and only then builds
 * the binding. clContent is not a child but the ConstraintLayout root itself, so clContent and
 * getRoot() return the same object and no lookup can fail for it.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemRvUpgradeCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Typed as plain View, like topLineBottomGroup, so a view of any class with this id satisfies
   * bind.
   */
  @NonNull
  public final View labelPlaceHolder;

  @NonNull
  public final LinearLayout llLecturer;

  @NonNull
  public final View topLineBottomGroup;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLessonPeriod;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvUpgradePrice;

  @NonNull
  public final TextView tvUpgradePriceDes;

  @NonNull
  public final TextView tvValidTerm;

  private ItemRvUpgradeCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull View labelPlaceHolder,
      @NonNull LinearLayout llLecturer, @NonNull View topLineBottomGroup, @NonNull TextView tvLabel,
      @NonNull TextView tvLessonPeriod, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvTitle, @NonNull TextView tvUpgrade,
      @NonNull TextView tvUpgradePrice, @NonNull TextView tvUpgradePriceDes,
      @NonNull TextView tvValidTerm) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.labelPlaceHolder = labelPlaceHolder;
    this.llLecturer = llLecturer;
    this.topLineBottomGroup = topLineBottomGroup;
    this.tvLabel = tvLabel;
    this.tvLessonPeriod = tvLessonPeriod;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
    this.tvUpgradePrice = tvUpgradePrice;
    this.tvUpgradePriceDes = tvUpgradePriceDes;
    this.tvValidTerm = tvValidTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvUpgradeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not turned into layout parameters;
    // use the three-argument overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvUpgradeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters here; the root is added to it below when asked,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_rv_upgrade_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvUpgradeCourseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing id could be reported.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.labelPlaceHolder;
      // From here on, each id is assigned before its lookup; for example, if tvPriceTitle and
      // tvTitle are both absent, the break happens at tvPriceTitle and only that name reaches the
      // message.
      View labelPlaceHolder = rootView.findViewById(id);
      if (labelPlaceHolder == null) {
        break missingId;
      }

      id = R.id.llLecturer;
      LinearLayout llLecturer = rootView.findViewById(id);
      if (llLecturer == null) {
        break missingId;
      }

      id = R.id.topLineBottomGroup;
      View topLineBottomGroup = rootView.findViewById(id);
      if (topLineBottomGroup == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLessonPeriod;
      TextView tvLessonPeriod = rootView.findViewById(id);
      if (tvLessonPeriod == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = rootView.findViewById(id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = rootView.findViewById(id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tvUpgradePrice;
      TextView tvUpgradePrice = rootView.findViewById(id);
      if (tvUpgradePrice == null) {
        break missingId;
      }

      id = R.id.tvUpgradePriceDes;
      TextView tvUpgradePriceDes = rootView.findViewById(id);
      if (tvUpgradePriceDes == null) {
        break missingId;
      }

      id = R.id.tvValidTerm;
      TextView tvValidTerm = rootView.findViewById(id);
      if (tvValidTerm == null) {
        break missingId;
      }

      // rootView and clContent receive the same object, one through a fresh cast and one through
      // the earlier cast.
      return new ItemRvUpgradeCourseBinding((ConstraintLayout) rootView, clContent,
          labelPlaceHolder, llLecturer, topLineBottomGroup, tvLabel, tvLessonPeriod,
          tvOriginalPrice, tvPriceTitle, tvTitle, tvUpgrade, tvUpgradePrice, tvUpgradePriceDes,
          tvValidTerm);
    }
    // getResourceName turns id into its full package:id/entry name for the message; id is always
    // one of the twelve looked-up ids here, since the root cast cannot break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
