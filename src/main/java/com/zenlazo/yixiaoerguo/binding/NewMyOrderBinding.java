/*
 * Binds the root ConstraintLayout of activity_new_my_order with a MagicIndicator and a ViewPager.
 * inflate inflates the layout and passes its root to bind. bind looks up the indicator first and
 * the pager second, and returns a binding only if both are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class NewMyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager pager;

  private NewMyOrderBinding(@NonNull ConstraintLayout rootView,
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
  public static NewMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach during inflation. A non-null parent still sets the layout params, and
    // attachToParent true requires that parent for addView.
    View root = inflater.inflate(R.layout.activity_new_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMyOrderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // The first failed lookup breaks out with id still set to that lookup, so the message names
    // exactly the missing view.
    missingId: {
      // The indicator and pager ids are numeric literals rather than R.id references.
      id = 2131297371;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131300395;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new NewMyOrderBinding((ConstraintLayout) rootView, indicator, pager);
    }
    // The numeric id is converted to its full resource name before being put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
