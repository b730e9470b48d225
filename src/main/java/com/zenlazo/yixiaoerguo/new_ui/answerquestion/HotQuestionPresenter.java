/*
 * Loads the hot question tags for a course and hands them to the view. The request goes through
 * ApiClient's ApiService and ResultCheckTransformer to an ApiSubscriber, and it is added to the
 * activity's subscriptions through addSubscription.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion;

import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mvp.ApiService;
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.HotQuestionTag;
import com.zenlazo.yixiaoerguo.utils.ListUtils;

import java.util.HashMap;
import java.util.List;

class HotQuestionPresenter extends MvpPresenter<CourseAnswerQuestionView> {


    /**
     * 获取热门问题标签
     */
    public void loadHotQuestions(BaseActivity context, HashMap<String, Object> requestParams) {

        context.addSubscription(ApiClient
                .getInstance()
                .createService(ApiService.class)
                .getHotQuestionTags(requestParams)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<HotQuestionTag>>(context,true){


                    @Override
                    public void onNext(BaseEntity<HotQuestionTag> questionTagBaseEntity) {

                        // showHotQuestions is called only when getObjectData yields a
                        // HotQuestionTag with a non-empty list; otherwise the view is left
                        // untouched, so a course without tags shows no tabs.
                        HotQuestionTag objectData = questionTagBaseEntity.getObjectData(HotQuestionTag.class);
                        if (objectData != null) {

                            List<HotQuestionTag.ListBean> tags = objectData.getList();
                            if (!ListUtils.isEmpty(tags)) {

                                getView().showHotQuestions(tags);
                            }
                        }
                    }
                })
        );

    }
}
