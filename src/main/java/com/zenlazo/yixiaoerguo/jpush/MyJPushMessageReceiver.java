/*
 * Handles JPush SDK callbacks, acting on two of them and logging most of the others. When a
 * notification is opened, the "sc" string in its extras is parsed into an entity, or an empty
 * entity if the extras cannot be parsed. launchAppWithEntity then either routes that entity inside
 * the running app through JumpRouter or starts the launcher activity with the entity attached.
 * Custom messages are parsed the same way, but only an unread-number entity triggers an unread
 * count lookup, which is posted as an UnreadNumberEvent. Alias, tag, check-tag and mobile-number
 * results go to the PushManager singleton and then to the base receiver.
 */
package com.zenlazo.yixiaoerguo.jpush;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.di.CommonAction2Kt;
import com.zenlazo.yixiaoerguo.event.UnreadNumberEvent;
import com.zenlazo.yixiaoerguo.home.moudle.CommenEntity;
import com.zenlazo.yixiaoerguo.new_enum.WebOrder;
import com.zenlazo.yixiaoerguo.new_utils.JumpRouter;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.ProcessUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "MyJPushMessageReceiver";

    /*
     * 处理未读数类型的实体
     * */
    private void handleUnreadCountEntity(CommenEntity entity) {

        String jumpType = entity.getJumpType();
        // The jump type is compared against the unread-number order string, so any other jump
        // type, including null, leaves this method with no effect.
        if (WebOrder.UNREAD_NUMBER.getOrder().equals(jumpType)) {
            // The count comes back through this callback rather than as a return value; each count
            // delivered is wrapped in a new event and posted.
            CommonAction2Kt.checkNotificationUnread(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    UnreadNumberEvent unreadNumberEvent = new UnreadNumberEvent();
                    unreadNumberEvent.setNumber(integer);
                    LogUtils.i("发布消息未读数事件");
                    unreadNumberEvent.post();
                    return null;
                }
            });
        }
    }

    /**
     * 通知消息被点击后的回调 - 实现跳转和处理
     *
     * @param context               上下文
     * @param notificationMessage   通知消息详情
     **/
    private void handleNotificationOpened(Context context, NotificationMessage notificationMessage) {
        CommenEntity entity;
        // The extras are expected to be a JSON object whose "sc" field holds the entity payload; a
        // string that is not a JSON object, or one with no "sc" key, raises JSONException.
        String notificationExtras = notificationMessage.notificationExtras;
        try {
            JSONObject notificationExtrasObj = new JSONObject(notificationExtras);
            String sc = notificationExtrasObj.getString("sc");
            LogUtils.i("通知消息--sc数据="+sc);
            entity = JPushUtils.parseEntity(sc);
        } catch (JSONException e) {
            e.printStackTrace();
            // Falling back to an empty entity means a tap on any notification still opens the app,
            // even when its extras cannot be parsed.
            entity = JPushUtils.createEmpty();
        }

        launchAppWithEntity(context, entity);
    }

    /**
     * 检查指定Activity是否在任务栈中
     */
    private boolean isActivityInTaskStack(Context context, Class<?> activityClass) {
        // The class is first resolved to a component of this package; if nothing resolves, the
        // task scan is skipped and the result is false.
        Intent intent = new Intent(context, activityClass);
        ComponentName cn = intent.resolveActivity(context.getPackageManager());
        if (cn != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // At most ten running tasks are examined, and on current Android versions this list
            // covers only the caller's own tasks.
            List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfos) {
                // A match needs MainActivity to be the base of a task; sitting somewhere above the
                // base does not count.
                if (taskInfo.baseActivity.equals(cn)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 根据实体和app状态启动或跳转
     */
    private void launchAppWithEntity(Context context, CommenEntity entity) {
        // 判断app进程是否存活
        if (ProcessUtils.isProcessAlive(context, context.getPackageName())) {
            LogUtils.d("测试", "the app process is alive");
            // With MainActivity already at the base of a task, the entity is routed in place with
            // the source label "PUSH推送" and the app is not relaunched.
            if(isActivityInTaskStack(context, MainActivity.class)){
                LogUtils.d("测试", "MainActivity在任务栈中");
                JumpRouter.dispatchJump(context,entity,"PUSH推送");
            }else{
                LogUtils.d("测试", "MainActivity不在任务栈中");
                Intent launchIntent = context.getPackageManager()
                        .getLaunchIntentForPackage(context.getPackageName());
                // NEW_TASK is required to start an activity from the receiver's context, which is
                // not an activity; RESET_TASK_IF_NEEDED asks the system to reset an existing task
                // when it brings that task forward.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                Bundle bundle = new Bundle();
                // The entity travels as a serializable extra under "jpushNotifyExtras"; the
                // dead-process branch below uses the same key and the same flags.
                bundle.putSerializable("jpushNotifyExtras", entity);
                launchIntent.putExtras(bundle);
                context.startActivity(launchIntent);
            }
        } else {
            // A dead process gets the same launcher intent as the case where MainActivity is not
            // in the task stack; only the log line differs.
            LogUtils.d("测试", "the app process is dead");
            Intent launchIntent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Bundle bundle = new Bundle();
            bundle.putSerializable("jpushNotifyExtras", entity);
            launchIntent.putExtras(bundle);
            context.startActivity(launchIntent);
        }
    }

    /**
     * 自定义消息的处理
     */
    private void handleCustomMessage(Context context, CustomMessage message) {
        String title = message.title;
        String msg_content = message.message;
        String extra = message.extra;
        LogUtils.i("接收到极光自定义消息-附加字段extras=" + extra);

        // Unlike a notification tap, a parse failure here leaves entity null, so the message is
        // dropped instead of falling back to an empty entity.
        CommenEntity entity = null;

        try {
            JSONObject extrasObj = new JSONObject(extra);
            String sc = extrasObj.getString("sc");
            LogUtils.i("自定义消息--sc数据="+sc);
            entity = JPushUtils.parseEntity(sc);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (entity != null) {
            handleUnreadCountEntity(entity);
        }
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The operation result is passed to PushManager before the base receiver sees it; the tag,
        // check-tag and mobile-number callbacks follow the same order.
        PushManager.getInstance().handleAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushManager.getInstance().handleCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtils.d(TAG, "--交互事件回调--" + "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        LogUtils.d(TAG, "--长连接状态回调--" + "[onConnected] " + b);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtils.v(TAG + "--收到自定义消息回调-->" + "[onMessage] " + customMessage);
        // Every custom message goes through handleCustomMessage, while the arrived and dismissed
        // notification callbacks only log.
        handleCustomMessage(context, customMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushManager.getInstance().handleMobileNumberResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtils.i( "MyJPushMessageReceiver" + "-->[onMultiActionClicked] 用户点击了通知栏自定义的按钮");
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean b, int i) {
        super.onNotificationSettingsCheck(context, b, i);
        Log.e(TAG, "--通知开关的回调--[onNotificationSettingsCheck] isOn:" + b + ",source:" + i);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtils.i(TAG + "--收到通知回调-->" + "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        LogUtils.i(TAG + "--清除通知回调-->" + "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtils.i(TAG + "--点击通知回调-->" + "[onNotifyMessageOpened] " + notificationMessage);
        handleNotificationOpened(context, notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        LogUtils.d(TAG, "--注册成功回调--" + "[onRegister] " + s);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushManager.getInstance().handleTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

}
