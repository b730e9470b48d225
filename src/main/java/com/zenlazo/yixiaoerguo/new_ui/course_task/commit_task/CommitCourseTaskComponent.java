/*
 * Hilt entry point on the activity component. CommitCourseTaskActBase casts its component to this
 * type to inject CommitCourseTaskAct.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.commit_task;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CommitCourseTaskAct.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface CommitCourseTaskComponent {
  void inject(CommitCourseTaskAct commitCourseTaskAct);
}
