/*
 * Runs two course lookups that send a caller-built query map to the API service and return the
 * parsed response through a callback. loadCourse calls searchCourses and loadRecommend calls
 * getQueryRecommends. Each composes the stream with ResultCheckTransformer and registers the
 * subscription on the activity. Both report errors as a null body after the base subscriber's
 * onError has run.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.QueryRecommendEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class CoursePresenter {

    public interface CourseCallback {
        void onResult(BaseEntity<CourseEntity> body);
    }

    /**
     * The raw map goes to the service unchanged, so its keys and value types are whatever the
     * caller puts in; nothing here checks them.
     */
    public static void loadCourse(BaseActivity activity, HashMap hashMap, CourseCallback callback) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .searchCourses(hashMap)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<CourseEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<CourseEntity> body) {
                        callback.onResult(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onResult(null);
                    }
                }));
    }

    public interface RecommendCallback {
        void onResult(BaseEntity<QueryRecommendEntity> body);
    }

    /**
     * Same flow as loadCourse, but it uses the recommendation endpoint and entity type and passes
     * false rather than true as the ApiSubscriber flag.
     */
    public static void loadRecommend(BaseActivity activity, HashMap hashMap, RecommendCallback callback) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getQueryRecommends(hashMap)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<QueryRecommendEntity>>(activity, false) {
                    @Override
                    public void onNext(BaseEntity<QueryRecommendEntity> body) {
                        callback.onResult(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onResult(null);
                    }
                }));
    }
}
