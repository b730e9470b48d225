package com.zenlazo.yixiaoerguo.binding;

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
 * of text views, plus specialCode and specialName. All sixteen children are required.
 */
public final class NationalLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View horizontalLine1;

  @NonNull
  public final View horizontalLine2;

  @NonNull
  public final TextView areaTypeA;

  @NonNull
  public final TextView areaTypeB;

  @NonNull
  public final TextView singleFullA;

  @NonNull
  public final TextView singleFullB;

  @NonNull
  public final TextView singleOverA;

  @NonNull
  public final TextView singleOverB;

  @NonNull
  public final TextView specialCode;

  @NonNull
  public final TextView specialName;

  @NonNull
  public final TextView totalA;

  @NonNull
  public final TextView totalB;

  @NonNull
  public final View verticalLine1;

  @NonNull
  public final View verticalLine2;

  @NonNull
  public final View verticalLine3;

  @NonNull
  public final View verticalLine4;

  /**
   * Takes the root plus sixteen views by position. Most share a type, so swapping two arguments
   * still compiles; keep this order matching the call in bind.
   */
  private NationalLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalLine1, @NonNull View horizontalLine2, @NonNull TextView areaTypeA,
      @NonNull TextView areaTypeB, @NonNull TextView singleFullA, @NonNull TextView singleFullB,
      @NonNull TextView singleOverA, @NonNull TextView singleOverB, @NonNull TextView specialCode,
      @NonNull TextView specialName, @NonNull TextView totalA, @NonNull TextView totalB,
      @NonNull View verticalLine1, @NonNull View verticalLine2, @NonNull View verticalLine3,
      @NonNull View verticalLine4) {
    this.rootView = rootView;
    this.horizontalLine1 = horizontalLine1;
    this.horizontalLine2 = horizontalLine2;
    this.areaTypeA = areaTypeA;
    this.areaTypeB = areaTypeB;
    this.singleFullA = singleFullA;
    this.singleFullB = singleFullB;
    this.singleOverA = singleOverA;
    this.singleOverB = singleOverB;
    this.specialCode = specialCode;
    this.specialName = specialName;
    this.totalA = totalA;
    this.totalB = totalB;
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
  public static NationalLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so layout_* attributes on the root are dropped because no layout
    // params can be built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NationalLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than parent, yet still uses parent for
    // layout params. The addView below then attaches it, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_rv_national_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NationalLineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first missing view, so only that one is
    // named even when several are absent. Whenever the block is left by break, id holds the failed
    // lookup's id.
    missingId: {
      id = R.id.horizontalLine1;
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
      TextView areaTypeA = rootView.findViewById(id);
      if (areaTypeA == null) {
        break missingId;
      }

      id = R.id.tvAreaTypeB;
      TextView areaTypeB = rootView.findViewById(id);
      if (areaTypeB == null) {
        break missingId;
      }

      id = R.id.tvSingleFullA;
      TextView singleFullA = rootView.findViewById(id);
      if (singleFullA == null) {
        break missingId;
      }

      id = R.id.tvSingleFullB;
      TextView singleFullB = rootView.findViewById(id);
      if (singleFullB == null) {
        break missingId;
      }

      id = R.id.tvSingleOverA;
      TextView singleOverA = rootView.findViewById(id);
      if (singleOverA == null) {
        break missingId;
      }

      id = R.id.tvSingleOverB;
      TextView singleOverB = rootView.findViewById(id);
      if (singleOverB == null) {
        break missingId;
      }

      id = R.id.tvSpecialCode;
      TextView specialCode = rootView.findViewById(id);
      if (specialCode == null) {
        break missingId;
      }

      id = R.id.tvSpecialName;
      TextView specialName = rootView.findViewById(id);
      if (specialName == null) {
        break missingId;
      }

      id = R.id.tvTotalA;
      TextView totalA = rootView.findViewById(id);
      if (totalA == null) {
        break missingId;
      }

      id = R.id.tvTotalB;
      TextView totalB = rootView.findViewById(id);
      if (totalB == null) {
        break missingId;
      }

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

      // The root cast is only checked here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all sixteen lookups succeed.
      return new NationalLineItemBinding((ConstraintLayout) rootView, horizontalLine1,
          horizontalLine2, areaTypeA, areaTypeB, singleFullA, singleFullB, singleOverA, singleOverB,
          specialCode, specialName, totalA, totalB, verticalLine1, verticalLine2, verticalLine3,
          verticalLine4);
    }
    // getResourceName throws Resources.NotFoundException for an id not in the resources, and that
    // replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
