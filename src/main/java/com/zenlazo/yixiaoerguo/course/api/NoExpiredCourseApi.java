/*
 * Loads NoExpiredCourseEntity data with a parameterless getNoExpiredCourses request and forwards
 * the response to a callback.
 */
package com.zenlazo.yixiaoerguo.course.api;

import com.zenlazo.yixiaoerguo.api5.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.video.moudle.NoExpiredCourseEntity;

public class NoExpiredCourseApi {
    public interface NoExpiredCourseCallback { void onResult(BaseEntity<NoExpiredCourseEntity> result); }

    /**
     * Takes no request parameters, so every call sends the same request. The callback is called
     * only from onNext, so on failure it is never invoked and error handling is left entirely to
     * ApiSubscriber.
     */
    public static void getNoExpiredCourses(BaseActivity activity, NoExpiredCourseCallback callback) {
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class).getNoExpiredCourses()
                .compose(ResultCheckTransformer.<NoExpiredCourseEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<NoExpiredCourseEntity>>(activity, false) {
                    // Passes the whole BaseEntity through, not the unwrapped entity.
                    @Override public void onNext(BaseEntity<NoExpiredCourseEntity> result) {
                        callback.onResult(result);
                    }
                }));
    }
}
