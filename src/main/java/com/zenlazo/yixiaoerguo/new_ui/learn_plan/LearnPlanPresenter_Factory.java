/*
 * Dagger factory that builds a LearnPlanRepository from a LearnPlanRepo supplied by the injected
 * provider. get asks the provider for the dependency on each call and passes it to newInstance,
 * which calls the constructor directly.
 */
package com.zenlazo.yixiaoerguo.new_ui.learn_plan;

import dagger.internal.Factory;

public final class LearnPlanPresenter_Factory implements Factory<LearnPlanRepository> {
    private final javax.inject.Provider<LearnPlanRepo> provider;

    public LearnPlanPresenter_Factory(javax.inject.Provider<LearnPlanRepo> provider) {
        this.provider = provider;
    }

    public static LearnPlanPresenter_Factory create(javax.inject.Provider<LearnPlanRepo> provider) {
        return new LearnPlanPresenter_Factory(provider);
    }

    public static LearnPlanRepository newInstance(LearnPlanRepo learnPlanRepo) {
        return new LearnPlanRepository(learnPlanRepo);
    }

    @Override
    public LearnPlanRepository get() {
        return newInstance(provider.get());
    }
}
