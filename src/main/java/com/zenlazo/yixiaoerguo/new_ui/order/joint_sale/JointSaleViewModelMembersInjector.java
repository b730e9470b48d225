/*
 * Sets the one injectable field of JointSaleViewModel, commonAction, from an ActionHandler
 * provider.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.joint_sale;

import com.zenlazo.yixiaoerguo.di.ActionHandler;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class JointSaleViewModelMembersInjector implements dagger.MembersInjector<JointSaleViewModel> {

  private final Provider<ActionHandler> commonActionProvider;

  public JointSaleViewModelMembersInjector(Provider<ActionHandler> commonActionProvider) {

    this.commonActionProvider = commonActionProvider;

  }

  public static dagger.MembersInjector<JointSaleViewModel> create(

      Provider<ActionHandler> commonActionProvider) {

    return new JointSaleViewModelMembersInjector(commonActionProvider);

  }

  @Override

  public void injectMembers(JointSaleViewModel instance) {

    // Calls the provider again on every call and overwrites whatever commonAction held.
    injectCommonAction(instance, commonActionProvider.get());

  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.JointSaleViewModel.commonAction")

  public static void injectCommonAction(JointSaleViewModel instance, ActionHandler commonAction) {

    instance.commonAction = commonAction;

  }

}
