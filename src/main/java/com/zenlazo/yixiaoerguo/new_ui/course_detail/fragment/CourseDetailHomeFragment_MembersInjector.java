/*
 * Fills the dependencies of a CourseDetailHomeFragment from nine providers given to create() or
 * the constructor. injectMembers() takes one object from each of six providers and writes it
 * straight into a field of the fragment. It then wraps the three popup providers in Lazy holders
 * and passes them to the fragment's setters. Each static inject method performs one of these
 * writes and can be called on its own, without an injector. The fragment must already exist: the
 * injector only assigns to it and never constructs it.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment;

import com.zenlazo.yixiaoerguo.analytics.StatisticsAction;
import com.zenlazo.yixiaoerguo.analytics.StatisticsQualifier;
import com.zenlazo.yixiaoerguo.di.ActionHandler;
import com.zenlazo.yixiaoerguo.di.cart.ShoppingCarQueryAction;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.action.DiscountItemBuilder;
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.JointSaleExtraGroupAction;
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions;
import com.zenlazo.yixiaoerguo.new_ui.order.order.pop.ExtrasPopup2;
import com.zenlazo.yixiaoerguo.new_ui.shopping.pop.ShoppingCarJointPop;
import com.zenlazo.yixiaoerguo.new_ui.shopping.popup.ShoppingCartPopup;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds providers, not values. Each injectMembers() call asks every provider again, so two injections may
 * receive different objects if a provider returns new ones.
 */
public final class CourseDetailHomeFragment_MembersInjector implements MembersInjector<CourseDetailHomeFragment> {
  private final Provider<JointSaleExtraGroupAction> extraGroupActionImplProvider;

  private final Provider<StatisticsAction> statisticsActionProvider;

  private final Provider<OrderApiActions> orderApiActionImplProvider;

  private final Provider<ActionHandler> commonActionProvider;

  private final Provider<ShoppingCarQueryAction> shoppingCarQueryActionImplProvider;

  /**
   * Provides a DiscountItemBuilder despite the coupon name; its value lands in the fragment field
   * couponApiAction.
   */
  private final Provider<DiscountItemBuilder> couponApiActionProvider;

  /**
   * Not read during injection: this provider is wrapped by DoubleCheck.lazy, so no
   * ShoppingCarJointPop is made until the fragment calls get() on the Lazy.
   */
  private final Provider<ShoppingCarJointPop> shoppingCarJointPopProvider;

  private final Provider<ShoppingCartPopup> shoppingCartPopupProvider;

  private final Provider<ExtrasPopup2> extrasPopupProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers() runs.
   */
  public CourseDetailHomeFragment_MembersInjector(
      Provider<JointSaleExtraGroupAction> extraGroupActionImplProvider,
      Provider<StatisticsAction> statisticsActionProvider,
      Provider<OrderApiActions> orderApiActionImplProvider,
      Provider<ActionHandler> commonActionProvider,
      Provider<ShoppingCarQueryAction> shoppingCarQueryActionImplProvider,
      Provider<DiscountItemBuilder> couponApiActionProvider,
      Provider<ShoppingCarJointPop> shoppingCarJointPopProvider,
      Provider<ShoppingCartPopup> shoppingCartPopupProvider,
      Provider<ExtrasPopup2> extrasPopupProvider) {
    this.extraGroupActionImplProvider = extraGroupActionImplProvider;
    this.statisticsActionProvider = statisticsActionProvider;
    this.orderApiActionImplProvider = orderApiActionImplProvider;
    this.commonActionProvider = commonActionProvider;
    this.shoppingCarQueryActionImplProvider = shoppingCarQueryActionImplProvider;
    this.couponApiActionProvider = couponApiActionProvider;
    this.shoppingCarJointPopProvider = shoppingCarJointPopProvider;
    this.shoppingCartPopupProvider = shoppingCartPopupProvider;
    this.extrasPopupProvider = extrasPopupProvider;
  }

  /**
   * Equivalent to calling the constructor, and the arguments must come in the same order. Each
   * parameter has a distinct Provider type, so a mix-up fails to compile.
   */
  public static MembersInjector<CourseDetailHomeFragment> create(
      Provider<JointSaleExtraGroupAction> extraGroupActionImplProvider,
      Provider<StatisticsAction> statisticsActionProvider,
      Provider<OrderApiActions> orderApiActionImplProvider,
      Provider<ActionHandler> commonActionProvider,
      Provider<ShoppingCarQueryAction> shoppingCarQueryActionImplProvider,
      Provider<DiscountItemBuilder> couponApiActionProvider,
      Provider<ShoppingCarJointPop> shoppingCarJointPopProvider,
      Provider<ShoppingCartPopup> shoppingCartPopupProvider,
      Provider<ExtrasPopup2> extrasPopupProvider) {
    return new CourseDetailHomeFragment_MembersInjector(extraGroupActionImplProvider, statisticsActionProvider, orderApiActionImplProvider, commonActionProvider, shoppingCarQueryActionImplProvider, couponApiActionProvider, shoppingCarJointPopProvider, shoppingCartPopupProvider, extrasPopupProvider);
  }

