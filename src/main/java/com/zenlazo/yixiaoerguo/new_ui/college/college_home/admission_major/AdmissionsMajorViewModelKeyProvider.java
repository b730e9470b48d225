/*
 * Exposes, as a Dagger Factory<String>, the key string that
 * AdmissionsMajorViewModelModule.ViewModelKeyModule provides. get() and provideKey() return the
 * same value.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home.admission_major;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdmissionsMajorViewModelKeyProvider implements Factory<String> {
    public static AdmissionsMajorViewModelKeyProvider getInstance() {
        return AdmissionsMajorViewModelKeyProvider.InstanceHolder.INSTANCE;
    }

    public static String provideKey() {
        // checkNotNullFromProvides throws if the provided key is null. The literal returned today
        // never is.
        return Preconditions.checkNotNullFromProvides(AdmissionsMajorViewModelModule.ViewModelKeyModule.provideViewModelKey());
    }

    @Override
    public String get() {
        return provideKey();
    }

    /**
     * JVM class initialization creates INSTANCE once, on the first getInstance() call.
     */
    private static final class InstanceHolder {
        private static final AdmissionsMajorViewModelKeyProvider INSTANCE = new AdmissionsMajorViewModelKeyProvider();
    }
}
