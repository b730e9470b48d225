/*
 * Loads hot questions page by page and picks which HotQuestionView callback ends each request. It
 * keeps the next page plus the first page's timestamp and total, writing them into the caller's
 * map, so refresh and load-more share one paging state. Rows go to one of four show methods,
 * chosen by refresh versus load-more and the server's end flag; a missing payload or empty list
 * goes to handleResult.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.hotquestion;

import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mvp.ApiService;
import com.zenlazo.yixiaoerguo.mvp.presenter.BasePresenter;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuestionEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuestionListBean;
import com.zenlazo.yixiaoerguo.utils.ListUtils;

import java.util.HashMap;
import java.util.List;

class HotQuestionPresenter extends BasePresenter<HotQuestionView> {
    private final int firstPage = 1;
    /**
     * Next page to request; it rises by one only after a response that has rows.
     */
    private int page = firstPage;
    private int total;
    /**
     * Zero until a first-page response arrives; sent on every load-more.
     */
    private long timestamp;

    /**
     * Handles a response with no payload or no rows. On page 1 it ends refresh or load-more and
     * shows the empty view; on later pages it calls stopRefresh when isEnd, else stopLoadMore.
     */
    private void handleResult(boolean refresh, boolean isEnd) {
        if (page == firstPage) {
            //第一页没有数据
            if (refresh) {
                getView2().stopRefreshWithNoMore();
            } else {
                getView2().stopRefresh();
            }
            getView2().showEmptyView();
        } else {
            if (isEnd) {
                getView2().stopRefresh();
            } else {
                getView2().stopLoadMore();
            }
        }
    }

    public void loadQuestions(BaseActivity activity, HashMap<String, Object> queryParams, boolean isRefresh) {
        // Refresh restarts at page 1 but leaves the map's timestamp and total as last set;
        // load-more sends the stored values.
        if (isRefresh) {
            page = firstPage;
        } else {
            queryParams.put("timestamp", timestamp);
            queryParams.put("total", total);
        }
        queryParams.put("page", page);
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .getHotQuestions(queryParams)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<QuestionListBean>>(activity, false) {
                    @Override
                    public void onNext(BaseEntity<QuestionListBean> questionListBeanBaseEntity) {
                        HotQuestionView view = getView2();
                        if (questionListBeanBaseEntity == null ||
                                questionListBeanBaseEntity.getObjectData(QuestionListBean.class) == null) {
                            handleResult(isRefresh, false);
                            return;
                        }
                        QuestionListBean questionListBean = questionListBeanBaseEntity.getObjectData(QuestionListBean.class);
                        boolean isEnd = questionListBean.isEnd();
                        // timestamp and total are read only from page 1; later pages reuse them.
                        if (page == firstPage) {
                            timestamp = questionListBean.getTimestamp();
                            total = questionListBean.getTotal();
                        }
                        List<QuestionEntity> list = questionListBean.getList();
                        if (ListUtils.isEmpty(list)) {
                            handleResult(isRefresh, isEnd);
                            return;
                        }
                        // Example: page 1 returns rows without the end flag, so page becomes 2,
                        // refreshQuestions runs on refresh, and the next pull-up requests page 2.
                        page++;
                        if (isRefresh) {
                            if (isEnd) {
                                view.refreshLastQuestions(list);
                            } else {
                                view.refreshQuestions(list);
                            }
                        } else {
                            if (isEnd) {
                                view.appendLastQuestions(list);
                            } else {
                                view.appendQuestions(list);
                            }
                        }
                    }
                }));
    }
}
