/*
 * Declares the Hilt entry point, installed in the activity component, through which the generated
 * component fills a CommitQuestionAct's injected fields by calling inject.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = CommitQuestionAct.class
)
@GeneratedEntryPoint
public interface CommitQuestionActInjector {
    void inject(CommitQuestionAct act);
}
