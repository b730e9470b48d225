/*
 * Callbacks the presenter uses to push the question, flattened post and reply rows, paging states,
 * course info, revoke results and appraisal rights to the screen.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.questiondetail;

import com.zenlazo.yixiaoerguo.download.ContextView;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuesDetailBaseEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuestionEntity;

import java.util.List;

/**
 * Extends ContextView. The rows passed to the list methods are already tagged with adapter row
 * types by the presenter.
 */
interface QuestionDetailView extends ContextView {
    
    /**
     * 加载当前此提问的详情
     */
    void showQuestion(QuestionEntity questionListBean);
    
    /**
     * 列表
     */
    void showList(List<QuesDetailBaseEntity> list);
    
    /**
     * 显示3级加载动画
     */
    void showLoading3();
    
    /**
     * 加载异常
     */
    void showLoadMoreError();
    
    /**
     * 加载更多数据
     */
    void appendItems(List<QuesDetailBaseEntity> list);
    
    /**
     * 加载更多
     */
    void showMoreItems(List<QuesDetailBaseEntity> list);
    
    /**
     * 隐藏三级加载动画
     */
    void hideLoading3();
    
    /**
     * 没有更多数据
     */
    void showNoMore();
    
    /**
     * 刷新
     */
    void showRefreshed(List<QuesDetailBaseEntity> list);
    
    /**
     * 展示课程
     */
    void showCourse(String courseId, String courseName);
    
    /**
     * 撤销
     */
    void onRevoked(int adapterPosition);
    
    /**
     * 显示评价权限
     *
     * @param status 是否有权限
     */
    void showAuthority(int status);
    
}
