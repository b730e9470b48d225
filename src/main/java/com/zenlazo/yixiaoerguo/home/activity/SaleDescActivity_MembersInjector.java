/*
 * Fills the five injected fields of a SaleDescActivity. The constructor, or the create factory,
 * keeps one provider per dependency. injectMembers asks each provider for an instance in a fixed
 * order and passes it to a matching static setter, which writes one package-private field of the
 * activity. Each static setter can also be called alone to set a single field.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import com.zenlazo.yixiaoerguo.analytics.StatisticsAction;
import com.zenlazo.yixiaoerguo.analytics.StatisticsQualifier;
import com.zenlazo.yixiaoerguo.di.ActionHandler;
import com.zenlazo.yixiaoerguo.di.cart.ShoppingCarQueryAction;
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions;
import com.zenlazo.yixiaoerguo.new_ui.shopping.popup.ShoppingCartPopup;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class SaleDescActivity_MembersInjector implements MembersInjector<SaleDescActivity> {
  private final Provider<StatisticsAction> statisticsProvider;

  private final Provider<OrderApiActions> orderProvider;

  private final Provider<ActionHandler> commonActionProvider;

  private final Provider<ShoppingCarQueryAction> shoppingCarQueryProvider;

  private final Provider<ShoppingCartPopup> shoppingCartPopupProvider;

  public SaleDescActivity_MembersInjector(Provider<StatisticsAction> statisticsProvider,
      Provider<OrderApiActions> orderProvider, Provider<ActionHandler> commonActionProvider,
      Provider<ShoppingCarQueryAction> shoppingCarQueryProvider,
      Provider<ShoppingCartPopup> shoppingCartPopupProvider) {
    // Providers are stored unresolved, and no dependency is obtained until injectMembers runs.
    this.statisticsProvider = statisticsProvider;
    this.orderProvider = orderProvider;
    this.commonActionProvider = commonActionProvider;
    this.shoppingCarQueryProvider = shoppingCarQueryProvider;
    this.shoppingCartPopupProvider = shoppingCartPopupProvider;
  }

  public static MembersInjector<SaleDescActivity> create(
      Provider<StatisticsAction> statisticsProvider, Provider<OrderApiActions> orderProvider,
      Provider<ActionHandler> commonActionProvider,
      Provider<ShoppingCarQueryAction> shoppingCarQueryProvider,
      Provider<ShoppingCartPopup> shoppingCartPopupProvider) {
    // Arguments pass straight through in constructor order; because all five provider types
    // differ, swapping two of them fails to compile.
    return new SaleDescActivity_MembersInjector(statisticsProvider, orderProvider, commonActionProvider, shoppingCarQueryProvider, shoppingCartPopupProvider);
  }

  @Override
  public void injectMembers(SaleDescActivity instance) {
    // Fields are set in the order statistics, order API, action handler, cart query, cart popup.
    // Each call queries all five providers again and overwrites all five fields.
    injectJointPresenter(instance, statisticsProvider.get());
    injectPricePresenter(instance, orderProvider.get());
    injectUserManager(instance, commonActionProvider.get());
    injectCartManager(instance, shoppingCarQueryProvider.get());
    injectShoppingCartPopup(instance, shoppingCartPopupProvider.get());
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.home.activity.SaleDescActivity.jointPresenter")
  @StatisticsQualifier
  public static void injectJointPresenter(SaleDescActivity instance,
      StatisticsAction statisticsAction) {
    // Writes the field directly, so jointPresenter must stay non-private in SaleDescActivity for
    // this class to compile.
    instance.jointPresenter = statisticsAction;
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.home.activity.SaleDescActivity.pricePresenter")
  public static void injectPricePresenter(SaleDescActivity instance,
      OrderApiActions jointExpandAction) {
    instance.pricePresenter = jointExpandAction;
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.home.activity.SaleDescActivity.userManager")
  public static void injectUserManager(SaleDescActivity instance, ActionHandler commonAction) {
    instance.userManager = commonAction;
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.home.activity.SaleDescActivity.cartManager")
  public static void injectCartManager(SaleDescActivity instance,
      ShoppingCarQueryAction shoppingCarQueryAction) {
    instance.cartManager = shoppingCarQueryAction;
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.home.activity.SaleDescActivity.shoppingCartPopup")
  public static void injectShoppingCartPopup(SaleDescActivity instance,
      ShoppingCartPopup shoppingCartPopup) {
    instance.shoppingCartPopup = shoppingCartPopup;
  }
}
