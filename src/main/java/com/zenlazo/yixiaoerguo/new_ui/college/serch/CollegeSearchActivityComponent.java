/*
 * Hilt entry point, installed in the activity component, whose injectActivity fills a
 * CollegeSearchActivity's injected fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CollegeSearchActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CollegeSearchActivityComponent {
  void injectActivity(CollegeSearchActivity collegeSearchActivity);
}
