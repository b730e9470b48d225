/*
 * Injects the three dependencies of NewOrderViewModel into its fields after the object exists.
 * injectMembers asks each provider once per call, in the order OrderApiActions, OrderModelAction,
 * OrderFormState, and hands each value to its own static method. NewOrderViewModelFactory calls
 * the same static methods directly, so both construction and later injection write the fields
 * identically.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.order.order.OrderFormState;
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions;
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderModelAction;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NewOrderViewModelMembersInjector implements MembersInjector<NewOrderViewModel> {
  /**
   * The providers themselves are held, not their values, so repeated injectMembers calls can
   * receive new objects unless a binding is scoped.
   */
  private final Provider<OrderApiActions> orderApiActionProvider;

  private final Provider<OrderModelAction> orderModelActionProvider;

  private final Provider<OrderFormState> orderMemberVariablesProvider;

  public NewOrderViewModelMembersInjector(Provider<OrderApiActions> orderApiActionProvider,
      Provider<OrderModelAction> orderModelActionProvider,
      Provider<OrderFormState> orderMemberVariablesProvider) {
    this.orderApiActionProvider = orderApiActionProvider;
    this.orderModelActionProvider = orderModelActionProvider;
    this.orderMemberVariablesProvider = orderMemberVariablesProvider;
  }

  public static MembersInjector<NewOrderViewModel> create(
      Provider<OrderApiActions> orderApiActionProvider,
      Provider<OrderModelAction> orderModelActionProvider,
      Provider<OrderFormState> orderMemberVariablesProvider) {
    return new NewOrderViewModelMembersInjector(orderApiActionProvider, orderModelActionProvider, orderMemberVariablesProvider);
  }

  @Override
  public void injectMembers(NewOrderViewModel instance) {
    injectOrderApiAction(instance, orderApiActionProvider.get());
    injectOrderModelAction(instance, orderModelActionProvider.get());
    injectOrderMemberVariables(instance, orderMemberVariablesProvider.get());
  }

  /**
   * This stores the value in the orderApiActionImpl field with a direct assignment and no null
   * check, replacing any value already there.
   */
  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.order.order.viewmodel.NewOrderViewModel.orderApiActionImpl")
  public static void injectOrderApiAction(NewOrderViewModel instance,
      OrderApiActions orderApiAction) {
    instance.orderApiActionImpl = orderApiAction;
  }

  /**
   * This stores only the model action; the OrderFormState inside that action is set separately by
   * OrderModuleActionFactory and is not touched here.
   */
  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.order.order.viewmodel.NewOrderViewModel.orderModelActionImpl")
  public static void injectOrderModelAction(NewOrderViewModel instance,
      OrderModelAction orderModelAction) {
    instance.orderModelActionImpl = orderModelAction;
  }

  /**
   * This sets the view model's own OrderFormState reference, which is a separate field from the
   * one inside OrderModelAction even when both point at the same object.
   */
  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.order.order.viewmodel.NewOrderViewModel.orderMemberVariables")
  public static void injectOrderMemberVariables(NewOrderViewModel instance,
      OrderFormState orderMemberVariables) {
    instance.orderMemberVariables = orderMemberVariables;
  }
}
