/*
 * Supplies the AiCollegeLevelViewModel class-name key as a Factory<String> by delegating to
 * ViewModelKeyModule. The factory holds no state, so create() hands out one shared instance that
 * is built lazily.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.level;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AiCollegeLevelViewModelKey_Factory implements Factory<String> {

    private static final class InstanceHolder {
        private static final AiCollegeLevelViewModelKey_Factory INSTANCE = new AiCollegeLevelViewModelKey_Factory();
    }

    public static AiCollegeLevelViewModelKey_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideKey() {
        // Throws instead of letting a null from the module method reach the key set.
        return Preconditions.checkNotNullFromProvides(AiCollegeLevelViewModelModule.ViewModelKeyModule.provideViewModelKey());
    }

    @Override
    public String get() {
        return provideKey();
    }
}
