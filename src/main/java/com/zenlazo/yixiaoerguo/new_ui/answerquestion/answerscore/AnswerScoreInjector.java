/*
 * Injection entry point that the activity component implements, so AnswerScoreActivity can receive
 * its injected fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = AnswerScoreActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AnswerScoreInjector {
    void inject(AnswerScoreActivity activity);
}
