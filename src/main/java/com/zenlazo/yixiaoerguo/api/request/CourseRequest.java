/*
 * Fetches recommended courses using a query map and reports them to a CourseCallback. The
 * Observable from QuestionService passes through ResultCheckTransformer and is consumed by an
 * ApiSubscriber bound to the activity, whose Subscription is then registered on that activity.
 * Failures reach the callback as null, so the callback runs on both success and error.
 */
package com.zenlazo.yixiaoerguo.api.request;

import com.zenlazo.yixiaoerguo.api4.QuestionService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;

public class CourseRequest {

    /**
     * @see QuestionService#getRecommendedCourses(java.util.Map)
     */
    public interface CourseCallback {
        void onResult(BaseEntity<CourseEntity> entity);
    }

    /**
     * The caller must null-check the entity: onError first runs ApiSubscriber's handling and then
     * calls onResult(null).
     */
    public static void loadCourses(final BaseActivity activity, HashMap map, final CourseCallback callback) {
        Observable<BaseEntity<CourseEntity>> observable = ApiClient.getInstance().createService(QuestionService.class).getRecommendedCourses(map);
        Subscription subscription = observable.compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<CourseEntity>>(activity, true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onResult(null);
            }

            @Override
            public void onNext(BaseEntity<CourseEntity> value) {
                callback.onResult(value);
            }
        });
        activity.addSubscription(subscription);
    }
}
