/*
 * Builds an ExtrasPopup2 by passing three dependencies to its constructor: a Context, a
 * JointSaleExtraGroupAction and an OrderApiActions. Each get() asks all three providers in that
 * order. When the action's provider is ExtraGroupAction2Factory, the action already carries its
 * OrderRepository by the time the popup receives it. No field injection follows construction.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.pop;

import android.content.Context;

import com.zenlazo.yixiaoerguo.new_ui.order.order.api.JointSaleExtraGroupAction;
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtrasPopup2Factory implements Factory<ExtrasPopup2> {
  private final Provider<Context> contextProvider;

  /**
   * extraGroupActionProvider supplies the JointSaleExtraGroupAction and groupActionProvider
   * supplies the OrderApiActions; newInstance passes them in that order, matching the
   * constructor's parameters.
   */
  private final Provider<JointSaleExtraGroupAction> extraGroupActionProvider;

  private final Provider<OrderApiActions> groupActionProvider;

  public ExtrasPopup2Factory(Provider<Context> contextProvider,
      Provider<JointSaleExtraGroupAction> extraGroupActionProvider,
      Provider<OrderApiActions> groupActionProvider) {
    this.contextProvider = contextProvider;
    this.extraGroupActionProvider = extraGroupActionProvider;
    this.groupActionProvider = groupActionProvider;
  }

  @Override
  public ExtrasPopup2 get() {
    return newInstance(contextProvider.get(), extraGroupActionProvider.get(), groupActionProvider.get());
  }

  public static ExtrasPopup2Factory create(Provider<Context> contextProvider,
      Provider<JointSaleExtraGroupAction> extraGroupActionProvider,
      Provider<OrderApiActions> groupActionProvider) {
    return new ExtrasPopup2Factory(contextProvider, extraGroupActionProvider, groupActionProvider);
  }

  public static ExtrasPopup2 newInstance(Context context,
      JointSaleExtraGroupAction extraGroupAction, OrderApiActions groupAction) {
    return new ExtrasPopup2(context, extraGroupAction, groupAction);
  }
}
