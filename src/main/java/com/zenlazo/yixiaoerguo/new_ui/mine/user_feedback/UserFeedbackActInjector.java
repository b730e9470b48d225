package com.zenlazo.yixiaoerguo.new_ui.mine.user_feedback;

import g.m.InstallIn;
import g.m.f.i.ActivityComponent;
import g.m.g.OriginatingElement;
import g.m.i.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserFeedbackAct.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface UserFeedbackActInjector {
  void inject(UserFeedbackAct instance);
}
