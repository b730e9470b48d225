/*
 * Loads the chapter list of one course. The id is spliced into the request path, the stream goes
 * through ResultCheckTransformer, and the BaseEntity from onNext is passed to ChapterCallback; the
 * activity holds the subscription.
 */
package com.zenlazo.yixiaoerguo.course.api;

import com.zenlazo.yixiaoerguo.api5.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.ChaptersEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

public class ChapterApi {
    public interface ChapterCallback { void onResult(BaseEntity<ChaptersEntity> data); }

    public static void getChapters(BaseActivity activity, String id, ChapterCallback cb) {
        // For id "5" the path is /api/courses/5/chapters; no encoding is applied to id.
        String url = "/api/courses/" + id + "/chapters";

        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .getChapters(url)
                        .compose(ResultCheckTransformer.<ChaptersEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<ChaptersEntity>>(activity, true) {
                            @Override public void onNext(BaseEntity<ChaptersEntity> data) { cb.onResult(data); }

                        })
        );
    }
}
