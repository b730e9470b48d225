/*
 * Hilt entry point in the fragment component for injecting a DepositOrderFrag;
 * Hilt_DepositOrderFrag casts its component to this type to call injectFrag.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_frag;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DepositOrderFrag.class
)
public interface DepositOrderFragInjector {
  void injectFrag(DepositOrderFrag fragment);
}
