/*
 * Loads an exam through QuestionService.getExam and passes the result to an ExamCallback. The
 * response goes through ResultCheckTransformer first, and the subscription is registered with the
 * activity.
 */
package com.zenlazo.yixiaoerguo.api.request;

import com.zenlazo.yixiaoerguo.api4.QuestionService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.question.moudle.ExamEntity;

import java.util.HashMap;

public class ExamRequest {
    /**
     * The caller's map goes to getExam unchanged, with no RequestBodyFactory wrapping.
     */
    public static void loadExam(BaseActivity act, HashMap body, final ExamCallback callback) {
        act.addSubscription(ApiClient.getInstance().createService(QuestionService.class).getExam(body).compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<ExamEntity>>(act, true) {
            @Override
            public void onNext(BaseEntity<ExamEntity> result) {
                // The callback must be non-null, and it fires only on success because onError is
                // not overridden.
                callback.onLoaded(result);
            }
        }));
    }

    public interface ExamCallback {
        void onLoaded(BaseEntity<ExamEntity> result);
    }
}
