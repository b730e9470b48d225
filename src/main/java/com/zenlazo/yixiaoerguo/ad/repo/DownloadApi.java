/*
 * Fetches download information for one course section and passes it on when the request succeeds.
 * It uses the ApiService from the api5 package, unlike the other loaders here.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.api5.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.DownloadInfoEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

public class DownloadApi {

    public interface DownloadCallback {
        void onLoaded(BaseEntity<DownloadInfoEntity> response);
    }

    /**
     * productId fills the path: 42 gives /api/courses/sections/42/playback_info/download. Only
     * onNext is overridden, so a failure never reaches the callback.
     */
    public static void loadDownloadInfo(BaseActivity activity, String productId, final DownloadCallback callback) {
        String url = "/api/courses/sections/" + productId + "/playback_info/download";
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class).getDownloadInfo(url)
                        .compose(ResultCheckTransformer.<DownloadInfoEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<DownloadInfoEntity>>(activity, true) {
                            @Override
                            public void onNext(BaseEntity<DownloadInfoEntity> response) {
                                callback.onLoaded(response);
                            }
                        }));
    }
}
