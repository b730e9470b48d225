/*
 * Fetches pop-up and start-up ad data through ApiService and passes each response to a callback
 * supplied by the caller. Both methods get the service from the ApiClient singleton and pass the
 * response through ResultCheckTransformer. Each subscription is registered with the activity
 * through addSubscription. Only onNext is overridden, so a callback runs only when a response
 * arrives. On error, no callback runs and ApiSubscriber's own onError handling applies.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.PopAdEntity;
import com.zenlazo.yixiaoerguo.home.moudle.StartUpAdEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.sign.SignUtil;

import java.util.HashMap;

public class AdApi {

    public interface PopAdCallback {
        void onLoaded(BaseEntity<PopAdEntity> response);
    }

    public interface StartUpAdCallback {
        void onLoaded(BaseEntity<StartUpAdEntity> response);
    }

    /**
     * params is handed unchanged to getPopAds.
     */
    public static void loadPopAd(BaseActivity activity, HashMap params, final PopAdCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class).getPopAds(params)
                        .compose(ResultCheckTransformer.<PopAdEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<PopAdEntity>>(activity, false) {
                            @Override
                            public void onNext(BaseEntity<PopAdEntity> response) {
                                // The response goes to the callback as received, with no null
                                // check here.
                                callback.onLoaded(response);
                            }
                        }));
    }

    /**
     * params is handed unchanged to getStartUpAds, and the response reaches the callback only
     * through onNext.
     */
    public static void loadStartUpAd(BaseActivity activity, HashMap params, final StartUpAdCallback callback) {
        String timestamp = String.valueOf("" + System.currentTimeMillis());
        SignUtil.randomString(6);
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class).getStartUpAds(params)
                        .compose(ResultCheckTransformer.<StartUpAdEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<StartUpAdEntity>>(activity, false) {
                            @Override
                            public void onNext(BaseEntity<StartUpAdEntity> response) {
                                // As in loadPopAd, a failed request never reaches this callback.
                                callback.onLoaded(response);
                            }
                        }));
    }
}
