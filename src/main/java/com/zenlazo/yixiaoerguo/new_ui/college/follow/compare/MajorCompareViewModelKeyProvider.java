/*
 * Lazily created singleton factory that hands out the MajorCompareViewModel key by delegating to
 * provideViewModelKey.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.follow.compare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MajorCompareViewModelKeyProvider implements Factory<String> {
    private static final class SingletonHolder {
        private static final MajorCompareViewModelKeyProvider INSTANCE = new MajorCompareViewModelKeyProvider();
    }

    public static MajorCompareViewModelKeyProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static String provideKey() {
        // checkNotNullFromProvides throws a NullPointerException if the provider method returns
        // null, so a null key is never handed out.
        return Preconditions.checkNotNullFromProvides(MajorCompareViewModelModule.MajorCompareViewModelKey.provideViewModelKey());
    }

    @Override
    public String get() {
        return provideKey();
    }
}
