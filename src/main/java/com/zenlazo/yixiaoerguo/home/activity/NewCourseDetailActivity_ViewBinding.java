/*
 * Binds the views of a course detail screen to fields of a NewCourseDetailActivity and routes
 * clicks on eight of them to that activity's onViewClicked. The constructor looks up each view by
 * resource id in a source view, casts it to the field's type and stores it on the activity. For
 * clickable views it also attaches a listener and keeps the view here, so unbind can detach it
 * later. unbind must run at most once; it clears the activity's fields and the listeners, after
 * which the object holds no views.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.widget.MySlidingTabLayout;

/**
 * Implements Unbinder so the owner can release all view references and listeners with one unbind
 * call when the screen goes away.
 */
public class NewCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to tell that bindings were
   * already cleared.
   */
  private NewCourseDetailActivity target;

  /**
   * Each of these eight view fields holds a clickable view only so unbind can remove its listener,
   * since the activity does not keep every one of them in a field.
   */
  private View viewRlTryListen;

  private View viewLlSaleDesc2;

  private View viewBtnTotalPay;

  private View viewLlBuyOnePrice;

  private View viewLlBuyJointPrice;

  private View viewTvOnlineService;

  private View viewLlBuyOriginalPrice;

  private View viewLlBuyTogetherPrice;

  @UiThread
  public NewCourseDetailActivity_ViewBinding(NewCourseDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCourseDetailActivity_ViewBinding(final NewCourseDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which must be both stored on the activity and given a
    // listener, so it is fetched once and then cast.
    View view;
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvSellingPrice = Utils.findRequiredViewAsType(source, R.id.tv_selling_price, "field 'tvSellingPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // A find followed by castView, not findRequiredViewAsType, because the raw View is also kept
    // in viewRlTryListen and given a click listener.
    view = Utils.findRequiredView(source, R.id.rl_try_listen, "field 'rlTryListen' and method 'onViewClicked'");
    target.rlTryListen = Utils.castView(view, R.id.rl_try_listen, "field 'rlTryListen'", RelativeLayout.class);
    viewRlTryListen = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners call the same handler with the clicked view; the activity tells the
        // sources apart by that view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvBeforeLastTime = Utils.findRequiredViewAsType(source, R.id.tv_before_last_time, "field 'tvBeforeLastTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_saleDesc_2, "field 'llSaleDesc2' and method 'onViewClicked'");
    target.llSaleDesc2 = Utils.castView(view, R.id.ll_saleDesc_2, "field 'llSaleDesc2'", LinearLayout.class);
    viewLlSaleDesc2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSaleDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_saleDesc_2, "field 'tvSaleDesc2'", TextView.class);
    target.tvGo2 = Utils.findRequiredViewAsType(source, R.id.tv_go_2, "field 'tvGo2'", TextView.class);
    target.llGoMore2 = Utils.findRequiredViewAsType(source, R.id.ll_go_more_2, "field 'llGoMore2'", LinearLayout.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.rlLimit = Utils.findRequiredViewAsType(source, R.id.rl_limit, "field 'rlLimit'", RelativeLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalDescribe = Utils.findRequiredViewAsType(source, R.id.tv_total_describe, "field 'tvTotalDescribe'", TextView.class);
    // The pay button is bound like the other clickable views: stored on the activity, kept here,
    // and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_total_pay, "field 'btnTotalPay' and method 'onViewClicked'");
    target.btnTotalPay = Utils.castView(view, R.id.btn_total_pay, "field 'btnTotalPay'", Button.class);
    viewBtnTotalPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTogetherPay = Utils.findRequiredViewAsType(source, R.id.ll_together_pay, "field 'llTogetherPay'", LinearLayout.class);
    target.tvNoDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_no_discount_price, "field 'tvNoDiscountPrice'", TextView.class);
    target.tvNoDiscountDes = Utils.findRequiredViewAsType(source, R.id.tv_no_discount_des, "field 'tvNoDiscountDes'", TextView.class);
    target.tvPriceTogether = Utils.findRequiredViewAsType(source, R.id.tv_price_together, "field 'tvPriceTogether'", TextView.class);
    target.tvTogetherDes = Utils.findRequiredViewAsType(source, R.id.tv_together_des, "field 'tvTogetherDes'", TextView.class);
    target.llJointPay = Utils.findRequiredViewAsType(source, R.id.ll_joint_pay, "field 'llJointPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_buy_one_price, "field 'llBuyOnePrice' and method 'onViewClicked'");
    target.llBuyOnePrice = Utils.castView(view, R.id.ll_buy_one_price, "field 'llBuyOnePrice'", LinearLayout.class);
    viewLlBuyOnePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOnePrice = Utils.findRequiredViewAsType(source, R.id.tv_one_price, "field 'tvOnePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy_joint_price, "field 'llBuyJointPrice' and method 'onViewClicked'");
    target.llBuyJointPrice = Utils.castView(view, R.id.ll_buy_joint_price, "field 'llBuyJointPrice'", LinearLayout.class);
    viewLlBuyJointPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvJointPrice = Utils.findRequiredViewAsType(source, R.id.tv_joint_price, "field 'tvJointPrice'", TextView.class);
    target.tvJointDes = Utils.findRequiredViewAsType(source, R.id.tv_joint_des, "field 'tvJointDes'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MySlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.flTabLayout = Utils.findRequiredViewAsType(source, R.id.fl_tab_layout, "field 'flTabLayout'", FrameLayout.class);
    // This view gets only a listener and no activity field, so viewTvOnlineService is the only
    // reference that lets unbind clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_online_service, "method 'onViewClicked'");
    viewTvOnlineService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Like the online service view, the original-price and together-price entries are click
    // targets only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_buy_original_price, "method 'onViewClicked'");
    viewLlBuyOriginalPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_together_price, "method 'onViewClicked'");
    viewLlBuyTogetherPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so even if a later step throws, a repeated
    // unbind still fails fast.
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the view tree, so the
    // views can be collected while the activity object lives on.
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvOriginalPrice = null;
    target.tvSellingPrice = null;
    target.tvDiscount = null;
    target.rlTryListen = null;
    target.tvBeforeLastTime = null;
    target.llSaleDesc2 = null;
    target.tvSaleDesc2 = null;
    target.tvGo2 = null;
    target.llGoMore2 = null;
    target.llGroup = null;
    target.tvTypeName = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.rlLimit = null;
    target.tvTotalPrice = null;
    target.tvTotalDescribe = null;
    target.btnTotalPay = null;
    target.llTogetherPay = null;
    target.tvNoDiscountPrice = null;
    target.tvNoDiscountDes = null;
    target.tvPriceTogether = null;
    target.tvTogetherDes = null;
    target.llJointPay = null;
    target.llBuyOnePrice = null;
    target.tvOnePrice = null;
    target.llBuyJointPrice = null;
    target.tvJointPrice = null;
    target.tvJointDes = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.flTabLayout = null;

    // Removing each listener drops the anonymous handler that captures the activity. These fields
    // are not null-checked, so unbind relies on the constructor having finished and set all eight.
    viewRlTryListen.setOnClickListener(null);
    viewRlTryListen = null;
    viewLlSaleDesc2.setOnClickListener(null);
    viewLlSaleDesc2 = null;
    viewBtnTotalPay.setOnClickListener(null);
    viewBtnTotalPay = null;
    viewLlBuyOnePrice.setOnClickListener(null);
    viewLlBuyOnePrice = null;
    viewLlBuyJointPrice.setOnClickListener(null);
    viewLlBuyJointPrice = null;
    viewTvOnlineService.setOnClickListener(null);
    viewTvOnlineService = null;
    viewLlBuyOriginalPrice.setOnClickListener(null);
    viewLlBuyOriginalPrice = null;
    viewLlBuyTogetherPrice.setOnClickListener(null);
    viewLlBuyTogetherPrice = null;
  }
}