  /**
   * Six fields are written directly from get(). Then three popups go through setters as Lazy values
   * that DoubleCheck.lazy builds from the provider, not as instances. The setters therefore run only after
   * all six fields are set.
   */
  @Override
  public void injectMembers(CourseDetailHomeFragment instance) {
    // Each get() may build a fresh object or return a shared one, depending on how the provider
    // was bound. If a provider throws, injection stops and the members after it stay unset.
    injectExtraGroupActionImpl2(instance, extraGroupActionImplProvider.get());
    injectStatisticsAction(instance, statisticsActionProvider.get());
    injectOrderApiActionImpl(instance, orderApiActionImplProvider.get());
    injectCommonAction(instance, commonActionProvider.get());
    injectShoppingCarQueryActionImpl(instance, shoppingCarQueryActionImplProvider.get());
    injectCouponApiAction(instance, couponApiActionProvider.get());
    // Each DoubleCheck.lazy call makes a new holder. A second injectMembers() call therefore gives
    // the fragment a new Lazy that caches its first get() separately from the old one.
    injectSetShoppingCarJointPop(instance, DoubleCheck.lazy(shoppingCarJointPopProvider));
    injectSetShoppingCartPopup(instance, DoubleCheck.lazy(shoppingCartPopupProvider));
    injectSetExtrasPopup(instance, DoubleCheck.lazy(extrasPopupProvider));
  }

  /**
   * This writes the field extraGroupActionImpl2, although the parameter says extraGroupActionImpl.
   * The InjectedFieldSignature string names that same field.
   */
  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment.extraGroupActionImpl2")
  public static void injectExtraGroupActionImpl2(CourseDetailHomeFragment instance,
      JointSaleExtraGroupAction extraGroupActionImpl) {
    instance.extraGroupActionImpl2 = extraGroupActionImpl;
  }

  @StatisticsQualifier
  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment.statisticsAction")
  public static void injectStatisticsAction(CourseDetailHomeFragment instance,
      StatisticsAction statisticsAction) {
    instance.statisticsAction = statisticsAction;
  }

  /**
   * Like the other static field writers, this assigns without a null check, so passing null clears
   * the field.
   */
  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment.orderApiActionImpl")
  public static void injectOrderApiActionImpl(CourseDetailHomeFragment instance,
      OrderApiActions orderApiActionImpl) {
    instance.orderApiActionImpl = orderApiActionImpl;
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment.commonAction")
  public static void injectCommonAction(CourseDetailHomeFragment instance,
      ActionHandler commonAction) {
    instance.commonAction = commonAction;
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment.shoppingCarQueryActionImpl")
  public static void injectShoppingCarQueryActionImpl(CourseDetailHomeFragment instance,
      ShoppingCarQueryAction shoppingCarQueryActionImpl) {
    instance.shoppingCarQueryActionImpl = shoppingCarQueryActionImpl;
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment.couponApiAction")
  public static void injectCouponApiAction(CourseDetailHomeFragment instance,
      DiscountItemBuilder couponApiAction) {
    instance.couponApiAction = couponApiAction;
  }

  /**
   * Unlike the field writers, these three have no InjectedFieldSignature, because they call a
   * setter on the fragment instead of assigning a field.
   */
  public static void injectSetShoppingCarJointPop(CourseDetailHomeFragment instance,
      Lazy<ShoppingCarJointPop> shoppingCarJointPop) {
    // The fragment receives the Lazy itself; when, or whether, it calls get() decides when a
    // ShoppingCarJointPop is created.
    instance.setShoppingCarJointPop(shoppingCarJointPop);
  }

  public static void injectSetShoppingCartPopup(CourseDetailHomeFragment instance,
      Lazy<ShoppingCartPopup> shoppingCartPopup) {
    instance.setShoppingCartPopup(shoppingCartPopup);
  }

  public static void injectSetExtrasPopup(CourseDetailHomeFragment instance,
      Lazy<ExtrasPopup2> extrasPopup) {
    // Same pattern as the setters above: the ExtrasPopup2 is built only on the first get() of the
    // Lazy passed to setExtrasPopup.
    instance.setExtrasPopup(extrasPopup);
  }
}
