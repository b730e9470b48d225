/*
 * Lists the callbacks MyQuestionPresenter uses to drive the screen. They cover showing courses and
 * course filters, replacing or appending question pages, where "Last" variants mean no page
 * follows, and ending the refresh and load-more indicators.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.myquestion;

import android.content.Context;

import com.zenlazo.yixiaoerguo.download.ContextView;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.CourseEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.CourseFilterEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuestionEntity;

import java.util.List;

interface MyQuestionView extends ContextView {



    void showCourses(List<CourseEntity> courses);

    /**
     * Called only when the first page of questions comes back without rows.
     */
    void hideLoading2();

    void showEmpty();

    void showLastQuestions(List<QuestionEntity> questions);

    void showQuestions(List<QuestionEntity> questions);

    void loadMoreComplete();

    void refreshComplete();

    void appendLastQuestions(List<QuestionEntity> questions);

    void appendQuestions(List<QuestionEntity> questions);

    /**
     * Called when a later page returns no rows and the server has not marked the end.
     */
    void loadMoreFailed();

    void refreshCourseFilterItem(CourseFilterEntity item, int position);

    /**
     * position is the row index passed to loadQuestionDetail, echoed back unchanged.
     */
    void showQuestionDetail(QuestionEntity questionEntity, int position);

    void showCourseFilters(List<CourseFilterEntity> filters);

    @Override
    Context getContext2();
}
