/*
 * Lazily created singleton factory that returns the FollowCollegeMajorViewModel key string by
 * delegating to the module's provideViewModelKey.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.follow.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowCollegeMajorViewModelKeyProvider implements Factory<String> {
    private static final class SingletonHolder {
        private static final FollowCollegeMajorViewModelKeyProvider INSTANCE = new FollowCollegeMajorViewModelKeyProvider();
    }

    public static FollowCollegeMajorViewModelKeyProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static String provideKey() {
        // checkNotNullFromProvides throws a NullPointerException if provideViewModelKey returns
        // null, so callers of get() never receive a null key.
        return Preconditions.checkNotNullFromProvides(FollowCollegeMajorViewModelModule.FollowCollegeMajorViewModelKey.provideViewModelKey());
    }

    @Override
    public String get() {
        return provideKey();
    }
}
