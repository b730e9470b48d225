/*
 * Hilt entry point installed in the activity component. Its single inject method fills the
 * injected fields of TaskHomeworkActivity, and Hilt_TaskHomeworkActivity calls it once per
 * instance.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TaskHomeworkActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TaskHomeworkActivityInjector {
  void inject(TaskHomeworkActivity taskHomeworkActivity);
}
