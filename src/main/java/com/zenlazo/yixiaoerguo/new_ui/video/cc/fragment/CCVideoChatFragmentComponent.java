/*
 * Hilt entry point in the fragment component. Hilt_CCVideoChatFragment.inject casts its component
 * to this type to fill the chat fragment's fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Entry point that injects {@link CCVideoChatFragment}.
 */
@InstallIn(FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CCVideoChatFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CCVideoChatFragmentComponent {
  void injectFragment(CCVideoChatFragment fragment);
}
