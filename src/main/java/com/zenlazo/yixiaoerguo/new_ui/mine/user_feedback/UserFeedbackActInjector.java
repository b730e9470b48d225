/*
 * Entry point installed in Hilt's ActivityComponent. Hilt_UserFeedbackAct casts its component to
 * this type and calls inject to fill UserFeedbackAct's fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.user_feedback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserFeedbackAct.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface UserFeedbackActInjector {
  void inject(UserFeedbackAct instance);
}
