package com.zenlazo.yixiaoerguo.new_ui.college.ai_college;

@g.m.g.a(
    topLevelClass = AiCollegeCoverActivity.class
)
@g.m.i.e_2
@g.m.e_2(g.m.f.i.a.class)
public interface AiCollegeCoverActivityInjector {
  /**
   * Called at most once per activity, from inject in Hilt_AiCollegeCoverActivity.
   */
  void injectAiCollegeCoverActivity(AiCollegeCoverActivity aiCollegeCoverActivity);
}
