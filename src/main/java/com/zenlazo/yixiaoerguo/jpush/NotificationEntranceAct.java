/*
 * Entrance activity for opened notifications whose message arrives in the launching intent. On
 * creation it reads the message JSON from the intent's data URI, or from the "JMessageExtra" extra
 * when the URI is absent or empty. It parses the "sc" field of n_extras into an entity, logs the
 * message fields with a platform name, and reports the open to JPush. It then routes the entity
 * with the same process-alive and task-stack checks as the push receiver, and finishes itself so
 * it is not left on screen.
 */
package com.zenlazo.yixiaoerguo.jpush;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.home.moudle.CommenEntity;
import com.zenlazo.yixiaoerguo.new_utils.JumpRouter;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.ProcessUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*通知消息接收的入口Act*/
public class NotificationEntranceAct extends AppCompatActivity {
    private static final String TAG = "NotificationEntranceAct";
    
    /**
     * Field names read from the opened-message JSON; rom_type is a numeric channel code that
     * getPlatformName turns into a name.
     */
    private static final String KEY_MSG_ID="msg_id";
    private static final String KEY_ROM_TYPE="rom_type";
    private static final String KEY_N_TITLE="n_title";
    private static final String KEY_N_CONTENT="n_content";
    private static final String KEY_N_EXTRAS="n_extras";
    
    private void handleNotificationOpen(){
        LogUtils.d(TAG,"用户点击打开了通知");
        String dataStr = null;
        // The data URI wins; the "JMessageExtra" extra is read only when the URI is missing or
        // turns into an empty string.
        if (getIntent().getData() != null) {
            dataStr = getIntent().getData().toString();
        }

        if (TextUtils.isEmpty(dataStr) && getIntent().getExtras() != null) {
            dataStr = getIntent().getExtras().getString("JMessageExtra");
        }

        // Starting from an empty entity lets the app still launch when no message is present or
        // any parse step fails.
        CommenEntity entity = JPushUtils.createEmpty();
        LogUtils.d(TAG, "msg content is " + dataStr);
        
        // With no message string, neither parsing nor the open report happens; only the launch
        // below runs.
        if (!TextUtils.isEmpty(dataStr)) {
            try {
                JSONObject jsonOpenMessage = new JSONObject(dataStr);
                String msgId = jsonOpenMessage.optString(KEY_MSG_ID);
                // optInt gives 0 when rom_type is missing or not numeric, and getPlatformName maps
                // 0 to "jpush"; the value is narrowed to a byte for the report call.
                byte romType = (byte) jsonOpenMessage.optInt(KEY_ROM_TYPE);
                
                String nTitle = jsonOpenMessage.optString(KEY_N_TITLE);
                String nContent = jsonOpenMessage.optString(KEY_N_CONTENT);
                String nExtras = jsonOpenMessage.optString(KEY_N_EXTRAS);

                // optString gives an empty string for a missing n_extras, so this can throw; the
                // entity then stays empty and the open report below still runs.
                try {
                    JSONObject extrasObj = new JSONObject(nExtras );
                    String sc = extrasObj.getString("sc");
                    LogUtils.i("测试  sc数据="+sc);
                    entity = JPushUtils.parseEntity(sc);
                } catch (JSONException e) {
                    LogUtils.d(TAG,"parse notification extras error");
                }


                String msgIdText = String.valueOf(msgId);
                String title = String.valueOf(nTitle);
                String content = String.valueOf(nContent);
                String extras = String.valueOf(nExtras);
                String platform = getPlatformName(romType);

                LogUtils.i("测试 通知相关信息="+
                        "msgId:" + msgIdText + "\ntitle:" + title
                                + "\ncontent:" + content
                                + "\nextras:" + extras
                                + "\nplatform:" + platform);
                
                // 上报通知打开事件
                JPushInterface.reportNotificationOpened(this, msgId, romType,dataStr);
            } catch (JSONException e) {
                // When the message string is not a JSON object, the open is not reported and the
                // entity stays empty.
                LogUtils.d(TAG,"parse notification error");
            }
        }
        
       
        // finish runs after the launch on every path, so this activity does not stay in the back
        // stack after handling a notification.
        launchAppWithEntity(this,entity);
    
        finish();
    }
    
    
    
    /**
     * 检查指定Activity是否在任务栈中
     */
    private boolean isActivityInTaskStack(Class<?> activityClass) {
        // Same check as in the push receiver, but resolved and queried through this activity's own
        // context.
        Intent intent = new Intent(this, activityClass);
        ComponentName cn = intent.resolveActivity(getPackageManager());
        if (cn != null) {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfos) {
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
            if(isActivityInTaskStack(MainActivity.class)){
                LogUtils.d("测试", "MainActivity在任务栈中");
                JumpRouter.dispatchJump(context, entity,"PUSH推送");
            }else{
                LogUtils.d("测试", "MainActivity不在任务栈中");
                // Differs from the receiver: an explicit MainActivity intent is started from this
                // activity with no extra flags, which an activity context allows.
                Intent intent = new Intent(context, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("jpushNotifyExtras", entity);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            LogUtils.d("测试", "the app process is dead");
            // With the process dead, the launcher intent needs NEW_TASK as in the receiver, and it
            // carries the entity under the same "jpushNotifyExtras" key.
            Intent launchIntent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Bundle bundle = new Bundle();
            bundle.putSerializable("jpushNotifyExtras", entity);
            launchIntent.putExtras(bundle);
            context.startActivity(launchIntent);
        }
    }
    
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_notification_entrance);
        // Handling runs only from onCreate, so an intent is processed when a fresh instance of
        // this activity is created.
        handleNotificationOpen();
    }
    
    /**
     * Maps the rom_type code to a channel name: for example, 2 gives "huawei" and 8 gives "fcm",
     * while 0, 7 and any other unlisted code keep "jpush".
     */
    private String getPlatformName(byte platform) {
        String androidReceiver = "jpush";
        switch (platform){
            case 1:
                androidReceiver = "xiaomi";
                break;
            case 2:
                androidReceiver = "huawei";
                break;
            case 3:
                androidReceiver = "meizu";
                break;
            case 8:
                androidReceiver = "fcm";
                break;
    
            case 4:
                androidReceiver = "oppo";
                break;
            case 6:
                androidReceiver = "asus";
                break;
    
            case 5:
                androidReceiver = "vivo";
                break;
            default:
                break;
        }
        return androidReceiver;
    }
}
