/*
 * Hilt entry point installed in the activity component, exposing one method that fills the
 * injectable fields of a SaleDescActivity.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SaleDescActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SaleDescActivityComponent {
  void inject(SaleDescActivity saleDescActivity);
}
