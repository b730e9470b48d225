/*
 * Looks up the six child views of popup_college_address_filter by id and holds them together with
 * the LinearLayout root. The inflate overloads end in bind, which checks each required id in turn.
 * It throws NullPointerException naming the first id not found, so a returned binding has every
 * field non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Holds the views of popup_college_address_filter.
 */
public final class PopupCollegeAddressFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final LinearLayout llRvContainer;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final ConstraintLayout clResetSureBtnContainer;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  private PopupCollegeAddressFilterBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clContentContainer, @NonNull LinearLayout llRvContainer, @NonNull RecyclerView rvAddress, @NonNull ConstraintLayout clResetSureBtnContainer, @NonNull TextView tvReset, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.llRvContainer = llRvContainer;
    this.rvAddress = rvAddress;
    this.clResetSureBtnContainer = clResetSureBtnContainer;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCollegeAddressFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCollegeAddressFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only contributes layout parameters; addView below attaches
    // the view when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_college_address_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCollegeAddressFilterBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the id that was not found, and
    // the error message names it.
    int id;
    // Labeled block: any break jumps past the return to the error path, and reaching the return
    // means every view was found.
    missingId: {
      id = R.id.clContentContainer;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // a view with this id has another type.
      ConstraintLayout clContentContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.llRvContainer;
      LinearLayout llRvContainer = (LinearLayout) rootView.findViewById(id);
      if (llRvContainer == null) {
        break missingId;
      }

      // For example, if rvAddress is absent, id equals R.id.rvAddress at the break, and the
      // message reads Missing required view with ID: followed by that id's full resource name.
      id = R.id.rvAddress;
      RecyclerView rvAddress = (RecyclerView) rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.clResetSureBtnContainer;
      ConstraintLayout clResetSureBtnContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clResetSureBtnContainer == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = (TextView) rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast requires the layout's top view
      // to be a LinearLayout.
      return new PopupCollegeAddressFilterBinding((LinearLayout) rootView, clContentContainer, llRvContainer, rvAddress, clResetSureBtnContainer, tvReset, tvSure);
    }
    // getResourceName turns the numeric id into its package:type/entry name, and throws
    // Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
