/*
 * Dagger modules that register LearnPlanViewModel with Hilt's ViewModel lookup. The binds module
 * puts the view model into the HiltViewModelMap under its fully qualified class name in the
 * ViewModelComponent. The key module adds that same name to the key set in the
 * ActivityRetainedComponent.
 */
package com.zenlazo.yixiaoerguo.new_ui.learn_plan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
        topLevelClass = LearnPlanViewModel.class
)
public final class LearnPlanViewModelModule {
    /**
     * Private constructor: the class only groups the two nested modules and is never instantiated.
     */
    private LearnPlanViewModelModule() {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class LearnPlanViewModelBindsModule {
        @Binds
        @IntoMap
        @StringKey(
                "com.zenlazo.yixiaoerguo.new_ui.learn_plan.LearnPlanViewModel"
        )
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(LearnPlanViewModel viewModel);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class LearnPlanViewModelKeyModule {
        private LearnPlanViewModelKeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // Must equal the StringKey on bindViewModel, because this key set entry is what
            // selects that map entry.
            return "com.zenlazo.yixiaoerguo.new_ui.learn_plan.LearnPlanViewModel";
        }
    }
}
