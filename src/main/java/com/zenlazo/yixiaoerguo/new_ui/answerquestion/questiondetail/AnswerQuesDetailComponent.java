package com.zenlazo.yixiaoerguo.new_ui.answerquestion.questiondetail;

import g.m.f.i.a;

/**
 * 提问帖子详情
 */
@g.m.e_2(a.class)
@g.m.g.a(topLevelClass = AnswerQuesDetailAct.class)
@g.m.i.e_2
public interface AnswerQuesDetailComponent {

    /**
     * Called once per activity from InjectableMvpActivity.inject.
     */
    void inject(AnswerQuesDetailAct act);

}
