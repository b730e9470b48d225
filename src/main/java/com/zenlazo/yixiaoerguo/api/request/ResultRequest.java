/*
 * Posts a caller-built JSON string through RequestBodyFactory.jsonBody to one of two paper
 * endpoints: loadResult calls savePaper and loadResultAlt calls submitPaper. Both share
 * ResultCallback, which receives the ResultEntity on success, or null after super.onError on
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
import com.zenlazo.yixiaoerguo.question.moudle.ResultEntity;

public class ResultRequest {
    /**
     * The body must already be serialized JSON text; it is not built from a map as StartDoRequest
     * does.
     */
    public static void loadResult(BaseActivity act, String body, final ResultCallback callback) {
        act.addSubscription(ApiClient.getInstance().createService(QuestionService.class).savePaper(RequestBodyFactory.jsonBody(body)).compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<ResultEntity>>(act, true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Null marks failure, so ResultCallback code must check for it before reading the
                // entity.
                callback.onLoaded(null);
            }

            @Override
            public void onNext(BaseEntity<ResultEntity> result) {
                callback.onLoaded(result);
            }
        }));
    }

    /**
     * This is identical to loadResult except for the endpoint, so one callback implementation
     * serves both saving and submitting a paper.
     */
    public static void loadResultAlt(BaseActivity act, String body, final ResultCallback callback) {
        act.addSubscription(ApiClient.getInstance().createService(QuestionService.class).submitPaper(RequestBodyFactory.jsonBody(body)).compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<ResultEntity>>(act, true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onLoaded(null);
            }

            @Override
            public void onNext(BaseEntity<ResultEntity> result) {
                callback.onLoaded(result);
            }
        }));
    }

    public interface ResultCallback {
        void onLoaded(BaseEntity<ResultEntity> result);
    }
}
