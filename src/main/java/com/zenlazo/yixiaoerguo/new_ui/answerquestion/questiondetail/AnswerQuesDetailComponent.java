/*
 * Hilt entry point installed in the activity component, through which the post-detail activity
 * receives its field injection.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.questiondetail;

import dagger.hilt.android.components.ActivityComponent;

/**
 * 提问帖子详情
 */
@dagger.hilt.InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AnswerQuesDetailAct.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AnswerQuesDetailComponent {

    void inject(AnswerQuesDetailAct act);

}
