package com.zenlazo.yixiaoerguo.new_ui.college.college_home.admission_major;

import g.n.g_2;
import g.n.p_2;

/**
 * Stateless, so one shared instance serves every caller. The JVM creates the holder class only on
 * the first getInstance(), which makes creation lazy and thread-safe.
 */
public final class AdmissionsMajorViewModelKeyProvider implements g_2<String> {
    public static AdmissionsMajorViewModelKeyProvider getInstance() {
        return AdmissionsMajorViewModelKeyProvider.InstanceHolder.INSTANCE;
    }

    public static String provideKey() {
        // The key always comes from the module, so the provider and the binding share one string.
        return p_2.f(AdmissionsMajorViewModelModule.ViewModelKeyModule.provideViewModelKey());
    }

    @Override
    public String get() {
        return provideKey();
    }

    private static final class InstanceHolder {
        private static final AdmissionsMajorViewModelKeyProvider INSTANCE = new AdmissionsMajorViewModelKeyProvider();
    }
}
