/*
 * Fetches three kinds of section playback data: live info, playback info and record info. Each
 * method splices the section string into a path ending in live_info, playback_info or record_info
 * and calls a matching service method. The stream runs through ResultCheckTransformer, and the
 * onNext BaseEntity goes to the method's callback. Live and playback share PlayCallback and
 * PlayEntity, while record data has its own type and callback.
 */
package com.zenlazo.yixiaoerguo.course.api;

import com.zenlazo.yixiaoerguo.api5.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.video.moudle.PlayEntity;
import com.zenlazo.yixiaoerguo.video.moudle.RecordEntity;

public class PlayApi {
    public interface PlayCallback { void onResult(BaseEntity<PlayEntity> play); }
    public interface RecordCallback { void onResult(BaseEntity<RecordEntity> rec); }

    public static void getLiveInfo(BaseActivity activity, String playInfo, PlayCallback cb) {
        // For playInfo "21" the path is /api/courses/sections/21/live_info.
        String url = "/api/courses/sections/" + playInfo + "/live_info";
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class).getPlay(url)
                        .compose(ResultCheckTransformer.<PlayEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<PlayEntity>>(activity, true) {
                            @Override public void onNext(BaseEntity<PlayEntity> play) { cb.onResult(play); }
                        })
        );
    }

    public static void getPlayback(BaseActivity activity, String playback, PlayCallback cb) {
        String url = "/api/courses/sections/" + playback + "/playback_info";
        // This uses the same section prefix as getLiveInfo but ends in playback_info. It is sent
        // through getPlayByUrl rather than getPlay, though the callback type is the same.
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class).getPlayByUrl(url)
                        .compose(ResultCheckTransformer.<PlayEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<PlayEntity>>(activity, true) {
                            @Override public void onNext(BaseEntity<PlayEntity> play) { cb.onResult(play); }
                        })
        );
    }

    public static void getRecordInfo(BaseActivity activity, String getRecord, RecordCallback cb) {
        // For getRecord "21" the path is /api/courses/sections/21/record_info, and the result is a
        // RecordEntity, not a PlayEntity.
        String url = "/api/courses/sections/" + getRecord + "/record_info";
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class).getRecord(url)
                        .compose(ResultCheckTransformer.<RecordEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<RecordEntity>>(activity, true) {
                            @Override public void onNext(BaseEntity<RecordEntity> rec) { cb.onResult(rec); }
                        })
        );
    }
}
