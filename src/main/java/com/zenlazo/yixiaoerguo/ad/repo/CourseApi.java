/*
 * Loads course lists from two endpoints. loadCourse uses getProductRecommends, while loadMyCourses
 * and loadCourseRefresh both use getCourseRecommends. loadCourse caches each success as JSON under
 * "course" and replays that copy when a request fails. It reports through a flag whether the data
 * came from the cache. The other two methods do not use the cache and report a failure as null.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.utils.CacheManager2;

import java.util.HashMap;

public class CourseApi {

    /**
     * fromCache is true only when onError replayed the stored JSON, and false for a live response.
     */
    public interface CourseCacheCallback {
        void onLoaded(boolean fromCache, BaseEntity<CourseEntity> entity);
    }

    public interface CourseCallback {
        void onLoaded(BaseEntity<CourseEntity> response);
    }

    public interface MyCourseCallback {
        void onLoaded(BaseEntity<CourseEntity> response);
    }

    /**
     * On failure with no stored copy, the callback is not called at all.
     */
    public static void loadCourse(BaseActivity activity, HashMap params, final CourseCacheCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class).getProductRecommends(params)
                        .compose(ResultCheckTransformer.<CourseEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<CourseEntity>>(activity, false) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Serve the cached courses when the request fails
                                String json = CacheManager2.getInstance().getString("course");
                                // The "course" key is written only by onNext here, so before the
                                // first success json is null and nothing is delivered.
                                if (json != null) {
                                    Gson gson = new Gson();
                                    // The TypeToken lets Gson rebuild BaseEntity<CourseEntity>
                                    // with its type argument.
                                    BaseEntity<CourseEntity> entity = gson.fromJson(json, new TypeToken<BaseEntity<CourseEntity>>() {}.getType());
                                    callback.onLoaded(true, entity);
                                }
                            }

                            @Override
                            public void onNext(BaseEntity<CourseEntity> entity) {
                                // There is no null check, so a null entity is passed on as is.
                                callback.onLoaded(false, entity);
                                Gson gson = new Gson();
                                // Gson writes a null entity as the text null, which fromJson reads
                                // back as null, so a later failure would then deliver (true,
                                // null).
                                CacheManager2.getInstance().putString("course", gson.toJson(entity));
                            }
                        }));
    }

    /**
     * Uses getCourseRecommends, the same endpoint as loadCourseRefresh, but parses the result as
     * CourseEntity. A failure delivers null.
     */
    public static void loadMyCourses(BaseActivity activity, HashMap params, final MyCourseCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class).getCourseRecommends(params)
                        .compose(ResultCheckTransformer.<CourseEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<CourseEntity>>(activity, false) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callback.onLoaded(null);
                            }

                            @Override
                            public void onNext(BaseEntity<CourseEntity> response) {
                                callback.onLoaded(response);
                            }
                        }));
    }

    /**
     * Same endpoint as loadMyCourses, but true is passed as ApiSubscriber's second argument, and a
     * failure also delivers null.
     */
    public static void loadCourseRefresh(BaseActivity activity, HashMap params, final CourseCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class).getCourseRecommends(params)
                        .compose(ResultCheckTransformer.<CourseEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<CourseEntity>>(activity, true) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callback.onLoaded(null);
                            }

                            @Override
                            public void onNext(BaseEntity<CourseEntity> entity) {
                                // The base onNext runs before the callback; loadMyCourses does not
                                // call it.
                                super.onNext(entity);
                                callback.onLoaded(entity);
                            }
                        }));
    }
}
