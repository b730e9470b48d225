package com.zenlazo.yixiaoerguo.global;

import javax.inject.Provider;

/**
 * Fills ScApplication's commonAction field. Only the Provider is held, so nothing is fetched from
 * it until injectMembers runs.
 */
public final class ScApplicationMembersInjector implements dagger.MembersInjector<ScApplication> {
  private final Provider<com.zenlazo.yixiaoerguo.di.ActionHandler> commonActionProvider;

  public ScApplicationMembersInjector(
      Provider<com.zenlazo.yixiaoerguo.di.ActionHandler> commonActionProvider) {
    this.commonActionProvider = commonActionProvider;
  }

  /**
   * Each call builds a new injector over the given provider.
   */
  public static dagger.MembersInjector<ScApplication> create(
      Provider<com.zenlazo.yixiaoerguo.di.ActionHandler> commonActionProvider) {
    return new ScApplicationMembersInjector(commonActionProvider);
  }

  /**
   * Calls get() once per injection. Running injectMembers again on the same instance overwrites the field with
   * whatever the provider returns then.
   */
  @Override
  public void injectMembers(ScApplication instance) {
    injectCommonAction(instance, commonActionProvider.get());
  }

  /**
   * The annotation names the field in a string, so renaming commonAction means updating it as
   * well. The direct write below requires the field to stay non-private, with ScApplication kept
   * in this package.
   */
  @dagger.internal.InjectedFieldSignature("com.zenlazo.yixiaoerguo.global.ScApplication.commonAction")
  public static void injectCommonAction(ScApplication instance,
      com.zenlazo.yixiaoerguo.di.ActionHandler commonAction) {
    // Plain assignment, so a null argument is stored as is and any earlier value is replaced.
    instance.commonAction = commonAction;
  }
}
