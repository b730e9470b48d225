/*
 * Builds a JointSaleViewModel on each get() call: the repository goes through the constructor, and
 * commonAction is set as a field afterwards.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.joint_sale;

import com.zenlazo.yixiaoerguo.di.ActionHandler;
import com.zenlazo.yixiaoerguo.api3.OrderRepository;

import javax.inject.Provider;

public final class JointSaleViewModelFactory implements dagger.internal.Factory<JointSaleViewModel> {

  private final Provider<OrderRepository> repositoryProvider;

  private final Provider<ActionHandler> commonActionProvider;

  public JointSaleViewModelFactory(Provider<OrderRepository> repositoryProvider,

      Provider<ActionHandler> commonActionProvider) {

    this.repositoryProvider = repositoryProvider;

    this.commonActionProvider = commonActionProvider;

  }

  @Override

  public JointSaleViewModel get() {

    JointSaleViewModel instance = newInstance(repositoryProvider.get());

    // Runs after construction, so commonAction is still null while JointSaleViewModel's
    // constructor executes and must not be used there.
    JointSaleViewModelMembersInjector.injectCommonAction(instance, commonActionProvider.get());

    return instance;

  }

  /**
   * Each call returns a new factory wrapping the given providers.
   */
  public static JointSaleViewModelFactory create(

      Provider<OrderRepository> repositoryProvider,

      Provider<ActionHandler> commonActionProvider) {

    return new JointSaleViewModelFactory(repositoryProvider, commonActionProvider);

  }

  /**
   * Builds with the repository alone; callers using this directly must set commonAction
   * themselves.
   */
  public static JointSaleViewModel newInstance(OrderRepository repository) {

    return new JointSaleViewModel(repository);

  }

}
