package com.zenlazo.yixiaoerguo.new_ui.appconfig.second;

import com.zenlazo.yixiaoerguo.analytics.StatisticsAction;
import com.zenlazo.yixiaoerguo.analytics.StatisticsQualifier;

import g.g_2;
import g.n.i_2;

import javax.inject.Provider;

public final class ListMoreActivityMembersInjector implements g_2<ListMoreActivity> {
  private final Provider<StatisticsAction> statisticsProvider;

  public ListMoreActivityMembersInjector(Provider<StatisticsAction> statisticsProvider) {
    this.statisticsProvider = statisticsProvider;
  }

  public static g_2<ListMoreActivity> create(Provider<StatisticsAction> statisticsProvider) {
    return new ListMoreActivityMembersInjector(statisticsProvider);
  }

  @Override
  public void b(ListMoreActivity instance) {
    // The provider is asked on every call. Whether the same StatisticsAction comes back each time
    // is up to the provider.
    injectStatisticsAction(instance, statisticsProvider.get());
  }

  @StatisticsQualifier
  @i_2("com.zenlazo.yixiaoerguo.new_ui.appconfig.second.ListMoreActivity.statisticsAction")
  public static void injectStatisticsAction(ListMoreActivity instance,
      StatisticsAction statisticsAction) {
    // Assigns the field directly from another class, so statisticsAction in ListMoreActivity must
    // not be private.
    instance.statisticsAction = statisticsAction;
  }
}
