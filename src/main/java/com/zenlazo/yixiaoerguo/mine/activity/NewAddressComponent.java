/*
 * Declares the injection entry point for NewAddressActivity in the activity component;
 * InjectableBaseActivity casts its component to this type and passes itself to injectNewAddress.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects {@link NewAddressActivity}.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = NewAddressActivity.class
)
@GeneratedEntryPoint
public interface NewAddressComponent {
    void injectNewAddress(NewAddressActivity extentionInjector);
}
