/*
 * Sets the three field-injected dependencies on a CourseDetailShareViewModel that already exists.
 * injectMembers pulls one value from each stored provider and passes it to the matching static
 * setter. CourseDetailShareViewModelFactory calls the same static setters straight after
 * construction. Each setter writes the field on the instance directly, so those fields must be
 * visible from this package.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel;

import com.zenlazo.yixiaoerguo.analytics.StatisticsAction;
import com.zenlazo.yixiaoerguo.analytics.StatisticsQualifier;
import com.zenlazo.yixiaoerguo.api3.OrderRepository;
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CourseDetailShareViewModelMembersInjector implements MembersInjector<CourseDetailShareViewModel> {
  private final Provider<OrderApiActions> orderApiActionProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<StatisticsAction> statisticsActionProvider;

  public CourseDetailShareViewModelMembersInjector(
      Provider<OrderApiActions> orderApiActionProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<StatisticsAction> statisticsActionProvider) {
    this.orderApiActionProvider = orderApiActionProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.statisticsActionProvider = statisticsActionProvider;
  }

  public static MembersInjector<CourseDetailShareViewModel> create(
      Provider<OrderApiActions> orderApiActionProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<StatisticsAction> statisticsActionProvider) {
    return new CourseDetailShareViewModelMembersInjector(orderApiActionProvider, orderRepositoryProvider, statisticsActionProvider);
  }

  @Override
  public void injectMembers(CourseDetailShareViewModel instance) {
    // None of the three writes depends on another. Each provider's get() is called once per
    // injectMembers call, so a call that is not scoped may hand over a new object every time.
    injectOrderApiActionImpl(instance, orderApiActionProvider.get());
    injectOrderRepository(instance, orderRepositoryProvider.get());
    injectStatisticsAction(instance, statisticsActionProvider.get());
  }

  /**
   * The string names the exact target field. If the field in CourseDetailShareViewModel is
   * renamed, this string no longer matches it.
   */
  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel.orderApiActionImpl")
  public static void injectOrderApiActionImpl(CourseDetailShareViewModel instance,
      OrderApiActions orderApiAction) {
    instance.orderApiActionImpl = orderApiAction;
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel.orderRepository")
  public static void injectOrderRepository(CourseDetailShareViewModel instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  /**
   * StatisticsQualifier picks which StatisticsAction binding feeds this field, separate from any
   * StatisticsAction binding without a qualifier.
   */
  @StatisticsQualifier
  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel.statisticsAction")
  public static void injectStatisticsAction(CourseDetailShareViewModel instance,
      StatisticsAction statisticsAction) {
    instance.statisticsAction = statisticsAction;
  }
}
