/*
 * Declares the Hilt view-component entry point through which a CCLiveVideoLayout instance receives
 * its field injections.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(dagger.hilt.android.components.ViewComponent.class)
@OriginatingElement(topLevelClass = CCLiveVideoLayout.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CCLiveVideoLayoutInjector {
    void inject(CCLiveVideoLayout layout);
}
