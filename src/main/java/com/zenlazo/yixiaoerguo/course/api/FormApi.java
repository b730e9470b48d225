/*
 * Converts a parameter map into a JSON request body, posts it with postOfflineStatistic, and
 * reports the outcome through FormCallback.
 */
package com.zenlazo.yixiaoerguo.course.api;

import com.zenlazo.yixiaoerguo.api5.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class FormApi {
    public interface FormCallback { void onResult(BaseEntity<Object> result); }

    public static void submitForm(BaseActivity activity, HashMap<String, Object> params,
                                   FormCallback callback) {
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class).postOfflineStatistic(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<Object>create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, false) {
                    @Override public void onError(Throwable e) {
                        // Unlike the plain fetch wrappers, this error path also reaches the
                        // callback. After the shared handling in super.onError, the caller
                        // receives null, so a null result means the request failed.
                        super.onError(e); callback.onResult(null);
                    }
                    @Override public void onNext(BaseEntity<Object> result) {
                        callback.onResult(result);
                    }
                }));
    }
}
