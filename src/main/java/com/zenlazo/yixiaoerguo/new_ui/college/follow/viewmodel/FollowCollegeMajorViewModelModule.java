/*
 * Registers FollowCollegeMajorViewModel for lookup by string key. BindsModule adds the injected
 * ViewModel to the map, and FollowCollegeMajorViewModelKey contributes the same string to the key
 * set that accompanies that map. The outer class cannot be instantiated and only groups the two
 * modules.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.follow.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = FollowCollegeMajorViewModel.class)
public final class FollowCollegeMajorViewModelModule {
    private FollowCollegeMajorViewModelModule() {}

    @Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class BindsModule {
        /**
         * The string key is the ViewModel's fully qualified class name, identical to the value
         * returned by provideViewModelKey. The two literals have to stay equal if the class is
         * renamed or moved.
         */
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.college.follow.viewmodel.FollowCollegeMajorViewModel")
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel bindViewModel(FollowCollegeMajorViewModel vm);
    }

    @Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class FollowCollegeMajorViewModelKey {
        private FollowCollegeMajorViewModelKey() {}

        @Provides
        @dagger.multibindings.IntoSet
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            return "com.zenlazo.yixiaoerguo.new_ui.college.follow.viewmodel.FollowCollegeMajorViewModel";
        }
    }
}
