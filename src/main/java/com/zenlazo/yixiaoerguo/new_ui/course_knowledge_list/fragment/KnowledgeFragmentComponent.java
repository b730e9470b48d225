/*
 * Hilt entry point in FragmentComponent. Hilt_KnowledgeFragment casts its generated component to
 * this type and calls inject once, the first time its context wrapper is created.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects {@link KnowledgeFragment}.
 */
@OriginatingElement(
    topLevelClass = KnowledgeFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface KnowledgeFragmentComponent {
    void inject(KnowledgeFragment knowledgeActivity);
}
