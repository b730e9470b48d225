/*
 * Hilt entry point installed in the fragment component. Hilt_VipCourseKnowledgeListFrag casts the
 * component to it and calls inject once to fill VipCourseKnowledgeListFrag's fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VipCourseKnowledgeListFrag.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VipCourseKnowledgeListFragInjector {
  void inject(VipCourseKnowledgeListFrag vipCourseKnowledgeListFrag);
}
