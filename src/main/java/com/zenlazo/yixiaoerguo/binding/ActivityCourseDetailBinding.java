/*
 * Holds typed references to the views of the course detail layout so callers do not repeat
 * lookups. An instance comes either from inflate, which builds the layout and hands its root to
 * bind, or from bind called directly on a view tree that already exists. bind finds each required
 * view by id in a fixed order. It stops at the first view it cannot find and reports that id by
 * name. The pay button area is wrapped in its own PayOthersBinding rather than kept as a plain
 * view, and every field is final and set once in the private constructor.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.widget.ScrollChangedScrollView;

public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * This is the root of the layout. bind casts the passed view to RelativeLayout, so a root of
   * another type fails with ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView anchor0;

  @NonNull
  public final LinearLayout anchor1;

  @NonNull
  public final LinearLayout anchor2;

  @NonNull
  public final LinearLayout anchor3;

  @NonNull
  public final ScrollChangedScrollView bodyContainer;

  @NonNull
  public final FrameLayout flTabLayout;

  /**
   * This is the binding of the included pay button layout. It is built by PayOthersBinding.bind on
   * the view found under ic_btn_pay, so that layout's children are reached through this object and
   * are not looked up by id here.
   */
  @NonNull
  public final PayOthersBinding icBtnPay;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final LinearLayout saleDescLayout;

  @NonNull
  public final CommonTabLayout tabLayout;

  private ActivityCourseDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView anchor0,
      @NonNull LinearLayout anchor1, @NonNull LinearLayout anchor2, @NonNull LinearLayout anchor3,
      @NonNull ScrollChangedScrollView bodyContainer, @NonNull FrameLayout flTabLayout,
      @NonNull PayOthersBinding icBtnPay, @NonNull LinearLayout imagesLayout,
      @NonNull LinearLayout saleDescLayout, @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.anchor0 = anchor0;
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.anchor3 = anchor3;
    this.bodyContainer = bodyContainer;
    this.flTabLayout = flTabLayout;
    this.icBtnPay = icBtnPay;
    this.imagesLayout = imagesLayout;
    this.saleDescLayout = saleDescLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have no container to resolve against,
    // and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, and attaching is done by hand afterwards, so the parent
    // only supplies layout params. When attachToParent is true, parent must be non-null, or the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with its id for the error below
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that failed. For
    // example, if anchor_2 is absent, the code breaks with id equal to R.id.anchor_2, and the
    // message below names that resource.
    missingId: {
      id = R.id.anchor_0;
      ImageView anchor0 = rootView.findViewById(id);
      if (anchor0 == null) {
        break missingId;
      }

      id = R.id.anchor_1;
      LinearLayout anchor1 = rootView.findViewById(id);
      if (anchor1 == null) {
        break missingId;
      }

      id = R.id.anchor_2;
      LinearLayout anchor2 = rootView.findViewById(id);
      if (anchor2 == null) {
        break missingId;
      }

      id = R.id.anchor_3;
      LinearLayout anchor3 = rootView.findViewById(id);
      if (anchor3 == null) {
        break missingId;
      }

      id = R.id.anchor_bodyContainer;
      ScrollChangedScrollView bodyContainer = rootView.findViewById(id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.fl_tab_layout;
      FrameLayout flTabLayout = rootView.findViewById(id);
      if (flTabLayout == null) {
        break missingId;
      }

      id = R.id.ic_btn_pay;
      View icBtnPay = rootView.findViewById(id);
      if (icBtnPay == null) {
        break missingId;
      }
      // The included view is wrapped only after the null check, so PayOthersBinding.bind never
      // receives null from here.
      PayOthersBinding binding_payButton = PayOthersBinding.bind(icBtnPay);

      id = R.id.ll_images;
      LinearLayout imagesLayout = rootView.findViewById(id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.ll_saleDesc;
      LinearLayout saleDescLayout = rootView.findViewById(id);
      if (saleDescLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed, and the cast here requires the layout's
      // root to be a RelativeLayout.
      return new ActivityCourseDetailBinding((RelativeLayout) rootView, anchor0, anchor1,
          anchor2, anchor3, bodyContainer, flTabLayout, binding_payButton, imagesLayout,
          saleDescLayout, tabLayout);
    }
    // The failing numeric id is turned back into its resource name so the message is readable. For
    // example, it ends in id/tab_layout when that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
