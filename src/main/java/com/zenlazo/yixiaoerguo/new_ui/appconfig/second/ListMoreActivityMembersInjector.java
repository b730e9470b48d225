/*
 * Sets the statisticsAction field of a ListMoreActivity. The constructor or create stores a
 * StatisticsAction provider, and each injectMembers call asks that provider for a value and passes
 * it to the static setter, which other code can also call directly.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.second;

import com.zenlazo.yixiaoerguo.analytics.StatisticsAction;
import com.zenlazo.yixiaoerguo.analytics.StatisticsQualifier;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ListMoreActivityMembersInjector implements MembersInjector<ListMoreActivity> {
  private final Provider<StatisticsAction> statisticsProvider;

  public ListMoreActivityMembersInjector(Provider<StatisticsAction> statisticsProvider) {
    this.statisticsProvider = statisticsProvider;
  }

  public static MembersInjector<ListMoreActivity> create(Provider<StatisticsAction> statisticsProvider) {
    return new ListMoreActivityMembersInjector(statisticsProvider);
  }

  @Override
  public void injectMembers(ListMoreActivity instance) {
    injectStatisticsAction(instance, statisticsProvider.get());
  }

  /**
   * The field is written from this class, so it must not be private; the qualifier picks which
   * StatisticsAction binding fills it.
   */
  @StatisticsQualifier
  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.appconfig.second.ListMoreActivity.statisticsAction")
  public static void injectStatisticsAction(ListMoreActivity instance,
      StatisticsAction statisticsAction) {
    instance.statisticsAction = statisticsAction;
  }
}
