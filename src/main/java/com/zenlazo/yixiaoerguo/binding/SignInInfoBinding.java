/*
 * Wraps the view_sign_in_info layout, a RelativeLayout root with thirteen required child views, in
 * a view binding whose public fields expose those views. inflate always goes through bind. bind
 * resolves each id once, in field order, and either returns a binding holding all thirteen or
 * throws, naming the first id it could not find. The binding stores only view references and holds
 * no data of its own.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zenlazo.yixiaoerguo.R;

public final class SignInInfoBinding implements ViewBinding {
  /**
   * The view given to bind, cast to the layout's RelativeLayout root. getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout flexDay;

  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final ConstraintLayout myCoinContainer;

  @NonNull
  public final RelativeLayout rlTopInfo;

  @NonNull
  public final TextView tvCoinTitle;

  @NonNull
  public final TextView tvContinueSign;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvDictum;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvMyCoinCount;

  @NonNull
  public final TextView tvSignDetail;

  @NonNull
  public final TextView tvSignShare;

  /**
   * Private, so each instance comes from bind after every view has been checked for null.
   */
  private SignInInfoBinding(@NonNull RelativeLayout rootView, @NonNull FlexboxLayout flexDay,
      @NonNull LinearLayout llExplain, @NonNull ConstraintLayout myCoinContainer,
      @NonNull RelativeLayout rlTopInfo, @NonNull TextView tvCoinTitle,
      @NonNull TextView tvContinueSign, @NonNull TextView tvCurrentDate, @NonNull TextView tvDictum,
      @NonNull TextView tvExplain, @NonNull TextView tvHello, @NonNull TextView tvMyCoinCount,
      @NonNull TextView tvSignDetail, @NonNull TextView tvSignShare) {
    this.rootView = rootView;
    this.flexDay = flexDay;
    this.llExplain = llExplain;
    this.myCoinContainer = myCoinContainer;
    this.rlTopInfo = rlTopInfo;
    this.tvCoinTitle = tvCoinTitle;
    this.tvContinueSign = tvContinueSign;
    this.tvCurrentDate = tvCurrentDate;
    this.tvDictum = tvDictum;
    this.tvExplain = tvExplain;
    this.tvHello = tvHello;
    this.tvMyCoinCount = tvMyCoinCount;
    this.tvSignDetail = tvSignDetail;
    this.tvSignShare = tvSignShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root even when a parent is given. The
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.view_sign_in_info, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent. Calling with true and a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The checks follow field order, so if both tvHello and tvSignShare are missing, only tvHello
    // is reported, because it is checked first.
    missingId: {
      id = R.id.flexDay;
      FlexboxLayout flexDay = rootView.findViewById(id);
      if (flexDay == null) {
        break missingId;
      }

      id = R.id.llExplain;
      LinearLayout llExplain = rootView.findViewById(id);
      if (llExplain == null) {
        break missingId;
      }

      id = R.id.myCoinContainer;
      ConstraintLayout myCoinContainer = rootView.findViewById(id);
      if (myCoinContainer == null) {
        break missingId;
      }

      id = R.id.rlTopInfo;
      RelativeLayout rlTopInfo = rootView.findViewById(id);
      if (rlTopInfo == null) {
        break missingId;
      }

      id = R.id.tvCoinTitle;
      TextView tvCoinTitle = rootView.findViewById(id);
      if (tvCoinTitle == null) {
        break missingId;
      }

      id = R.id.tvContinueSign;
      TextView tvContinueSign = rootView.findViewById(id);
      if (tvContinueSign == null) {
        break missingId;
      }

      id = R.id.tvCurrentDate;
      TextView tvCurrentDate = rootView.findViewById(id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tvDictum;
      TextView tvDictum = rootView.findViewById(id);
      if (tvDictum == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = rootView.findViewById(id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tvMyCoinCount;
      TextView tvMyCoinCount = rootView.findViewById(id);
      if (tvMyCoinCount == null) {
        break missingId;
      }

      id = R.id.tvSignDetail;
      TextView tvSignDetail = rootView.findViewById(id);
      if (tvSignDetail == null) {
        break missingId;
      }

      id = R.id.tvSignShare;
      TextView tvSignShare = rootView.findViewById(id);
      if (tvSignShare == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new SignInInfoBinding((RelativeLayout) rootView, flexDay, llExplain, myCoinContainer,
          rlTopInfo, tvCoinTitle, tvContinueSign, tvCurrentDate, tvDictum, tvExplain, tvHello,
          tvMyCoinCount, tvSignDetail, tvSignShare);
    }
    // Turns the numeric id into its resource name, so the exception text names the view instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
