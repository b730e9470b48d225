/*
 * Binds the root ConstraintLayout of activity_material_express together with its MagicIndicator
 * and ViewPager. inflate builds the layout and passes its root to bind. bind finds the indicator
 * and then the pager, and constructs the binding only when both exist. If either is absent, a
 * NullPointerException naming its resource is thrown instead.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenlazo.yixiaoerguo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MaterialExpressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager pager;

  private MaterialExpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params. attachToParent true adds the root
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_material_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialExpressBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Breaking out of the labelled block leaves id on the lookup that failed. For example, a
    // present indicator but absent pager leaves id at the pager's value.
    missingId: {
      // Both views are looked up by raw numeric ids, not R.id names.
      id = 2131297370;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131300394;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new MaterialExpressBinding((ConstraintLayout) rootView, indicator, pager);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
