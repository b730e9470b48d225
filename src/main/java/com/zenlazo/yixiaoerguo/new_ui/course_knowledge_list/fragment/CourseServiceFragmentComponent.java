package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.fragment;

import g.m.InstallIn;
import g.m.f.i.c;
import g.m.g.OriginatingElement;
import g.m.i.e_2;

/**
 * Entry point through which Hilt injects {@link CourseServiceFragment}.
 */
@OriginatingElement(
    topLevelClass = CourseServiceFragment.class
)
@InstallIn(c.class)
@e_2
public interface CourseServiceFragmentComponent {
    /**
     * Called at most once per fragment, from Hilt_CourseServiceFragment.inject(), on first attach.
     */
    void inject(CourseServiceFragment knowledgeActivity);
}
