/*
 * Declares the Hilt entry point, installed in the activity component, through which a MainActivity
 * receives its injected fields.
 */
package com.zenlazo.yixiaoerguo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivityComponent {
  void inject(MainActivity mainActivity);
}
