/*
 * Fetches the learning-days record from QuestionService.getLearnDays, composes
 * ResultCheckTransformer, registers the subscription with the activity, and hands the result to a
 * DaysCallback.
 */
package com.zenlazo.yixiaoerguo.api.request;

import com.zenlazo.yixiaoerguo.api4.QuestionService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.question.moudle.DaysEntity;

public class DaysRequest {
    public static void loadDays(BaseActivity act, final DaysCallback callback) {
        act.addSubscription(ApiClient.getInstance().createService(QuestionService.class).getLearnDays().compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<DaysEntity>>(act, true) {
            @Override
            public void onNext(BaseEntity<DaysEntity> result) {
                // The callback is used without a null check, so callers must pass one. There is no
                // onError override, so a failed load never reaches it.
                callback.onLoaded(result);
            }
        }));
    }

    public interface DaysCallback {
        void onLoaded(BaseEntity<DaysEntity> result);
    }
}
