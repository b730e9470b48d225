/*
 * Gives direct typed access to the text views and divider views of a header row layout. bind
 * checks twelve children by id in a fixed order, stops at the first one absent and reports that
 * id's resource name. inflate always goes through bind, so a constructed instance never holds a
 * null view. The root must be a ConstraintLayout, because bind casts it before calling the
 * constructor.
 */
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

public final class ItemHeaderNationalLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The divider fields are typed as plain View, so the layout can use any view class for them
   * without breaking bind.
   */
  @NonNull
  public final View horizontalLine2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAreaType;

  @NonNull
  public final TextView tvSingleFull;

  @NonNull
  public final TextView tvSingleFullSubTitle;

  @NonNull
  public final TextView tvSingleOver;

  @NonNull
  public final TextView tvSingleOverSubTitle;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final View verticalLine1;

  @NonNull
  public final View verticalLine2;

  @NonNull
  public final View verticalLine3;

  @NonNull
  public final View verticalLine4;

  private ItemHeaderNationalLineBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View horizontalLine2, @NonNull TextView tv1, @NonNull TextView tvAreaType,
      @NonNull TextView tvSingleFull, @NonNull TextView tvSingleFullSubTitle,
      @NonNull TextView tvSingleOver, @NonNull TextView tvSingleOverSubTitle,
      @NonNull TextView tvTotalScore, @NonNull View verticalLine1, @NonNull View verticalLine2,
      @NonNull View verticalLine3, @NonNull View verticalLine4) {
    this.rootLayout = rootLayout;
    this.horizontalLine2 = horizontalLine2;
    this.tv1 = tv1;
    this.tvAreaType = tvAreaType;
    this.tvSingleFull = tvSingleFull;
    this.tvSingleFullSubTitle = tvSingleFullSubTitle;
    this.tvSingleOver = tvSingleOver;
    this.tvSingleOverSubTitle = tvSingleOverSubTitle;
    this.tvTotalScore = tvTotalScore;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
    this.verticalLine3 = verticalLine3;
    this.verticalLine4 = verticalLine4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHeaderNationalLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderNationalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, even though attachment
    // happens separately below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_header_national_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderNationalLineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If several views are missing, only the first one in this
    // order is named in the exception.
    missingId: {
      // Assigning id before each search is what lets the shared error path after the block report
      // the right view.
      id = R.id.horizontalLine2;
      View horizontalLine2 = rootView.findViewById(id);
      if (horizontalLine2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAreaType;
      TextView tvAreaType = rootView.findViewById(id);
      if (tvAreaType == null) {
        break missingId;
      }

      id = R.id.tvSingleFull;
      TextView tvSingleFull = rootView.findViewById(id);
      if (tvSingleFull == null) {
        break missingId;
      }

      id = R.id.tvSingleFullSubTitle;
      TextView tvSingleFullSubTitle = rootView.findViewById(id);
      if (tvSingleFullSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSingleOver;
      TextView tvSingleOver = rootView.findViewById(id);
      if (tvSingleOver == null) {
        break missingId;
      }

      id = R.id.tvSingleOverSubTitle;
      TextView tvSingleOverSubTitle = rootView.findViewById(id);
      if (tvSingleOverSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      TextView tvTotalScore = rootView.findViewById(id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // The four vertical dividers are checked last. A layout missing both a text view and a
      // divider therefore reports the text view.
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

      // rootView is cast only here, after all children are found. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemHeaderNationalLineBinding((ConstraintLayout) rootView, horizontalLine2, tv1,
          tvAreaType, tvSingleFull, tvSingleFullSubTitle, tvSingleOver, tvSingleOverSubTitle,
          tvTotalScore, verticalLine1, verticalLine2, verticalLine3, verticalLine4);
    }
    // This line is reached only through a break, so id is always the id of a lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
