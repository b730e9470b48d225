/*
 * Wraps two answer endpoints of ApiService. Each method builds a JSON request body with
 * RequestBodyFactory.mapJsonBody, passes the response through ResultCheckTransformer, and
 * registers the subscription with the activity through addSubscription. The callbacks carry no
 * payload and only signal that onNext arrived. A null callback is skipped.
 */
package com.zenlazo.yixiaoerguo.api.request;

import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.service.ApiService;

import java.util.HashMap;

public class AnswerRequest {
    /**
     * The caller's map is sent unchanged as the JSON body, and its keys are not checked here.
     */
    public static void submitAnswer(BaseActivity act, HashMap body, final SubmitCallback callback) {
        act.addSubscription(ApiClient.getInstance().createService(ApiService.class).submitAnswer(RequestBodyFactory.mapJsonBody(body)).compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<Object>>(act, true) {
            @Override
            public void onNext(BaseEntity<Object> result) {
                if (callback != null) {
                    callback.onDone();
                }
            }
        }));
    }

    public static void saveAnswer(BaseActivity act, String answerId, String questionID, final SaveCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("answerId", answerId);
        // The questionID argument goes out under the examinationId key, so the server sees it by
        // that name.
        body.put("examinationId", questionID);
        act.addSubscription(ApiClient.getInstance().createService(ApiService.class).saveAnswer(RequestBodyFactory.mapJsonBody(body)).compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<Object>>(act, true) {
            @Override
            public void onNext(BaseEntity<Object> result) {
                if (callback != null) {
                    callback.onDone();
                }
            }
        }));
    }

    public interface SubmitCallback {
        void onDone();
    }

    public interface SaveCallback {
        void onDone();
    }
}
