/*
 * Serves as a Dagger Factory<String> for the key that
 * AdmissionsDepartmentViewModelModule.ViewModelKeyModule provides. get() simply delegates to
 * provideKey().
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdmissionsDepartmentViewModelKeyProvider implements Factory<String> {
    public static AdmissionsDepartmentViewModelKeyProvider getInstance() {
        return AdmissionsDepartmentViewModelKeyProvider.InstanceHolder.INSTANCE;
    }

    public static String provideKey() {
        // checkNotNullFromProvides throws if the provided key is null. The constant returned is
        // never null, so this check always passes.
        return Preconditions.checkNotNullFromProvides(AdmissionsDepartmentViewModelModule.ViewModelKeyModule.provideViewModelKey());
    }

    @Override
    public String get() {
        return provideKey();
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance() first touches this class, and only
     * once.
     */
    private static final class InstanceHolder {
        private static final AdmissionsDepartmentViewModelKeyProvider INSTANCE = new AdmissionsDepartmentViewModelKeyProvider();
    }
}
