/*
 * View contract the hot-question presenter drives: showHotQuestions receives the tags, and
 * getContext2 supplies a Context.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion;

import android.content.Context;

import com.zenlazo.yixiaoerguo.download.ContextView;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.HotQuestionTag;

import java.util.List;

interface CourseAnswerQuestionView extends ContextView {


    /**
     * 展示课程问答热门问题标签
     */
    void showHotQuestions(List<HotQuestionTag.ListBean> list);

    @Override
    Context getContext2();
}
