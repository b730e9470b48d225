/*
 * Loads one question thread and pages through its posts, flattening each question and its replies
 * into a single list of detail rows for the view. loadList keeps the page number plus the
 * timestamp and total from the first page's response, and sends the timestamp and total with every
 * later page; a refresh resets to page one. Separate calls fetch the question itself and the
 * viewer's appraisal rights, and revoke a post. Each reports back through QuestionDetailView, and
 * all subscriptions are registered with the activity through addSubscription.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.questiondetail;

import android.text.TextUtils;

import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.mvp.ApiService;
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuesAuthorityLimitEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuesDetailBaseEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuestionEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuestionListBean;
import com.zenlazo.yixiaoerguo.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 单个提问的详情
 */
class QuestionDetailPresenter extends MvpPresenter<QuestionDetailView> {
    //初始页
    private final int FIRST_PAGE = 1;
    
    
    //当前页
    private int page = FIRST_PAGE;
    /**
     * Server timestamp from the first page's response, sent back with every later page request.
     */
    private long timestamp;
    //请求参数长度
    private int total;
    
    /**
     * Set the first time a question with both a course id and a name is seen, so showCourse fires
     * at most once for this presenter; a refresh does not reset it.
     */
    private boolean courseReported;
    
    //刷新完成
    private void refreshDone(boolean forRefresh, boolean isEnd) {
        // On page one, a refresh calls showLoading3 and a load-more calls showLoadMoreError, then
        // the level-3 loading is hidden either way. On later pages, isEnd true picks
        // showLoadMoreError and false picks showNoMore.
        if (page == FIRST_PAGE) {
            if (forRefresh) {
                getView().showLoading3();
            } else {
                getView().showLoadMoreError();
            }
            getView().hideLoading3();
        } else {
            if (isEnd) {
                getView().showLoadMoreError();
            } else {
                getView().showNoMore();
            }
        }
    }
    
    /**
     * 把List<QuestionEntity>按顺序转换为List<QuesDetailBaseEntity>里的item
     */
    private List<QuesDetailBaseEntity> toDetailItems(List<QuestionEntity> questionEntities) {
        // Output order is each question followed by its non-null replies, so two questions with
        // three and zero replies give five rows: Q1, R, R, R, Q2. Null questions and null replies
        // are skipped.
        List<QuesDetailBaseEntity> result = new ArrayList<>();
        int size = questionEntities.size();
        for (int i = 0; i < size; i++) {
            QuestionEntity questionEntity = questionEntities.get(i);
            if (questionEntity != null) {
                String courseId = questionEntity.getCourseId();
                String courseName = questionEntity.getCourseName();
                if (!TextUtils.isEmpty(courseId) && !TextUtils.isEmpty(courseName) && !courseReported) {
                    courseReported = true;
                    getView().showCourse(courseId, courseName);
                }
                
                // Tags the entity in place with its row type, which the adapter reads to pick the
                // question or reply layout.
                questionEntity.setDetailItemType(QuesDetailAdapter.TYPE_REPLY_PLACEHOLDER);
                result.add(questionEntity);
                //回复评论
                List<QuestionEntity.WorkOrderReplyVOsBean> workOrderReplyVOs = questionEntity.getWorkOrderReplyVOs();
                if (workOrderReplyVOs != null && workOrderReplyVOs.size() > 0) {
                    int replySize = workOrderReplyVOs.size();
                    for (int j = 0; j < replySize; j++) {
                        QuestionEntity.WorkOrderReplyVOsBean workOrderReplyVOsBean = workOrderReplyVOs.get(j);
                        if (workOrderReplyVOsBean != null) {
                            workOrderReplyVOsBean.setDetailItemType(QuesDetailAdapter.TYPE_REPLY);
                            result.add(workOrderReplyVOsBean);
                        }
                    }
                }
            }
            
        }
        
        return result;
    }
    
