/*
 * Hilt entry point on the activity component; Hilt_AiCollegeCoverActivity.inject() uses it to fill
 * AiCollegeCoverActivity's injected fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = AiCollegeCoverActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface AiCollegeCoverActivityInjector {
  void injectAiCollegeCoverActivity(AiCollegeCoverActivity aiCollegeCoverActivity);
}
