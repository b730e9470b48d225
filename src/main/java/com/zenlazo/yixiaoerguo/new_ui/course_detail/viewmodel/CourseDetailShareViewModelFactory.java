/*
 * Builds a CourseDetailShareViewModel for Dagger in two steps. The repository is passed to the
 * constructor, and three more dependencies are then set as fields through the static methods of
 * CourseDetailShareViewModelMembersInjector. Each get() call reads all four providers once and
 * returns a new view model. create() builds the factory from providers, and newInstance() builds a
 * view model without any field injection.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel;

import com.zenlazo.yixiaoerguo.analytics.StatisticsAction;
import com.zenlazo.yixiaoerguo.api3.OrderRepository;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.CourseDetailRepository;
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailShareViewModelFactory implements Factory<CourseDetailShareViewModel> {
  private final Provider<CourseDetailRepository> repositoryProvider;

  private final Provider<OrderApiActions> orderApiActionProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<StatisticsAction> statisticsActionProvider;

  public CourseDetailShareViewModelFactory(
      Provider<CourseDetailRepository> repositoryProvider,
      Provider<OrderApiActions> orderApiActionProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<StatisticsAction> statisticsActionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.orderApiActionProvider = orderApiActionProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.statisticsActionProvider = statisticsActionProvider;
  }

  @Override
  public CourseDetailShareViewModel get() {
    // The fields are set only after the constructor returns, so the view model's constructor
    // cannot rely on orderApiActionImpl, orderRepository or statisticsAction having been set by
    // this factory.
    CourseDetailShareViewModel instance = newInstance(repositoryProvider.get());
    CourseDetailShareViewModelMembersInjector.injectOrderApiActionImpl(instance, orderApiActionProvider.get());
    CourseDetailShareViewModelMembersInjector.injectOrderRepository(instance, orderRepositoryProvider.get());
    CourseDetailShareViewModelMembersInjector.injectStatisticsAction(instance, statisticsActionProvider.get());
    return instance;
  }

  public static CourseDetailShareViewModelFactory create(
      Provider<CourseDetailRepository> repositoryProvider,
      Provider<OrderApiActions> orderApiActionProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<StatisticsAction> statisticsActionProvider) {
    return new CourseDetailShareViewModelFactory(repositoryProvider, orderApiActionProvider, orderRepositoryProvider, statisticsActionProvider);
  }

  /**
   * This only constructs the view model. The three injected fields are not touched here, so a
   * caller that uses this directly must inject them afterwards.
   */
  public static CourseDetailShareViewModel newInstance(CourseDetailRepository repository) {
    return new CourseDetailShareViewModel(repository);
  }
}
