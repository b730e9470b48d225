/*
 * Binds item_rv_national_line to typed references: the ConstraintLayout root, six plain View lines
 * and ten TextViews. bind does every lookup and builds the object only when all of them succeed,
 * so a returned binding never has a null field. The inflate overloads add only inflation and
 * optional attachment before delegating to bind.
 */
package com.zenlazo.yixiaoerguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

/**
 * Binds R.layout.item_rv_national_line: two horizontal lines, four vertical lines, A and B pairs
 * of text views, plus tvSpecialCode and tvSpecialName. All sixteen children are required.
 */
public final class ItemRvNationalLineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View horizontalLine1;

  @NonNull
  public final View horizontalLine2;

  @NonNull
  public final TextView tvAreaTypeA;

  @NonNull
  public final TextView tvAreaTypeB;

  @NonNull
  public final TextView tvSingleFullA;

  @NonNull
  public final TextView tvSingleFullB;

  @NonNull
  public final TextView tvSingleOverA;

  @NonNull
  public final TextView tvSingleOverB;

  @NonNull
  public final TextView tvSpecialCode;

  @NonNull
  public final TextView tvSpecialName;

  @NonNull
  public final TextView tvTotalA;

  @NonNull
  public final TextView tvTotalB;

  @NonNull
  public final View verticalLine1;

  @NonNull
  public final View verticalLine2;

  @NonNull
  public final View verticalLine3;

  @NonNull
  public final View verticalLine4;

  /**
   * The constructor is private, so instances come only from bind. The sixteen child parameters
   * share just two types, View and TextView. The compiler accepts any swap within a type, so the
   * argument order in the bind call must match this parameter order exactly, or a field silently
   * holds the wrong view.
   */
  private ItemRvNationalLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalLine1, @NonNull View horizontalLine2, @NonNull TextView tvAreaTypeA,
      @NonNull TextView tvAreaTypeB, @NonNull TextView tvSingleFullA, @NonNull TextView tvSingleFullB,
      @NonNull TextView tvSingleOverA, @NonNull TextView tvSingleOverB, @NonNull TextView tvSpecialCode,
      @NonNull TextView tvSpecialName, @NonNull TextView tvTotalA, @NonNull TextView tvTotalB,
      @NonNull View verticalLine1, @NonNull View verticalLine2, @NonNull View verticalLine3,
      @NonNull View verticalLine4) {
    this.rootView = rootView;
    this.horizontalLine1 = horizontalLine1;
    this.horizontalLine2 = horizontalLine2;
    this.tvAreaTypeA = tvAreaTypeA;
    this.tvAreaTypeB = tvAreaTypeB;
    this.tvSingleFullA = tvSingleFullA;
    this.tvSingleFullB = tvSingleFullB;
    this.tvSingleOverA = tvSingleOverA;
    this.tvSingleOverB = tvSingleOverB;
    this.tvSpecialCode = tvSpecialCode;
    this.tvSpecialName = tvSpecialName;
    this.tvTotalA = tvTotalA;
    this.tvTotalB = tvTotalB;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
    this.verticalLine3 = verticalLine3;
    this.verticalLine4 = verticalLine4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvNationalLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The root then has no LayoutParams until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvNationalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because with true it would return the parent
    // instead of the inflated root that bind expects.
    View root = inflater.inflate(R.layout.item_rv_national_line, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, yet attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvNationalLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow the order below and stop at the first miss. For example, a layout lacking
    // both tvTotalB and verticalLine2 breaks with id set to R.id.tvTotalB. Only tvTotalB is
    // reported, and the line lookups after it never run.
    missingId: {
      id = R.id.horizontalLine1;
      // findViewById searches the root and all of its descendants, so a child nested at any depth
      // under the root matches.
      View horizontalLine1 = rootView.findViewById(id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.id.horizontalLine2;
      View horizontalLine2 = rootView.findViewById(id);
      if (horizontalLine2 == null) {
        break missingId;
      }

      id = R.id.tvAreaTypeA;
      TextView tvAreaTypeA = rootView.findViewById(id);
      if (tvAreaTypeA == null) {
        break missingId;
      }

      id = R.id.tvAreaTypeB;
      TextView tvAreaTypeB = rootView.findViewById(id);
      if (tvAreaTypeB == null) {
        break missingId;
      }

      id = R.id.tvSingleFullA;
      TextView tvSingleFullA = rootView.findViewById(id);
      if (tvSingleFullA == null) {
        break missingId;
      }

      id = R.id.tvSingleFullB;
      TextView tvSingleFullB = rootView.findViewById(id);
      if (tvSingleFullB == null) {
        break missingId;
      }

      id = R.id.tvSingleOverA;
      TextView tvSingleOverA = rootView.findViewById(id);
      if (tvSingleOverA == null) {
        break missingId;
      }

      id = R.id.tvSingleOverB;
      TextView tvSingleOverB = rootView.findViewById(id);
      if (tvSingleOverB == null) {
        break missingId;
      }

      id = R.id.tvSpecialCode;
      TextView tvSpecialCode = rootView.findViewById(id);
      if (tvSpecialCode == null) {
        break missingId;
      }

      id = R.id.tvSpecialName;
      TextView tvSpecialName = rootView.findViewById(id);
      if (tvSpecialName == null) {
        break missingId;
      }

      id = R.id.tvTotalA;
      TextView tvTotalA = rootView.findViewById(id);
      if (tvTotalA == null) {
        break missingId;
      }

      id = R.id.tvTotalB;
      TextView tvTotalB = rootView.findViewById(id);
      if (tvTotalB == null) {
        break missingId;
      }

      // The vertical lines are typed as plain View, so any view class with this id is accepted.
      // Only a null result is checked.
      id = R.id.verticalLine1;
      View verticalLine1 = rootView.findViewById(id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.verticalLine2;
      View verticalLine2 = rootView.findViewById(id);
      if (verticalLine2 == null) {
        break missingId;
      }

      id = R.id.verticalLine3;
      View verticalLine3 = rootView.findViewById(id);
      if (verticalLine3 == null) {
        break missingId;
      }

      id = R.id.verticalLine4;
      View verticalLine4 = rootView.findViewById(id);
      if (verticalLine4 == null) {
        break missingId;
      }

      // The root cast happens only after all sixteen lookups pass. A root that is not a
      // ConstraintLayout, with every child present, still fails here with ClassCastException.
      return new ItemRvNationalLineBinding((ConstraintLayout) rootView, horizontalLine1,
          horizontalLine2, tvAreaTypeA, tvAreaTypeB, tvSingleFullA, tvSingleFullB, tvSingleOverA, tvSingleOverB,
          tvSpecialCode, tvSpecialName, tvTotalA, tvTotalB, verticalLine1, verticalLine2, verticalLine3,
          verticalLine4);
    }
    // Reached only through a break. getResourceName turns the recorded int into a
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
