/*
 * Holds typed references to the views of the popup_college_level_filter layout: a level
 * RecyclerView, plus reset and confirm text views, inside a ConstraintLayout root. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order. It either returns a
 * fully populated holder or throws, naming the first id it could not find. contentLayout and the
 * private root field point at the same ConstraintLayout, because bind takes both from the root
 * view.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class CollegeLevelFilterPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView levelList;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView sureText;

  private CollegeLevelFilterPopupBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView levelList,
      @NonNull TextView resetText, @NonNull TextView sureText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.levelList = levelList;
    this.resetText = resetText;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CollegeLevelFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollegeLevelFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. The view is
    // then added by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_college_level_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollegeLevelFilterPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is the content layout, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException before any id lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rvLevel;
      RecyclerView levelList = rootView.findViewById(id);
      if (levelList == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView resetText = rootView.findViewById(id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      return new CollegeLevelFilterPopupBinding((ConstraintLayout) rootView, contentLayout,
          levelList, resetText, sureText);
    }
    // Reached only through a break, so id still holds the last id tried, which is the missing one;
    // for example, if rvLevel is found but tvReset is not, the message names tvReset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
