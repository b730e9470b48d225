/*
 * Dagger Hilt entry point installed in the fragment component; its inject method fills the
 * injected fields of a CCRecordVideoRoomFragment and is reached from
 * Hilt_CCRecordVideoRoomFragment.inject().
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.record;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CCRecordVideoRoomFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CCRecordVideoRoomFragmentInjector {
  void inject(CCRecordVideoRoomFragment CCRecordVideoRoomFragment);
}
