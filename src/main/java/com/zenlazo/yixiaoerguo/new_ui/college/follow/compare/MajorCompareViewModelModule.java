/*
 * Registers MajorCompareViewModel for lookup by string key. BindsModule puts the injected instance
 * into the ViewModel map, and MajorCompareViewModelKey adds the same string to the key set. The
 * private constructor keeps the outer class as a holder only.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.follow.compare;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MajorCompareViewModel.class)
public final class MajorCompareViewModelModule {
    private MajorCompareViewModelModule() {}

    @Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class BindsModule {
        /**
         * The map key is the ViewModel's fully qualified class name, the same string that
         * provideViewModelKey returns. Renaming or moving the class leaves both strings stale
         * unless they are updated together.
         */
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.college.follow.compare.MajorCompareViewModel")
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel bindViewModel(MajorCompareViewModel vm);
    }

    @Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class MajorCompareViewModelKey {
        private MajorCompareViewModelKey() {}

        @Provides
        @dagger.multibindings.IntoSet
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            return "com.zenlazo.yixiaoerguo.new_ui.college.follow.compare.MajorCompareViewModel";
        }
    }
}
