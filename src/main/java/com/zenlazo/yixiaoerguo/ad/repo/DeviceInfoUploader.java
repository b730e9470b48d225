/*
 * Reports this device's platform, device code, app version, phone brand and install channel to the
 * server as a JSON body built from a map. Nothing is returned to the caller: the success handler
 * does nothing, and only the subscription is registered on the activity so it follows the
 * activity's subscription handling.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.utils.AppInfoUtil;

import java.util.HashMap;

public class DeviceInfoUploader {

    public static void uploadDeviceInfo(BaseActivity activity) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("system", "android");
        map.put("deviceCode", AppInfoUtil.getDeviceCode());
        map.put("appVersion", AppInfoUtil.getAppVersion());
        map.put("phoneBrand", AppInfoUtil.getPhoneBrand());

        // The channel is read through the application context, not through the activity passed in.
        String channel = AppInfoUtil.getChannel(ScApplication.getAppContext());
        map.put("installChannel", channel);

        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .postDeviceInfo(RequestBodyFactory.mapJsonBody(map))
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, false) {
                    // Only onNext is overridden, so failures fall to the base subscriber's default
                    // handling.
                    @Override
                    public void onNext(BaseEntity<Object> body) {
                        // 设备信息上传成功
                    }
                }));
    }
}
