/*
 * Fills the injectable members of a JointSaleActivity from five providers. injectMembers pulls one
 * value from each of four providers and assigns it straight to a field. It then wraps the popup
 * provider in a Lazy and passes it through the activity's setExtrasPopup setter. The static inject
 * methods can also be called alone to set one member.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.joint_sale;

import com.zenlazo.yixiaoerguo.analytics.StatisticsAction;
import com.zenlazo.yixiaoerguo.analytics.StatisticsQualifier;
import com.zenlazo.yixiaoerguo.di.cart.ShoppingCarQueryAction;
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.JointSaleExtraGroupAction;
import com.zenlazo.yixiaoerguo.new_ui.order.order.pop.ExtrasPopup2;
import com.zenlazo.yixiaoerguo.new_ui.shopping.popup.ShoppingCartPopup;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class JointSaleActivityMembersInjector implements dagger.MembersInjector<JointSaleActivity> {

  private final Provider<StatisticsAction> statisticsActionProvider;

  private final Provider<ShoppingCarQueryAction> shoppingCartQueryActionProvider;

  private final Provider<ShoppingCartPopup> shoppingCartPopupProvider;

  private final Provider<JointSaleExtraGroupAction> extraGroupAction2Provider;

  private final Provider<ExtrasPopup2> extraPopupProvider;

  public JointSaleActivityMembersInjector(

      Provider<StatisticsAction> statisticsActionProvider,

      Provider<ShoppingCarQueryAction> shoppingCartQueryActionProvider,

      Provider<ShoppingCartPopup> shoppingCartPopupProvider,

      Provider<JointSaleExtraGroupAction> extraGroupAction2Provider,

      Provider<ExtrasPopup2> extraPopupProvider) {

    // The providers are only stored here; nothing is fetched until injectMembers runs.
    this.statisticsActionProvider = statisticsActionProvider;

    this.shoppingCartQueryActionProvider = shoppingCartQueryActionProvider;

    this.shoppingCartPopupProvider = shoppingCartPopupProvider;

    this.extraGroupAction2Provider = extraGroupAction2Provider;

    this.extraPopupProvider = extraPopupProvider;

  }

  /**
   * Same as the constructor, but returns the result typed as the MembersInjector interface.
   */
  public static dagger.MembersInjector<JointSaleActivity> create(

      Provider<StatisticsAction> statisticsActionProvider,

      Provider<ShoppingCarQueryAction> shoppingCartQueryActionProvider,

      Provider<ShoppingCartPopup> shoppingCartPopupProvider,

      Provider<JointSaleExtraGroupAction> extraGroupAction2Provider,

      Provider<ExtrasPopup2> extraPopupProvider) {

    return new JointSaleActivityMembersInjector(

        statisticsActionProvider,

        shoppingCartQueryActionProvider,

        shoppingCartPopupProvider,

        extraGroupAction2Provider,

        extraPopupProvider);

  }

  @Override

  public void injectMembers(JointSaleActivity instance) {

    // Each call to injectMembers fetches values from the providers again, so injecting the same activity twice
    // may replace the objects it already holds.
    injectStatisticsAction(instance, statisticsActionProvider.get());

    // Each of these calls writes a separate member, so none of them reads what another has set.
    injectShoppingCarQueryAction(instance, shoppingCartQueryActionProvider.get());

    injectShoppingCartPopup(instance, shoppingCartPopupProvider.get());

    injectExtraGroupActionImpl2(instance, extraGroupAction2Provider.get());

    // DoubleCheck.lazy defers building the popup: the first get() on the Lazy calls
    // extraPopupProvider.get() and caches the result, so a second get() returns that same
    // ExtrasPopup2 without calling the provider again.
    injectExtraPopup(instance, dagger.internal.DoubleCheck.lazy(extraPopupProvider));

  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.JointSaleActivity.statisticsAction")

  @StatisticsQualifier

  public static void injectStatisticsAction(JointSaleActivity instance,

      StatisticsAction statisticsAction) {

    // This direct field write needs the target field to be visible from this package, so it cannot
    // be private.
    instance.statisticsAction = statisticsAction;

  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.JointSaleActivity.shoppingCarQueryAction")

  public static void injectShoppingCarQueryAction(JointSaleActivity instance,

      ShoppingCarQueryAction shoppingCarQueryAction) {

    instance.shoppingCarQueryAction = shoppingCarQueryAction;

  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.JointSaleActivity.shoppingCartPopup")

  public static void injectShoppingCartPopup(JointSaleActivity instance,

      ShoppingCartPopup shoppingCartPopup) {

    instance.shoppingCartPopup = shoppingCartPopup;

  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.JointSaleActivity.extraGroupActionImpl2")

  public static void injectExtraGroupActionImpl2(JointSaleActivity instance,

      JointSaleExtraGroupAction extraGroupActionImpl2) {

    instance.extraGroupActionImpl2 = extraGroupActionImpl2;

  }

  /**
   * Carries no field signature because it goes through a setter rather than a field, so the
   * activity decides where the Lazy is stored.
   */
  public static void injectExtraPopup(JointSaleActivity instance,

      dagger.Lazy<ExtrasPopup2> extraPopup) {

    instance.setExtrasPopup(extraPopup);

  }

}
