package com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment;

import g.m.e_2;
import g.m.f.i.c;

/**
 * Entry point that injects {@link CCVideoChatFragment}.
 */
@e_2(c.class)
@g.m.g.a(
    topLevelClass = CCVideoChatFragment.class
)
@g.m.i.e_2
public interface CCVideoChatFragmentComponent {
  /**
   * Called once from the base class inject() after the fragment first attaches.
   */
  void injectFragment(CCVideoChatFragment fragment);
}
