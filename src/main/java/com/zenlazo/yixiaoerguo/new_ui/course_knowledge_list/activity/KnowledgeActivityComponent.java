/*
 * Hilt entry point in ActivityComponent. Hilt_KnowledgeActivity casts its generated component to
 * this type and calls inject to fill KnowledgeActivity's injected members.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects {@link KnowledgeActivity}.
 */
@OriginatingElement(
    topLevelClass = KnowledgeActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface KnowledgeActivityComponent {
    void inject(KnowledgeActivity knowledgeActivity);
}
