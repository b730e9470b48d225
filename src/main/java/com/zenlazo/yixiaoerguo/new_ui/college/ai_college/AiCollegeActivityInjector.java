/*
 * Hilt entry point on the activity component; Hilt_AiCollegeActivity.inject() uses it to fill
 * AiCollegeActivity's injected fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = AiCollegeActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface AiCollegeActivityInjector {
  void injectAiCollegeActivity(AiCollegeActivity aiCollegeActivity);
}
