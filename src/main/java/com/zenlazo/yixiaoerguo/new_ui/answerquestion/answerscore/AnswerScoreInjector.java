package com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore;

@g.m.e_2(g.m.f.i.a.class)
@g.m.g.a(
        topLevelClass = AnswerScoreActivity.class
)
@g.m.i.e_2
public interface AnswerScoreInjector {
    /**
     * Called once per activity, from Hilt_AnswerScoreActivity.inject.
     */
    void inject(AnswerScoreActivity activity);
}
