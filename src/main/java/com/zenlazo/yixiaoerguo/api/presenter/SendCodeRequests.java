/*
 * Requests a verification code, signing the call with a timestamp, a random UUID and the endpoint
 * path before sending the parameter map as the body. The checked result reaches the callback from
 * onNext, and the Subscription is registered with the activity.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.new_widget.expand.model.UUIDUtils;
import com.zenlazo.yixiaoerguo.sign.SignUtil;

import java.util.HashMap;

import rx.Subscription;

public class SendCodeRequests {

    public interface SendCodeCallback {
        void onResult(BaseEntity<Object> result);
    }

    public static void sendCode(BaseActivity activity, HashMap<String, Object> params, SendCodeCallback callback) {
        // The request is signed over timestamp, nonce and endpoint path.
        String timestamp = System.currentTimeMillis() + "";
        // The same timestamp and random values are both signed and sent, so they are computed once
        // and reused rather than regenerated for the request.
        String random = UUIDUtils.getUUID();
        // timestamp is already a String, so appending an empty string again leaves it unchanged.
        String sign = SignUtil.sign(timestamp + "", random, "/api/users/code/send/v2");

        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        Subscription subscription = apiService.sendVerificationCode(timestamp, random, sign, RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<Object>create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<Object> result) {
                        callback.onResult(result);
                    }
                });
        activity.addSubscription(subscription);
    }

}
