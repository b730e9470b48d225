/*
 * Connects SaleDescActivity's fields to the views of its layout and sends clicks on five of them
 * to the activity's single onViewClick(View) handler; unbind reverses all of this. The constructor
 * performs the lookups one after another. If a required view is missing it throws, leaving the
 * fields before it assigned and the rest unset. The five clickable views are also kept in private
 * fields so unbind can detach their listeners. After unbind, all of the activity's bound fields
 * are null.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_widget.expand.ExpandableTextView;

public class SaleDescActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings have already been released.
   */
  private SaleDescActivity target;

  /**
   * This and the next four fields hold the clickable views themselves, because unbind nulls the
   * target's fields before it removes the listeners.
   */
  private View btnTotalPayView;

  private View btnExpandPayView;

  private View btnShoppingAddView;

  private View btnShoppingPayView;

  private View colShoppingContainerView;

  @UiThread
  public SaleDescActivity_ViewBinding(SaleDescActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleDescActivity_ViewBinding(final SaleDescActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.rlDiscountContainer = Utils.findRequiredView(source, R.id.rlDiscountContainer, "field 'rlDiscountContainer'");
    // Cast to the app's ExpandableTextView; if the view with this id is a different class, binding
    // throws.
    target.tvDiscountDes = Utils.findRequiredViewAsType(source, R.id.tvDiscountDes, "field 'tvDiscountDes'", ExpandableTextView.class);
    target.rcSaleDesc = Utils.findRequiredViewAsType(source, R.id.rc_sale_desc, "field 'rcSaleDesc'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalDescribe = Utils.findRequiredViewAsType(source, R.id.tv_total_describe, "field 'tvTotalDescribe'", TextView.class);
    target.tvTotalOriginal = Utils.findRequiredViewAsType(source, R.id.tv_total_original, "field 'tvTotalOriginal'", TextView.class);
    // First of five views whose clicks all go to onViewClick; the handler is passed the clicked
    // view, which is the only thing that tells the five sources apart.
    view = Utils.findRequiredView(source, R.id.btn_total_pay, "field 'btnTotalPay' and method 'onViewClick'");
    target.btnTotalPay = Utils.castView(view, R.id.btn_total_pay, "field 'btnTotalPay'", Button.class);
    btnTotalPayView = view;
    // Each listener debounces, ignoring a repeat click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These two containers are bound without any click listener.
    target.ilExpandPay = Utils.findRequiredViewAsType(source, R.id.ilExpandPay, "field 'ilExpandPay'", ConstraintLayout.class);
    target.ilPay = Utils.findRequiredViewAsType(source, R.id.il_pay, "field 'ilPay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnExpandPay, "field 'btnExpandPay' and method 'onViewClick'");
    target.btnExpandPay = Utils.castView(view, R.id.btnExpandPay, "field 'btnExpandPay'", Button.class);
    btnExpandPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The four text views from here on are bound for display only and get no listeners.
    target.tvExpandTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvExpandTotalPrice, "field 'tvExpandTotalPrice'", TextView.class);
    target.tvCanGetExpandMoney = Utils.findRequiredViewAsType(source, R.id.tvCanGetExpandMoney, "field 'tvCanGetExpandMoney'", TextView.class);
    target.tvShoppingTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvShoppingTotalPrice, "field 'tvShoppingTotalPrice'", TextView.class);
    target.tvShoppingDiscountsDes = Utils.findRequiredViewAsType(source, R.id.tvShoppingDiscountsDes, "field 'tvShoppingDiscountsDes'", TextView.class);
    // btnShoppingAdd and btnShoppingPay send their clicks to onViewClick, just like the total and
    // expand buttons.
    view = Utils.findRequiredView(source, R.id.btnShoppingAdd, "field 'btnShoppingAdd' and method 'onViewClick'");
    target.btnShoppingAdd = Utils.castView(view, R.id.btnShoppingAdd, "field 'btnShoppingAdd'", Button.class);
    btnShoppingAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShoppingPay, "field 'btnShoppingPay' and method 'onViewClick'");
    target.btnShoppingPay = Utils.castView(view, R.id.btnShoppingPay, "field 'btnShoppingPay'", Button.class);
    btnShoppingPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ilShoppingPay = Utils.findRequiredViewAsType(source, R.id.ilShoppingPay, "field 'ilShoppingPay'", ConstraintLayout.class);
    // The field name differs from the layout id (ivShoppingIcon), so searching the layout for the
    // field name finds nothing; the same is true for colJointShoppingContainer and
    // tvJointShoppingGoodsNum.
    target.ivJointShoppingIcon = Utils.findRequiredViewAsType(source, R.id.ivShoppingIcon, "field 'ivJointShoppingIcon'", ImageView.class);
    // A ConstraintLayout container is itself made clickable here, not just the buttons.
    view = Utils.findRequiredView(source, R.id.colShoppingContainer, "field 'colJointShoppingContainer' and method 'onViewClick'");
    target.colJointShoppingContainer = Utils.castView(view, R.id.colShoppingContainer, "field 'colJointShoppingContainer'", ConstraintLayout.class);
    colShoppingContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvJointShoppingGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvShoppingCarGoodsNum, "field 'tvJointShoppingGoodsNum'", TextView.class);
    // Last lookup; it is reached only if every earlier required view was found.
    target.tvManJian = Utils.findRequiredViewAsType(source, R.id.tvManJian, "field 'tvManJian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleDescActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity keeps no view references after unbind.
    target.rlDiscountContainer = null;
    target.tvDiscountDes = null;
    target.rcSaleDesc = null;
    target.tvTotalPrice = null;
    target.tvTotalDescribe = null;
    target.tvTotalOriginal = null;
    target.btnTotalPay = null;
    target.ilExpandPay = null;
    target.ilPay = null;
    target.btnExpandPay = null;
    target.tvExpandTotalPrice = null;
    target.tvCanGetExpandMoney = null;
    target.tvShoppingTotalPrice = null;
    target.tvShoppingDiscountsDes = null;
    target.btnShoppingAdd = null;
    target.btnShoppingPay = null;
    target.ilShoppingPay = null;
    target.ivJointShoppingIcon = null;
    target.colJointShoppingContainer = null;
    target.tvJointShoppingGoodsNum = null;
    target.tvManJian = null;

    // Listeners are removed through the stored views, because the target's matching fields are
    // already null here; each removed listener had also captured the target.
    btnTotalPayView.setOnClickListener(null);
    btnTotalPayView = null;
    btnExpandPayView.setOnClickListener(null);
    btnExpandPayView = null;
    btnShoppingAddView.setOnClickListener(null);
    btnShoppingAddView = null;
    btnShoppingPayView.setOnClickListener(null);
    btnShoppingPayView = null;
    colShoppingContainerView.setOnClickListener(null);
    colShoppingContainerView = null;
  }
}
