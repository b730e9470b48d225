/*
 * Loads question lists from QuestionService, either by a parameter map through getExaminations or
 * by one id string through getSectionById. Both methods compose ResultCheckTransformer and
 * register the subscription with the activity. Both override onError so that the callback also
 * fires on failure, with null, and callers must null-check the result.
 */
package com.zenlazo.yixiaoerguo.api.request;

import com.zenlazo.yixiaoerguo.api4.QuestionService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;

import java.util.HashMap;

public class QuestionsRequest {
    /**
     * The map goes unchanged to getExaminations.
     */
    public static void loadQuestions(BaseActivity act, HashMap body, final QuestionsCallback callback) {
        act.addSubscription(ApiClient.getInstance().createService(QuestionService.class).getExaminations(body).compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<QuestionsEntity>>(act, true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // super.onError runs first so the base subscriber's own error handling still
                // happens. The null then tells the caller that the load failed.
                callback.onLoaded(null);
            }

            @Override
            public void onNext(BaseEntity<QuestionsEntity> result) {
                callback.onLoaded(result);
            }
        }));
    }

    /**
     * The callback is not declared final but is never reassigned, which lets the anonymous
     * subscriber capture it.
     */
    public static void loadQuestionsByKey(BaseActivity act, String id, QuestionsByStringCallback callback) {
        act.addSubscription(ApiClient.getInstance().createService(QuestionService.class).getSectionById(id)
                .compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<QuestionsEntity>>(act, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onLoaded(null);
                    }

                    @Override
                    public void onNext(BaseEntity<QuestionsEntity> result) {
                        callback.onLoaded(result);
                    }
                }));
    }

    public interface QuestionsCallback {
        void onLoaded(BaseEntity<QuestionsEntity> result);
    }

    public interface QuestionsByStringCallback {
        void onLoaded(BaseEntity<QuestionsEntity> result);
    }
}
