/*
 * Binds item_rv_find_major_first_disciplines to typed references. The ConstraintLayout root is
 * also exposed as clItem. An ImageView is found under R.id.ivArrow, and the TextView field
 * tvFirstDisciplines is found under R.id.tvLabel. Both inflate overloads hand their root to bind,
 * which checks the two children in that order and throws, naming the first one that is absent.
 */
package com.zenlazo.yixiaoerguo.databinding;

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

public final class ItemRvFindMajorFirstDisciplinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvFirstDisciplines;

  private ItemRvFindMajorFirstDisciplinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivArrow, @NonNull TextView tvFirstDisciplines) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivArrow = ivArrow;
    this.tvFirstDisciplines = tvFirstDisciplines;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvFindMajorFirstDisciplinesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes yield no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvFindMajorFirstDisciplinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false because with true the inflater returns the parent rather than the
    // inflated root that bind must receive.
    View root = inflater.inflate(R.layout.item_rv_find_major_first_disciplines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvFindMajorFirstDisciplinesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in 'id'.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-ID error.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.ivArrow;
      // The lookup repeats the constant just stored in id. Both must change together, or the error
      // message would name a different view from the one searched.
      ImageView ivArrow = rootView.findViewById(R.id.ivArrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvFirstDisciplines = rootView.findViewById(R.id.tvLabel);
      if (tvFirstDisciplines == null) {
        break missingId;
      }

      return new ItemRvFindMajorFirstDisciplinesBinding((ConstraintLayout) rootView, clItem, ivArrow, tvFirstDisciplines);
    }
    // id holds the last id tried. Only ivArrow or tvFirstDisciplines can end up named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
