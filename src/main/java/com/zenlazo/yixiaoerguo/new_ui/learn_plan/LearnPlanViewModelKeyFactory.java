/*
 * Dagger factory for the LearnPlanViewModel key string. create returns one shared instance held
 * lazily by InstanceHolder, and get delegates to the module's provideViewModelKey.
 */
package com.zenlazo.yixiaoerguo.new_ui.learn_plan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnPlanViewModelKeyFactory implements Factory<String> {
    public static LearnPlanViewModelKeyFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideViewModelKey() {
        // Throws NullPointerException if the module method returns null, so callers never receive
        // a null key.
        return Preconditions.checkNotNullFromProvides(
                LearnPlanViewModelModule.LearnPlanViewModelKeyModule.provideViewModelKey());
    }

    @Override
    public String get() {
        return provideViewModelKey();
    }

    private static final class InstanceHolder {
        private static final LearnPlanViewModelKeyFactory INSTANCE = new LearnPlanViewModelKeyFactory();
    }
}
