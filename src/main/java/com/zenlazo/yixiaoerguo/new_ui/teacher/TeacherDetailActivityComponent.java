/*
 * Entry point installed in ActivityComponent. Through it the activity component injects a
 * TeacherDetailActivity, and the Hilt base class casts to it.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = TeacherDetailActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface TeacherDetailActivityComponent {
  void injectTeacherDetailActivity(TeacherDetailActivity teacherDetailActivity);
}
