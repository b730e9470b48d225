/*
 * Requests a share link from the server using a caller-built query map and hands the parsed
 * ShareLinkEntity response to a callback. The subscription is registered on the activity.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ShareLinkEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class ShareLinkPresenter {

    public interface ShareLinkCallback {
        void onResult(BaseEntity<ShareLinkEntity> body);
    }

    /**
     * The map goes unchecked to getShareLink. The callback runs only from onNext, so errors
     * produce no call and callers waiting for a link should not block on it.
     */
    public static void requestShareLink(BaseActivity activity, HashMap hashMap, ShareLinkCallback callback) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getShareLink(hashMap)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<ShareLinkEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<ShareLinkEntity> body) {
                        callback.onResult(body);
                    }
                }));
    }
}
