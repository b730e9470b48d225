/*
 * Fetches course announcements and an announcement count for a screen. Each method builds a
 * service from the ApiClient singleton, pipes the call's stream through ResultCheckTransformer and
 * registers the subscription with the calling BaseActivity. The BaseEntity from onNext goes
 * straight to a one-method callback interface. No state is kept between calls, and the callback is
 * invoked only from onNext, so a failed request never reaches it.
 */
package com.zenlazo.yixiaoerguo.course.api;

import com.zenlazo.yixiaoerguo.api5.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.video.moudle.AnsCountEntity;
import com.zenlazo.yixiaoerguo.video.moudle.AnsEntity;

import java.util.HashMap;

public class AnnouncementApi {

    /**
     * Receives the response exactly as it was emitted to onNext, without unwrapping the envelope.
     */
    public interface AnnouncementCallback { void onResult(BaseEntity<AnsEntity> ans); }
    public interface AnnouncementCountCallback { void onResult(BaseEntity<AnsCountEntity> cnt); }

    public static void getAnnouncements(BaseActivity activity, HashMap data,
                                        AnnouncementCallback callback) {
        // The data map is handed as-is to the service method; nothing is added to it or checked
        // here.
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .getAnnouncements(data)
                        .compose(ResultCheckTransformer.<AnsEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<AnsEntity>>(activity, true) {
                            @Override public void onNext(BaseEntity<AnsEntity> ans) {
                                callback.onResult(ans);
                            }
                        })
        );
    }

    public static void getAnswerCount(BaseActivity activity, String ansCount,
                                      AnnouncementCountCallback callback) {
        // ansCount is inserted as a raw path segment, so "12" gives
        // /api/courses/announcements/12/count. A null value becomes the text null in the path.
        String url = "/api/courses/announcements/" + ansCount + "/count";
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .getAnswerCount(url)
                        .compose(ResultCheckTransformer.<AnsCountEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<AnsCountEntity>>(activity, true) {
                            @Override public void onNext(BaseEntity<AnsCountEntity> cnt) {
                                callback.onResult(cnt);
                            }
                        })
        );
    }
}
