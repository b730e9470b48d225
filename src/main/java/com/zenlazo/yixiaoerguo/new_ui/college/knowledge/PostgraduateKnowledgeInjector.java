/*
 * Entry point on the activity component that injects a PostgraduateKnowledgeAct;
 * Hilt_PostgraduateKnowledgeAct casts its component to this interface before calling inject.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.knowledge;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PostgraduateKnowledgeAct.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PostgraduateKnowledgeInjector {
    void inject(PostgraduateKnowledgeAct activity);
}
