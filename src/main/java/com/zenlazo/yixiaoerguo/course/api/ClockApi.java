/*
 * Reads clock-in section data and posts clock records. Both methods build the service from the
 * ApiClient singleton, route the stream through ResultCheckTransformer and register the
 * subscription on the activity. Both pass false as the ApiSubscriber flag, unlike most
 * neighbouring classes. Reading returns its result to ClockCallback, while posting has no callback
 * at all.
 */
package com.zenlazo.yixiaoerguo.course.api;

import com.zenlazo.yixiaoerguo.api5.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.video.moudle.ClocksEntity;

import java.util.HashMap;

public class ClockApi {
    public interface ClockCallback { void onResult(BaseEntity<ClocksEntity> data); }

    public static void getClockSection(BaseActivity activity, HashMap params,
                                       ClockCallback callback) {
        // params goes directly into the query call; nothing is added or validated here.
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .getClockSection(params)
                        .compose(ResultCheckTransformer.<ClocksEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<ClocksEntity>>(activity, false) {
                            @Override public void onNext(BaseEntity<ClocksEntity> data) {
                                callback.onResult(data);
                            }
                        })
        );
    }

    public static void postClockRecord(BaseActivity activity, HashMap params) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .postClockRecord(RequestBodyFactory.mapJsonBody(params))
                        .compose(ResultCheckTransformer.<Object>create())
                        .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, false) {
                            @Override public void onNext(BaseEntity<Object> ans) {
                                // 无需处理
                            }
                        })
        );
    }
}
