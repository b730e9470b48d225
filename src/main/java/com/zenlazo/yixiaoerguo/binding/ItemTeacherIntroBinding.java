/*
 * Binds the item_teacher_intro layout: a ConstraintLayout root holding a guide_dot ImageView and
 * an intro TextView. inflate creates the view unattached, adds it to the parent only when asked,
 * then calls bind. bind finds both children by id and throws NullPointerException naming the first
 * one it cannot find.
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

public final class ItemTeacherIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guideDot;

  @NonNull
  public final TextView intro;

  private ItemTeacherIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guideDot, @NonNull TextView intro) {
    this.rootView = rootView;
    this.guideDot = guideDot;
    this.intro = intro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so the inflated root is always
    // what bind receives; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_teacher_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // guide_dot is checked first, so if both views are absent the error names guide_dot.
      id = R.id.guide_dot;
      ImageView guideDot = (ImageView) rootView.findViewById(id);
      if (guideDot == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = (TextView) rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemTeacherIntroBinding((ConstraintLayout) rootView, guideDot, intro);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
