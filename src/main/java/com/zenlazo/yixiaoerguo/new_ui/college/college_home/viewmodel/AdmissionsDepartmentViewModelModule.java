/*
 * Registers AdmissionsDepartmentViewModel with Hilt. ViewModelKeyModule contributes its class name
 * to the key set in the activity-retained component. ViewModelBindingModule maps that same name to
 * the injected view model inside the view-model component.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel;

import androidx.lifecycle.ViewModel;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = AdmissionsDepartmentViewModel.class
)
public final class AdmissionsDepartmentViewModelModule  {
    /**
     * Private constructor; the class only groups the two nested modules.
     */
    private AdmissionsDepartmentViewModelModule() {
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class ViewModelKeyModule {
        private ViewModelKeyModule() {
        }

        @dagger.Provides
        @dagger.multibindings.IntoSet
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // This string must equal the StringKey on bindViewModel below exactly. If the class is
            // renamed or moved and only one literal changes, the key and the map entry stop
            // matching.
            return "com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.AdmissionsDepartmentViewModel";
        }
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class ViewModelBindingModule {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.AdmissionsDepartmentViewModel")
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel bindViewModel(AdmissionsDepartmentViewModel vm);
    }
}
