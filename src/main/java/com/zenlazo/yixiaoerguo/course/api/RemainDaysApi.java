/*
 * Requests the remaining days for a course. The id is spliced into a fixed path, the stream runs
 * through ResultCheckTransformer, and the onNext BaseEntity<RemainDaysEntity> is handed to
 * RemainDaysCallback. The subscriber uses false as its flag, and errors never reach the callback.
 */
package com.zenlazo.yixiaoerguo.course.api;

import com.zenlazo.yixiaoerguo.api5.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.video.moudle.RemainDaysEntity;

public class RemainDaysApi {
    public interface RemainDaysCallback {
        void onResult(BaseEntity<RemainDaysEntity> data);
    }

    public static void getRemainDays(BaseActivity activity, String id, RemainDaysCallback callback) {
        // For id "6" the path is /api/courses/6/days/remain; id is not encoded.
        String url = "/api/courses/" + id + "/days/remain";
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .getRemainDays(url)
                        .compose(ResultCheckTransformer.<RemainDaysEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<RemainDaysEntity>>(activity, false) {
                            @Override public void onNext(BaseEntity<RemainDaysEntity> data) { callback.onResult(data); }
                        })
        );
    }
}
