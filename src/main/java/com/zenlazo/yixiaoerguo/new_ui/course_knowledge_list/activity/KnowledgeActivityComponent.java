package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity;

import g.m.InstallIn;
import g.m.f.i.ActivityComponent;
import g.m.g.OriginatingElement;
import g.m.i.e_2;

/**
 * Entry point through which Hilt injects {@link KnowledgeActivity}.
 */
@OriginatingElement(
    topLevelClass = KnowledgeActivity.class
)
@InstallIn(ActivityComponent.class)
@e_2
public interface KnowledgeActivityComponent {
    /**
     * Called at most once per activity, from Hilt_KnowledgeActivity.inject(), after the component
     * is cast to this interface.
     */
    void inject(KnowledgeActivity knowledgeActivity);
}
