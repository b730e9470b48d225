/*
 * Registers AiCollegeLevelViewModel with Hilt's view model lookup in two halves. The key module
 * adds its class name to the key set at activity-retained scope. The binding module maps that same
 * name to the constructed instance inside the view model component.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.level;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = AiCollegeLevelViewModel.class)
public final class AiCollegeLevelViewModelModule {
    private AiCollegeLevelViewModelModule() {
    }

    @Module
    @InstallIn({dagger.hilt.android.components.ActivityRetainedComponent.class})
    public static final class ViewModelKeyModule {
        private ViewModelKeyModule() {
        }

        @Provides
        @dagger.multibindings.IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // Must equal the StringKey on bindViewModel character for character. The lookup checks
            // this key set and then fetches the map entry under the same name, so any mismatch
            // leaves the view model unobtainable.
            return "com.zenlazo.yixiaoerguo.new_ui.college.ai_college.level.AiCollegeLevelViewModel";
        }
    }

    @Module
    @InstallIn({dagger.hilt.android.components.ViewModelComponent.class})
    public static abstract class ViewModelBindingModule {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.college.ai_college.level.AiCollegeLevelViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(AiCollegeLevelViewModel aiCollegeLevelViewModel);
    }
}
