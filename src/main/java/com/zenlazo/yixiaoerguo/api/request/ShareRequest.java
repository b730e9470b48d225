/*
 * Fetches share information through QuestionService.getShareType with the caller's map, composes
 * ResultCheckTransformer, registers the subscription with the activity, and hands the result to a
 * ShareCallback.
 */
package com.zenlazo.yixiaoerguo.api.request;

import com.zenlazo.yixiaoerguo.api4.QuestionService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.question.moudle.ShareEntity;

import java.util.HashMap;

public class ShareRequest {
    public static void loadShare(BaseActivity act, HashMap body, final ShareCallback callback) {
        act.addSubscription(ApiClient.getInstance().createService(QuestionService.class).getShareType(body).compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<ShareEntity>>(act, true) {
            @Override
            public void onNext(BaseEntity<ShareEntity> result) {
                // The callback must be non-null. It fires only on success because onError is not
                // overridden.
                callback.onLoaded(result);
            }
        }));
    }

    public interface ShareCallback {
        void onLoaded(BaseEntity<ShareEntity> result);
    }
}
