/*
 * Loads the hot-search list and records which hot search the user picked, both through the API
 * service with subscriptions registered on the given activity. loadHots returns the parsed body to
 * a callback. selectHot posts to a path built from the id and ignores the response.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.HotsEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

public class HotsPresenter {

    public interface HotsCallback {
        void onResult(BaseEntity<HotsEntity.HotEntity> body);
    }

    public static void loadHots(BaseActivity activity, HotsCallback callback) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getHotSearches()
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<HotsEntity.HotEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<HotsEntity.HotEntity> body) {
                        // Only success reaches the callback; on error it is never called, so
                        // callers should not wait on it.
                        callback.onResult(body);
                    }
                }));
    }

    public static void selectHot(BaseActivity activity, String hotId) {
        // For hotId "7" the path is /api/searches/hots/7/select, sent through postDynamicUrl.
        String url = "/api/searches/hots/" + hotId + "/select";
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .postDynamicUrl(url)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, false) {
                    @Override
                    public void onNext(BaseEntity<Object> body) {
                        // 热门搜索记录成功
                    }
                }));
    }
}
