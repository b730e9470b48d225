/*
 * Calls the presenter makes to show questions and to end the refresh or load-more state.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.hotquestion;

import android.content.Context;

import com.zenlazo.yixiaoerguo.download.ContextView;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuestionEntity;

import java.util.List;

interface HotQuestionView extends ContextView {
    @Override
    Context getContext2();

    /**
     * 刷新后展示数据，还有更多
     */
    void refreshQuestions(List<QuestionEntity> questions);

    /**
     * 加载更多后展示数据，已是最后一页
     */
    void appendLastQuestions(List<QuestionEntity> list);

    /**
     * 刷新后展示数据，已是最后一页
     */
    void refreshLastQuestions(List<QuestionEntity> list);

    /**
     * Shows a load-more page when more remain.
     */
    void appendQuestions(List<QuestionEntity> questions);

    void stopLoadMore();

    void showEmptyView();

    /**
     * Called for an empty page 1 outside refresh and for an empty last page.
     */
    void stopRefresh();

    void stopRefreshWithNoMore();
}
