/*
 * Holds typed references to the views of the course list item layout so callers can reach them
 * without repeated lookups. A holder comes either from inflate, which builds the layout from
 * resources and hands it to bind, or from bind on a view that is already inflated. bind resolves
 * every child by ID and only then calls the private constructor. The root must be a FrameLayout
 * and all twenty-four child views must be present, otherwise bind throws before any holder exists,
 * so every public field is non-null on a constructed holder.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.zenlazo.yixiaoerguo.R;

public final class ItemMyCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields typed as plain View (this one, labelPlaceHolder, placeHolder1 and topLineBottomGroup)
   * are looked up without a cast, so any view class is accepted at those IDs.
   */
  @NonNull
  public final View dividerBottomGroup;

  @NonNull
  public final EasySwipeMenuLayout easySwipeMenuLayoutMyCourse;

  @NonNull
  public final ConstraintLayout itemContainerMyCourse;

  @NonNull
  public final ImageView ivClassGroupIcon;

  @NonNull
  public final ImageView ivExpired;

  @NonNull
  public final ImageView ivSetTop;

  @NonNull
  public final ImageView ivShowHideMyCourse;

  @NonNull
  public final View labelPlaceHolder;

  /**
   * Declared as ConstraintLayout and cast to that type in bind, so the layout element with this ID
   * must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llJoinClassGroup;

  @NonNull
  public final LinearLayout llJoinClassGroup2;

  @NonNull
  public final LinearLayout llLecturer;

  @NonNull
  public final LinearLayout llUpgradeCourse;

  @NonNull
  public final View placeHolder1;

  @NonNull
  public final ConstraintLayout rightMenuMyCourse;

  @NonNull
  public final View topLineBottomGroup;

  @NonNull
  public final TextView tvGroupWarn;

  @NonNull
  public final TextView tvJoinClassGroup;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLearnProgress;

  @NonNull
  public final TextView tvLessonPeriod;

  @NonNull
  public final TextView tvShowHideMyCourse;

  @NonNull
  public final TextView tvStartLearn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidTerm;

  /**
   * Only stores the references and checks nothing, so bind is the one place that guarantees none
   * of them is null.
   */
  private ItemMyCourseBinding(@NonNull FrameLayout rootView, @NonNull View dividerBottomGroup,
      @NonNull EasySwipeMenuLayout easySwipeMenuLayoutMyCourse,
      @NonNull ConstraintLayout itemContainerMyCourse, @NonNull ImageView ivClassGroupIcon,
      @NonNull ImageView ivExpired, @NonNull ImageView ivSetTop,
      @NonNull ImageView ivShowHideMyCourse, @NonNull View labelPlaceHolder,
      @NonNull ConstraintLayout llJoinClassGroup, @NonNull LinearLayout llJoinClassGroup2,
      @NonNull LinearLayout llLecturer, @NonNull LinearLayout llUpgradeCourse,
      @NonNull View placeHolder1, @NonNull ConstraintLayout rightMenuMyCourse,
      @NonNull View topLineBottomGroup, @NonNull TextView tvGroupWarn,
      @NonNull TextView tvJoinClassGroup, @NonNull TextView tvLabel,
      @NonNull TextView tvLearnProgress, @NonNull TextView tvLessonPeriod,
      @NonNull TextView tvShowHideMyCourse, @NonNull TextView tvStartLearn,
      @NonNull TextView tvTitle, @NonNull TextView tvValidTerm) {
    this.rootView = rootView;
    this.dividerBottomGroup = dividerBottomGroup;
    this.easySwipeMenuLayoutMyCourse = easySwipeMenuLayoutMyCourse;
    this.itemContainerMyCourse = itemContainerMyCourse;
    this.ivClassGroupIcon = ivClassGroupIcon;
    this.ivExpired = ivExpired;
    this.ivSetTop = ivSetTop;
    this.ivShowHideMyCourse = ivShowHideMyCourse;
    this.labelPlaceHolder = labelPlaceHolder;
    this.llJoinClassGroup = llJoinClassGroup;
    this.llJoinClassGroup2 = llJoinClassGroup2;
    this.llLecturer = llLecturer;
    this.llUpgradeCourse = llUpgradeCourse;
    this.placeHolder1 = placeHolder1;
    this.rightMenuMyCourse = rightMenuMyCourse;
    this.topLineBottomGroup = topLineBottomGroup;
    this.tvGroupWarn = tvGroupWarn;
    this.tvJoinClassGroup = tvJoinClassGroup;
    this.tvLabel = tvLabel;
    this.tvLearnProgress = tvLearnProgress;
    this.tvLessonPeriod = tvLessonPeriod;
    this.tvShowHideMyCourse = tvShowHideMyCourse;
    this.tvStartLearn = tvStartLearn;
    this.tvTitle = tvTitle;
    this.tvValidTerm = tvValidTerm;
  }

  /**
   * Returns the root as a FrameLayout, narrowing the View type that the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * the caller adds it somewhere later.
   */
  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while false
    // stops it attaching. Attaching is done explicitly below, so bind always receives the item's
    // own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_rv_my_course_frag, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException, so callers
    // must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child in field order and builds the holder only when all of them are found; the
   * lookups search the subtree under rootView.
   */
  @NonNull
  public static ItemMyCourseBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails it still holds the ID of the
    // view that was missing.
    int id;
    // Labelled block: any failed lookup breaks out of it, skipping the constructor call and
    // falling through to the error after the block. Reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.dividerBottomGroup;
      View dividerBottomGroup = rootView.findViewById(id);
      if (dividerBottomGroup == null) {
        break missingId;
      }

      id = R.id.easySwipeMenuLayoutMyCourse;
      // The casts assume each ID names a view of the declared type; a mismatch throws
      // ClassCastException instead of the missing-view error.
      EasySwipeMenuLayout easySwipeMenuLayoutMyCourse = (EasySwipeMenuLayout) rootView.findViewById(id);
      if (easySwipeMenuLayoutMyCourse == null) {
        break missingId;
      }

      id = R.id.itemContainerMyCourse;
      ConstraintLayout itemContainerMyCourse = (ConstraintLayout) rootView.findViewById(id);
      if (itemContainerMyCourse == null) {
        break missingId;
      }

      id = R.id.ivClassGroupIcon;
      ImageView ivClassGroupIcon = (ImageView) rootView.findViewById(id);
      if (ivClassGroupIcon == null) {
        break missingId;
      }

      id = R.id.ivExpired;
      ImageView ivExpired = (ImageView) rootView.findViewById(id);
      if (ivExpired == null) {
        break missingId;
      }

      id = R.id.ivSetTop;
      ImageView ivSetTop = (ImageView) rootView.findViewById(id);
      if (ivSetTop == null) {
        break missingId;
      }

      id = R.id.ivShowHideMyCourse;
      ImageView ivShowHideMyCourse = (ImageView) rootView.findViewById(id);
      if (ivShowHideMyCourse == null) {
        break missingId;
      }

      id = R.id.labelPlaceHolder;
      View labelPlaceHolder = rootView.findViewById(id);
      if (labelPlaceHolder == null) {
        break missingId;
      }

      id = R.id.llJoinClassGroup;
      ConstraintLayout llJoinClassGroup = (ConstraintLayout) rootView.findViewById(id);
      if (llJoinClassGroup == null) {
        break missingId;
      }

      id = R.id.llJoinClassGroup2;
      LinearLayout llJoinClassGroup2 = (LinearLayout) rootView.findViewById(id);
      if (llJoinClassGroup2 == null) {
        break missingId;
      }

      id = R.id.llLecturer;
      LinearLayout llLecturer = (LinearLayout) rootView.findViewById(id);
      if (llLecturer == null) {
        break missingId;
      }

      id = R.id.llUpgradeCourse;
      LinearLayout llUpgradeCourse = (LinearLayout) rootView.findViewById(id);
      if (llUpgradeCourse == null) {
        break missingId;
      }

      id = R.id.placeHolder1;
      View placeHolder1 = rootView.findViewById(id);
      if (placeHolder1 == null) {
        break missingId;
      }

      id = R.id.rightMenuMyCourse;
      ConstraintLayout rightMenuMyCourse = (ConstraintLayout) rootView.findViewById(id);
      if (rightMenuMyCourse == null) {
        break missingId;
      }

      id = R.id.topLineBottomGroup;
      View topLineBottomGroup = rootView.findViewById(id);
      if (topLineBottomGroup == null) {
        break missingId;
      }

      id = R.id.tvGroupWarn;
      TextView tvGroupWarn = (TextView) rootView.findViewById(id);
      if (tvGroupWarn == null) {
        break missingId;
      }

      id = R.id.tvJoinClassGroup;
      TextView tvJoinClassGroup = (TextView) rootView.findViewById(id);
      if (tvJoinClassGroup == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLearnProgress;
      TextView tvLearnProgress = (TextView) rootView.findViewById(id);
      if (tvLearnProgress == null) {
        break missingId;
      }

      id = R.id.tvLessonPeriod;
      TextView tvLessonPeriod = (TextView) rootView.findViewById(id);
      if (tvLessonPeriod == null) {
        break missingId;
      }

      id = R.id.tvShowHideMyCourse;
      TextView tvShowHideMyCourse = (TextView) rootView.findViewById(id);
      if (tvShowHideMyCourse == null) {
        break missingId;
      }

      id = R.id.tvStartLearn;
      TextView tvStartLearn = (TextView) rootView.findViewById(id);
      if (tvStartLearn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValidTerm;
      TextView tvValidTerm = (TextView) rootView.findViewById(id);
      if (tvValidTerm == null) {
        break missingId;
      }

      // rootView itself must be a FrameLayout. The cast throws ClassCastException otherwise, even
      // after every child was found.
      return new ItemMyCourseBinding((FrameLayout) rootView, dividerBottomGroup,
          easySwipeMenuLayoutMyCourse, itemContainerMyCourse, ivClassGroupIcon, ivExpired, ivSetTop,
          ivShowHideMyCourse, labelPlaceHolder, llJoinClassGroup, llJoinClassGroup2, llLecturer,
          llUpgradeCourse, placeHolder1, rightMenuMyCourse, topLineBottomGroup, tvGroupWarn,
          tvJoinClassGroup, tvLabel, tvLearnProgress, tvLessonPeriod, tvShowHideMyCourse,
          tvStartLearn, tvTitle, tvValidTerm);
    }
    // Lookups run in field order, so only the first absent view is reported. For example, if both
    // tvLabel and tvTitle are missing, the break happens at tvLabel and the message carries the
    // full resource name of the tvLabel ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
