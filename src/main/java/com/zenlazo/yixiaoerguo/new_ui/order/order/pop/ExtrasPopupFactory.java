/*
 * Supplies an ExtrasPopup by constructing it from a Context and an ExtraGroupAction, both
 * requested from their providers on each get(). When the action is bound through
 * ExtraGroupActionFactory, it already holds an OrderRepository before the popup receives it.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.pop;

import android.content.Context;

import com.zenlazo.yixiaoerguo.new_ui.order.order.api.ExtraGroupAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtrasPopupFactory implements Factory<ExtrasPopup> {
  private final Provider<Context> contextProvider;

  private final Provider<ExtraGroupAction> extrasActionProvider;

  public ExtrasPopupFactory(Provider<Context> contextProvider,
      Provider<ExtraGroupAction> extrasActionProvider) {
    this.contextProvider = contextProvider;
    this.extrasActionProvider = extrasActionProvider;
  }

  @Override
  public ExtrasPopup get() {
    return newInstance(contextProvider.get(), extrasActionProvider.get());
  }

  public static ExtrasPopupFactory create(Provider<Context> contextProvider,
      Provider<ExtraGroupAction> extrasActionProvider) {
    return new ExtrasPopupFactory(contextProvider, extrasActionProvider);
  }

  /**
   * Both arguments go straight to the constructor, and no fields are set afterward.
   */
  public static ExtrasPopup newInstance(Context context, ExtraGroupAction extrasAction) {
    return new ExtrasPopup(context, extrasAction);
  }
}
