/*
 * Returns, as a Dagger Factory<String>, the key that
 * RetestScoreLineViewModelModule.ViewModelKeyModule provides. get() delegates to provideKey().
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetestScoreLineViewModelKeyProvider implements Factory<String> {
    public static RetestScoreLineViewModelKeyProvider getInstance() {
        return RetestScoreLineViewModelKeyProvider.InstanceHolder.INSTANCE;
    }

    public static String provideKey() {
        // Throws via checkNotNullFromProvides if the key is null. The constant never is.
        return Preconditions.checkNotNullFromProvides(RetestScoreLineViewModelModule.ViewModelKeyModule.provideViewModelKey());
    }

    @Override
    public String get() {
        return provideKey();
    }

    /**
     * Class initialization creates INSTANCE exactly once, when getInstance() first runs.
     */
    private static final class InstanceHolder {
        private static final RetestScoreLineViewModelKeyProvider INSTANCE = new RetestScoreLineViewModelKeyProvider();
    }
}
