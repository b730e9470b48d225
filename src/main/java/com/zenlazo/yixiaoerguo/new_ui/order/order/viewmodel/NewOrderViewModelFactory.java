/*
 * Creates a NewOrderViewModel with its empty constructor, then fills three fields through
 * NewOrderViewModelMembersInjector: the OrderApiActions, the OrderModelAction and the
 * OrderFormState. Because these fields are set only after newInstance returns, the view model's
 * constructor cannot rely on any of them. The OrderModelAction provided here carries its own
 * OrderFormState, so the view model and that action can share one state object when the
 * OrderFormState binding is scoped.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.order.order.OrderFormState;
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions;
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderModelAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewOrderViewModelFactory implements Factory<NewOrderViewModel> {
  private final Provider<OrderApiActions> orderApiActionProvider;

  private final Provider<OrderModelAction> orderModelActionProvider;

  private final Provider<OrderFormState> orderMemberVariablesProvider;

  public NewOrderViewModelFactory(Provider<OrderApiActions> orderApiActionProvider,
      Provider<OrderModelAction> orderModelActionProvider,
      Provider<OrderFormState> orderMemberVariablesProvider) {
    this.orderApiActionProvider = orderApiActionProvider;
    this.orderModelActionProvider = orderModelActionProvider;
    this.orderMemberVariablesProvider = orderMemberVariablesProvider;
  }

  @Override
  public NewOrderViewModel get() {
    // The three injections are independent assignments that run in the order API actions, model
    // action, state; that order matters only if a provider has side effects.
    NewOrderViewModel instance = newInstance();
    NewOrderViewModelMembersInjector.injectOrderApiAction(instance, orderApiActionProvider.get());
    NewOrderViewModelMembersInjector.injectOrderModelAction(instance, orderModelActionProvider.get());
    NewOrderViewModelMembersInjector.injectOrderMemberVariables(instance, orderMemberVariablesProvider.get());
    return instance;
  }

  public static NewOrderViewModelFactory create(
      Provider<OrderApiActions> orderApiActionProvider,
      Provider<OrderModelAction> orderModelActionProvider,
      Provider<OrderFormState> orderMemberVariablesProvider) {
    return new NewOrderViewModelFactory(orderApiActionProvider, orderModelActionProvider, orderMemberVariablesProvider);
  }

  public static NewOrderViewModel newInstance() {
    return new NewOrderViewModel();
  }
}
