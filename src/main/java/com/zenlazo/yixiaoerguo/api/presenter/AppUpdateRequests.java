/*
 * Asks the server for version information for the Android client and hands the checked UpdataBean
 * wrapper to a callback. The body is always the single pair system=android, so callers pass no
 * parameters.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.update.moudle.UpdataBean;

import java.util.HashMap;

import rx.Subscription;

public class AppUpdateRequests {

    public interface UpdateCallback {
        void onResult(BaseEntity<UpdataBean> result);
    }

    public static void checkUpdate(BaseActivity activity, UpdateCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("system", "android");

        Subscription subscription = ApiClient.getInstance().createService(ApiService.class).checkVersion(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<UpdataBean>create())
                .subscribe(new ApiSubscriber<BaseEntity<UpdataBean>>(activity, false) {
                    @Override
                    public void onNext(BaseEntity<UpdataBean> result) {
                        callback.onResult(result);
                    }
                });

        activity.addSubscription(subscription);
    }

}
