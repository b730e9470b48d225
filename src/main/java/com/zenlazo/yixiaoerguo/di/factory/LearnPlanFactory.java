/*
 * Supplies the LearnPlanRepo returned by ApiModule.learnPlanApi(). get() and the static
 * provideInstance share one path, and a null from the module makes the Preconditions check throw
 * instead of returning null.
 */
package com.zenlazo.yixiaoerguo.di.factory;

import com.zenlazo.yixiaoerguo.new_ui.learn_plan.LearnPlanRepo;

import dagger.internal.Preconditions;

public final class LearnPlanFactory implements dagger.internal.Factory<LearnPlanRepo> {
  private final ApiModule module;

  public LearnPlanFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public LearnPlanRepo get() {
    return provideInstance(module);
  }

  public static LearnPlanFactory create(ApiModule module) {
    return new LearnPlanFactory(module);
  }

  public static LearnPlanRepo provideInstance(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.learnPlanApi());
  }
}