    /**
     * 是否有评价权限
     */
    public void loadAuthority(BaseActivity activity, String masterId) {
        // The only request parameter is masterId. Appraisal status reaches the view only when the
        // response holds a parsable object.
        HashMap<String, Object> params = new HashMap<>();
        params.put("masterId", masterId);
        
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getQuesAuthorityLimit(params)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<QuesAuthorityLimitEntity>>(activity, false) {
                    @Override
                    public void onNext(BaseEntity<QuesAuthorityLimitEntity> quesAuthorityLimitEntityBaseEntity) {
                        QuesAuthorityLimitEntity objectData = quesAuthorityLimitEntityBaseEntity.getObjectData(QuesAuthorityLimitEntity.class);
                        if (objectData != null) {
                            getView().showAuthority(objectData.getStatus());
                        }
                    }
                }));
    }
    
    /**
     * 加载当前此提问的详情
     */
    public void loadQuestion(BaseActivity activity, HashMap<String, Object> params) {
        // Uses the same list endpoint as loadList, with the caller's params and no paging values
        // added here.
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getQuestionList(params)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<QuestionListBean>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<QuestionListBean> questionListBeanBaseEntity) {
                        QuestionDetailView view = getView();
                        if (questionListBeanBaseEntity != null && questionListBeanBaseEntity.getObjectData(QuestionListBean.class) != null) {
                            QuestionListBean questionListBean = questionListBeanBaseEntity.getObjectData(QuestionListBean.class);
                            // Only the first entry of the returned list is shown; an empty list or
                            // a null first entry leaves the view untouched.
                            if (!ListUtils.isEmpty(questionListBean.getList()) && questionListBean.getList().get(0) != null) {
                                QuestionEntity questionEntity = questionListBean.getList().get(0);
                                view.showQuestion(questionEntity);
                            }
                        }
                    }
                }));
    }
    
    public void loadList(BaseActivity activity, HashMap<String, Object> params, boolean forRefresh) {
        // A refresh restarts at page one without adding timestamp and total; a load-more adds the
        // values stored from the first page. The caller's params map is modified in place.
        if (forRefresh) {
            page = FIRST_PAGE;
        } else {
            params.put("timestamp", timestamp);
            params.put("total", total);
        }
        
        params.put("page", page);
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getQuestionList(params)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<QuestionListBean>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<QuestionListBean> questionListBeanBaseEntity) {
                        QuestionDetailView view = getView();
                        // A missing body or an unparsable object is handled like an empty page.
                        if (questionListBeanBaseEntity == null || questionListBeanBaseEntity.getObjectData(QuestionListBean.class) == null) {
                            refreshDone(forRefresh, false);
                        } else {
                            QuestionListBean questionListBean = questionListBeanBaseEntity.getObjectData(QuestionListBean.class);
                            boolean isEnd = questionListBean.isEnd();
                            // page still holds the requested number here, so timestamp and total
                            // are captured only from the first page's response.
                            if (page == FIRST_PAGE) {
                                timestamp = questionListBean.getTimestamp();
                                total = questionListBean.getTotal();
                            }
                            List<QuestionEntity> srcList = questionListBean.getList();
                            if (!ListUtils.isEmpty(srcList)) {
                                List<QuesDetailBaseEntity> list = toDetailItems(srcList);
                                // page advances only when rows arrived, so an empty page is
                                // requested again on the next load.
                                page++;
                                // Branch choice: a refresh with isEnd calls showList, otherwise
                                // appendItems; a load-more with isEnd calls showRefreshed,
                                // otherwise showMoreItems.
                                if (forRefresh) {
                                    if (isEnd) {
                                        view.showList(list);
                                    } else {
                                        view.appendItems(list);
                                    }
                                } else {
                                    if (isEnd) {
                                        view.showRefreshed(list);
                                    } else {
                                        view.showMoreItems(list);
                                    }
                                }
                            } else {
                                refreshDone(forRefresh, isEnd);
                            }
                        }
                    }
                }));
    }
    
    public void revoke(BaseActivity activity, String id, QuestionEntity data, int position) {
        HashMap<String, Object> params = new HashMap<>();
        // The id goes in a JSON body built from this map.
        params.put("id", id);
        
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .revokeQuestion(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, false) {
                    @Override
                    public void onNext(BaseEntity<Object> booleanBaseEntity) {
                        // Calls the base handling first. The view's onRevoked receives the
                        // position the caller passed in, and only when the response reports
                        // success.
                        super.onNext(booleanBaseEntity);
                        if (booleanBaseEntity.isSuccess()) {
                            getView().onRevoked(position);
                        }
                    }
                }));
    }
    
    
}
