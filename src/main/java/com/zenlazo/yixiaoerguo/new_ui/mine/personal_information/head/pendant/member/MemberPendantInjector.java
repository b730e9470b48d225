/*
 * Entry point installed in Hilt's FragmentComponent. Hilt_MemberPendantFragment casts its
 * component to this type and calls inject to fill MemberPendantFragment's injected members.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.member;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MemberPendantFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MemberPendantInjector {
  void inject(MemberPendantFragment fragment);
}
