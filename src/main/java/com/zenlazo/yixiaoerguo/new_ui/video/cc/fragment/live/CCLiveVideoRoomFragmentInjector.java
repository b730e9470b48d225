/*
 * Dagger Hilt entry point installed in the fragment component; its inject method fills the
 * injected fields of a CCLiveVideoRoomFragment and is reached from
 * Hilt_CCLiveVideoRoomFragment.inject().
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.live;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CCLiveVideoRoomFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CCLiveVideoRoomFragmentInjector {
  void inject(CCLiveVideoRoomFragment CCLiveVideoRoomFragment);
}
