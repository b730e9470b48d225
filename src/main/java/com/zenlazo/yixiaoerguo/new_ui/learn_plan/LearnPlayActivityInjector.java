/*
 * Entry point installed in the ActivityComponent. Hilt_LearnPlayActivity casts its component to
 * this interface and calls inject to fill the activity's injected members.
 */
package com.zenlazo.yixiaoerguo.new_ui.learn_plan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LearnPlayActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LearnPlayActivityInjector {
    void inject(LearnPlayActivity learnPlayActivity);
}
