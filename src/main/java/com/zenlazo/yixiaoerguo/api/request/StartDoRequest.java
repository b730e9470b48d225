/*
 * Starts a paper by posting the caller's map as JSON to QuestionService.startPaper. The response
 * goes through ResultCheckTransformer, and the subscription is registered with the activity. The
 * StartDoCallback receives the entity on success, or null after the base error handling on
 * failure.
 */
package com.zenlazo.yixiaoerguo.api.request;

import com.zenlazo.yixiaoerguo.api4.QuestionService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.question.moudle.StartDoEntity;

import java.util.HashMap;

public class StartDoRequest {
    /**
     * mapJsonBody serializes the whole map, so every entry the caller adds is sent.
     */
    public static void startDo(BaseActivity act, HashMap body, final StartDoCallback callback) {
        act.addSubscription(ApiClient.getInstance().createService(QuestionService.class).startPaper(RequestBodyFactory.mapJsonBody(body)).compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<StartDoEntity>>(act, true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Callers must treat null as a failed start and not read fields from it.
                callback.onLoaded(null);
            }

            @Override
            public void onNext(BaseEntity<StartDoEntity> result) {
                callback.onLoaded(result);
            }
        }));
    }

    public interface StartDoCallback {
        void onLoaded(BaseEntity<StartDoEntity> result);
    }
}
