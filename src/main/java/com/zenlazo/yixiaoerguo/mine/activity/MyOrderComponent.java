/*
 * Declares the injection entry point for MyOrderActivity in the activity component;
 * InjectableMvpActivity casts its component to this type and calls injectMyOrder with itself.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects {@link MyOrderActivity}.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = MyOrderActivity.class
)
@GeneratedEntryPoint
public interface MyOrderComponent {
    void injectMyOrder(MyOrderActivity extentionInjector);
}
