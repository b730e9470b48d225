/*
 * Dagger factory for LearnPlanViewModel. get pulls a LearnPlanRepository from the injected
 * provider and hands it to newInstance, which calls the constructor, so every get builds a new
 * view model.
 */
package com.zenlazo.yixiaoerguo.new_ui.learn_plan;

import dagger.internal.Factory;

public final class LearnPlanViewModel_Factory implements Factory<LearnPlanViewModel> {
    private final javax.inject.Provider<LearnPlanRepository> provider;

    public LearnPlanViewModel_Factory(javax.inject.Provider<LearnPlanRepository> provider) {
        this.provider = provider;
    }

    public static LearnPlanViewModel_Factory create(
            javax.inject.Provider<LearnPlanRepository> provider) {
        return new LearnPlanViewModel_Factory(provider);
    }

    public static LearnPlanViewModel newInstance(LearnPlanRepository learnPlanRepository) {
        return new LearnPlanViewModel(learnPlanRepository);
    }

    @Override
    public LearnPlanViewModel get() {
        return newInstance(provider.get());
    }
}
