/*
 * Sends a course move request. RequestBodyFactory.mapJsonBody wraps params into the body of
 * ApiService.moveCourse, and the stream goes through ResultCheckTransformer. The untyped
 * BaseEntity<Object> from onNext goes to TopCourseCallback, and the activity holds the
 * subscription.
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

public class TopCourseApi {

    public interface TopCourseCallback { void onResult(BaseEntity<Object> move); }

    public static void moveCourse(BaseActivity activity, HashMap params,
                                  TopCourseCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .moveCourse(RequestBodyFactory.mapJsonBody(params))
                        .compose(ResultCheckTransformer.<Object>create())
                        .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                            // Only success reaches the callback, so a failed move leaves the
                            // caller with no response from this code.
                            @Override public void onNext(BaseEntity<Object> move) { callback.onResult(move); }

                        })
        );
    }
}
