/*
 * Fills MainActivity's injected fields from two providers. injectMembers takes one
 * StatisticsAction and one ActionHandler, each from its own provider, and passes them to static
 * setters that write the activity's fields directly. create is a static factory with the same
 * effect as the constructor.
 */
package com.zenlazo.yixiaoerguo;

import com.zenlazo.yixiaoerguo.analytics.StatisticsAction;
import com.zenlazo.yixiaoerguo.analytics.StatisticsQualifier;
import com.zenlazo.yixiaoerguo.di.ActionHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<StatisticsAction> statisticsProvider;

  private final Provider<ActionHandler> commonProvider;

  public MainActivityMembersInjector(Provider<StatisticsAction> statisticsProvider,
      Provider<ActionHandler> commonProvider) {
    this.statisticsProvider = statisticsProvider;
    this.commonProvider = commonProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<StatisticsAction> statisticsProvider, Provider<ActionHandler> commonProvider) {
    return new MainActivityMembersInjector(statisticsProvider, commonProvider);
  }

  // The ActionHandler is stored in the activity field named mainViewModel, as the signature
  // annotation records, and not in a field named after the method.
  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.MainActivity.mainViewModel")
  public static void injectCommonAction(MainActivity instance, ActionHandler commonAction) {
    instance.mainViewModel = commonAction;
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.MainActivity.statisticsAction")
  @StatisticsQualifier
  public static void injectStatisticsAction(MainActivity instance,
      StatisticsAction statisticsAction) {
    instance.statisticsAction = statisticsAction;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The statistics field is filled first. A provider is asked for a value on every injection, so
    // whether activities share one instance depends on how each provider is scoped.
    injectStatisticsAction(instance, statisticsProvider.get());
    injectCommonAction(instance, commonProvider.get());
  }
}
