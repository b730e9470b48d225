/*
 * Registers and unregisters this install with the server's push endpoints. registerPush gathers
 * device, app, user and notification data into a map, sends it as a JSON body and ignores the
 * reply. logoutPush calls putUrl with a path keyed by the device code and hands null to its
 * callback on both success and error.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import cn.jpush.android.api.JPushInterface;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.jpush.JPushUtils;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.utils.AppInfoUtil;
import com.zenlazo.yixiaoerguo.utils.IntentUtils;
import com.zenlazo.yixiaoerguo.utils.LogUtils2;
import com.zenlazo.yixiaoerguo.utils.SpUtils;

import java.util.HashMap;

public class PushPresenter {

    /**
     * Log tag for the debug line in registerPush.
     */
    private static String TAG = "PushPresenter";

    public static void registerPush(BaseActivity activity) {
        HashMap<String, Object> map = new HashMap<>();

        String deviceCode = AppInfoUtil.getDeviceCode();
        map.put("udId", deviceCode);
        // The push SDK's device id is only logged; the server receives the registration id from
        // the next line instead.
        LogUtils2.debug(TAG, "deviceId：" + JPushUtils.getDeviceId(activity));
        map.put("registrationId", JPushInterface.getRegistrationID(activity));

        map.put("deviceType", "1");
        map.put("deviceIdentifiers", "");
        // The device code is sent twice, as udId and as deviceToken.
        map.put("deviceToken", AppInfoUtil.getDeviceCode());

        map.put("mobilePhoneBrand", AppInfoUtil.getPhoneBrand());
        map.put("mobilePhoneModels", AppInfoUtil.getPhoneModel());
        map.put("appVersionNumber", AppInfoUtil.getAppVersion());
        String channelName = AppInfoUtil.getChannel(ScApplication.getAppContext());
        map.put("channelName", channelName);
        // userId is read from saved preferences, with an empty string as the fallback when none is
        // stored.
        map.put("userId", SpUtils.get(ScApplication.getAppContext(), "userId", ""));

        // openPush sends whether notifications are enabled for the app when registration runs.
        map.put("openPush", IntentUtils.isNotificationEnabled(ScApplication.getAppContext()));

        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .postInstallPush(RequestBodyFactory.mapJsonBody(map))
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, false) {
                    @Override
                    public void onNext(BaseEntity<Object> body) {
                        // 注册安装推送
                    }
                }));
    }

    /**
     * Receives the completion signal from logoutPush; the argument is always null.
     */
    public interface PushLogoutCallback {
        void onResult(BaseEntity<Object> body);
    }

    public static void logoutPush(BaseActivity activity, PushLogoutCallback callback) {
        String deviceCode = AppInfoUtil.getDeviceCode();
        // With a device code of "abc" the path is /api/pushes/install/logout/abc.
        String url = "/api/pushes/install/logout/" + deviceCode;
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .putUrl(url)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onResult(null);
                    }

                    @Override
                    public void onNext(BaseEntity<Object> body) {
                        // Success also passes null, so the callback learns only that the request
                        // ended, not whether it succeeded.
                        callback.onResult(null);
                    }
                }));
    }
}
