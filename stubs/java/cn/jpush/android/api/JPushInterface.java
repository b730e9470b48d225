// Stand-in for the JPush push SDK's entry point, written from the app's calls. Push needs JPush's
// servers, which this program does not reach: the device never registers (empty registration id),
// and badge and open reports, alias and tag changes go nowhere. What the push service does on the
// device when a push comes is kept as two calls (notificationOpened, messageArrived): they hand the
// push to the app's receiver that the manifest names, as a broadcast, as the service does.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** The user taps a notification whose extras (JSON) the push carried. */
    public static void notificationOpened(Context context, String extras) {
        deliver(context, ACTION_NOTIFICATION_OPENED, null, null, extras);
    }

    /** A custom (in-app) message arrives, with its extra fields (JSON). */
    public static void messageArrived(Context context, String title, String message, String extra) {
        deliver(context, ACTION_MESSAGE_RECEIVED, title, message, extra);
    }

    private static void deliver(Context context, String action, String title, String message, String extra) {
        ActivityInfo[] receivers;
        try {
            receivers = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        for (ActivityInfo receiver : receivers == null ? new ActivityInfo[0] : receivers) {
            try {
                if (!JPushMessageReceiver.class.isAssignableFrom(Class.forName(receiver.name))) continue;
            } catch (ClassNotFoundException e) {
                continue;
            }
            context.sendBroadcast(new Intent(action).setClassName(context, receiver.name)
                    .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_MESSAGE, message).putExtra(EXTRA_EXTRA, extra));
        }
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setBadgeNumber(Context context, int number) {
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK, String data) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void cleanTags(Context context, int sequence) {
    }
}
