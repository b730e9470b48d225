/*
 * Hilt entry point in FragmentComponent. Hilt_CourseServiceFragment casts its generated component
 * to this type and calls inject once to fill CourseServiceFragment's members.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects {@link CourseServiceFragment}.
 */
@OriginatingElement(
    topLevelClass = CourseServiceFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CourseServiceFragmentComponent {
    void inject(CourseServiceFragment knowledgeActivity);
}
