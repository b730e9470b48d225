/*
 * Hilt entry point in the activity component for injecting a DepositOrderDetailAct;
 * Hilt_DepositOrderDetailAct casts its component to this type to call injectAct.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DepositOrderDetailAct.class
)
public interface DepositOrderDetailInjector {
  void injectAct(DepositOrderDetailAct activity);
}
