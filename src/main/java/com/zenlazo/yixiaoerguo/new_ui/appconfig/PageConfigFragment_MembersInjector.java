/*
 * Fills PageConfigFragment's statisticsAction and commonAction fields from two providers supplied
 * at construction. injectMembers takes one value from each provider per call, statistics first,
 * and writes each through a static setter; other code can also call those setters directly with a
 * ready value.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import com.zenlazo.yixiaoerguo.analytics.StatisticsAction;
import com.zenlazo.yixiaoerguo.analytics.StatisticsQualifier;
import com.zenlazo.yixiaoerguo.di.ActionHandler;

import javax.inject.Provider;

public final class PageConfigFragment_MembersInjector implements MembersInjector<PageConfigFragment> {
  private final Provider<StatisticsAction> statisticsProvider;

  private final Provider<ActionHandler> commonActionProvider;

  public PageConfigFragment_MembersInjector(Provider<StatisticsAction> statisticsProvider,
      Provider<ActionHandler> commonActionProvider) {
    this.statisticsProvider = statisticsProvider;
    this.commonActionProvider = commonActionProvider;
  }

  public static MembersInjector<PageConfigFragment> create(
      Provider<StatisticsAction> statisticsProvider, Provider<ActionHandler> commonActionProvider) {
    return new PageConfigFragment_MembersInjector(statisticsProvider, commonActionProvider);}

  @Override
  public void injectMembers(PageConfigFragment instance) {
    // get() runs on every injection, so each fragment receives whatever the provider yields at
    // that moment rather than a value held here.
    injectStatisticsAction(instance, statisticsProvider.get());
    injectCommonAction(instance, commonActionProvider.get());
  }

  /**
   * The qualifier selects which StatisticsAction binding this field takes, and the field signature
   * ties this setter to the fragment field it assigns.
   */
  @StatisticsQualifier
  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigFragment.statisticsAction")
  public static void injectStatisticsAction(PageConfigFragment instance,
      StatisticsAction statisticsAction) {
    instance.statisticsAction = statisticsAction;
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigFragment.commonAction")
  public static void injectCommonAction(PageConfigFragment instance, ActionHandler commonAction) {
    instance.commonAction = commonAction;
  }
}
