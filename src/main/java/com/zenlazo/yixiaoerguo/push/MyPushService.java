/*
 * When the service starts, it initialises HeytapPushManager and, if push is supported, schedules
 * RegisterChecker to run after one second. RegisterChecker polls every two seconds until a
 * registration ID exists and then requests notification permission. The Handler is static so that
 * the static nested RegisterChecker can re-post itself, and onDestroy removes every pending
 * callback on it.
 */
package com.zenlazo.yixiaoerguo.push;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.igexin.sdk.PushService;

public class MyPushService extends PushService {

    private static Handler handler = new Handler();
    private Runnable registerChecker = new RegisterChecker();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        HeytapPushManager.init(getApplicationContext(), false);
        if (HeytapPushManager.isSupportPush()) {
            // Removing the checker first keeps repeated start commands from running several
            // polling chains at once.
            handler.removeCallbacks(registerChecker);
            handler.postDelayed(registerChecker, 1000);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    //轮询直到拿到注册ID，再申请通知权限
    protected static class RegisterChecker implements Runnable {

        @Override
        public void run() {
            if (TextUtils.isEmpty(HeytapPushManager.getRegisterID())) {
                handler.postDelayed(this, 2000);
            } else {
                HeytapPushManager.requestNotificationPermission();
            }
        }
    }
}
