/*
 * Fetches product course info. The dataUrl argument is spliced into a fixed path and requested
 * through ApiService.checkExpress, then passed through ResultCheckTransformer. The resulting
 * BaseEntity<IsHaveExpressEntity> is handed to CourseInfoCallback, and the subscriber is created
 * with false as its flag.
 */
package com.zenlazo.yixiaoerguo.course.api;

import com.zenlazo.yixiaoerguo.api5.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.video.moudle.IsHaveExpressEntity;

public class CourseInfoApi {
    public interface CourseInfoCallback { void onResult(BaseEntity<IsHaveExpressEntity> data); }
    public static void getCourseInfo(BaseActivity activity, String dataUrl, CourseInfoCallback cb) {
        // For dataUrl "88" the path is /api/courses/products/88/course/info; the argument is a
        // path segment, not a full URL.
        String url = "/api/courses/products/" + dataUrl + "/course/info";
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .checkExpress(url)
                        .compose(ResultCheckTransformer.<IsHaveExpressEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<IsHaveExpressEntity>>(activity, false) {
                            @Override public void onNext(BaseEntity<IsHaveExpressEntity> q) { cb.onResult(q); }

                        })
        );
    }
}
