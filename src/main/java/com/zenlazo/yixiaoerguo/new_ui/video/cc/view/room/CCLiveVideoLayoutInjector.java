package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room;

import g.m.e_2;
import g.m.g.a;

@e_2(g.m.f.i.e_2.class)
@a(topLevelClass = CCLiveVideoLayout.class)
@g.m.i.e_2
public interface CCLiveVideoLayoutInjector {
    /**
     * Called once per layout by Hilt_CCLiveVideoLayout.injectIfNeeded.
     */
    void inject(CCLiveVideoLayout layout);
}
