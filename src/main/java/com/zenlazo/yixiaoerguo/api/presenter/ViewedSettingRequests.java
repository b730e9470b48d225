/*
 * Reads card-pop settings from two endpoints and reports a card pop by its sign.
 * loadViewedSettings and fetchViewedSettings share ViewedSettingCallback but call different
 * methods: getUnviewedCardSetting with true and getCardPopSetting with false as the ApiSubscriber
 * argument. popCard posts an empty body to a path ending in the sign and reports nothing back.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ViewedSettingEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import rx.Subscription;

public class ViewedSettingRequests {

    public interface ViewedSettingCallback {
        void onResult(BaseEntity<ViewedSettingEntity> result);
    }

    public static void loadViewedSettings(BaseActivity activity, ViewedSettingCallback callback) {
        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);

        Subscription subscription = apiService.getUnviewedCardSetting()
                .compose(ResultCheckTransformer.<ViewedSettingEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<ViewedSettingEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<ViewedSettingEntity> result) {
                        callback.onResult(result);
                    }
                });
        activity.addSubscription(subscription);
    }

    /**
     * Has no callback: the result is checked but onNext ignores it, so callers get no result.
     */
    public static void popCard(BaseActivity activity, String sign) {
        // sign becomes the last path segment, so sign "s1" gives "/api/privileges/card/pop/s1".
        String path = "/api/privileges/card/pop/" + sign;

        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        // The body comes from emptyJsonBody rather than a parameter map, since no parameters are
        // sent.
        Subscription subscription = apiService.postUrlWithBody(path, RequestBodyFactory.emptyJsonBody())
                .compose(ResultCheckTransformer.<Object>create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<Object> result) {

                    }
                });
        activity.addSubscription(subscription);
    }

    /**
     * Delivers to the same callback type as loadViewedSettings, so one callback implementation can
     * serve both calls.
     */
    public static void fetchViewedSettings(BaseActivity activity, ViewedSettingCallback callback) {
        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);

        Subscription subscription = apiService.getCardPopSetting()
                .compose(ResultCheckTransformer.<ViewedSettingEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<ViewedSettingEntity>>(activity,false) {
                    @Override
                    public void onNext(BaseEntity<ViewedSettingEntity> result) {
                        callback.onResult(result);
                    }
                });
        activity.addSubscription(subscription);

    }
}
