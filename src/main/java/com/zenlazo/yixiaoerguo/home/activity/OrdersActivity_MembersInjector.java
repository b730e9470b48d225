/*
 * Fills the injected field of an OrdersActivity. injectMembers asks the stored ActionHandler
 * provider for an instance and passes it to the static setter, which writes it into the activity's
 * permissionChecker field.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import com.zenlazo.yixiaoerguo.di.ActionHandler;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class OrdersActivity_MembersInjector implements MembersInjector<OrdersActivity> {
  private final Provider<ActionHandler> commonActionProvider;

  public OrdersActivity_MembersInjector(Provider<ActionHandler> commonActionProvider) {
    this.commonActionProvider = commonActionProvider;
  }

  public static MembersInjector<OrdersActivity> create(
      Provider<ActionHandler> commonActionProvider) {
    return new OrdersActivity_MembersInjector(commonActionProvider);
  }

  @Override
  public void injectMembers(OrdersActivity instance) {
    // Every call asks the provider again, so calling injectMembers twice on one activity
    // overwrites the field with whatever the provider returns then.
    injectPermissionChecker(instance, commonActionProvider.get());
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.home.activity.OrdersActivity.permissionChecker")
  public static void injectPermissionChecker(OrdersActivity instance,
      ActionHandler commonAction) {
    instance.permissionChecker = commonAction;
  }
}
