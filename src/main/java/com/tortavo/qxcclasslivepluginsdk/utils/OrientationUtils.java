/*
 * Sets the activity's requested orientation from the system auto-rotate setting and the device's
 * sensor angle. startListener(Context) must be called first: it stores the Context (later cast to
 * Activity), creates the sensor listener and a RotationObserver on the setting, and then runs
 * update(). When auto-rotate is off, update() locks user portrait and stops the sensor; when it is
 * on, it enables the sensor and returns to SCREEN_ORIENTATION_SENSOR. recordCurOriention() saves a
 * lock direction from the last angle, and computerOrientation() clears that lock via free() once
 * the device turns to the other orientation.
 */
package com.tortavo.qxcclasslivepluginsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.Handler;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.tortavo.classcommonlib.log.KLog;

/**
 * @projectName: 直播回放横竖屏切换
 */

public class OrientationUtils {

    /************** 唯一常量 *****************/
    private static final int ORIENTATION_NO = 0;        // 无方向，没有监听多少度
    private static final int ORIENTATION_VER = 1;       // 竖屏
    private static final int ORIENTATION_HOR = 2;       // 横屏

    private OrientationEventListener orientationEventListener;      // 屏幕旋转监听（系统设置开启）
    private int curAngle = 0;                                       // 当前角度
    /**
     * Dead band trimmed from each side of four sectors centred at 90, 180, 270 and 0 degrees; with
     * 20, only 65..115, 155..205, 245..295 and 335..25 count.
     */
    private int degree = 20;                                        // 每个临界点允许移动的范围度
    /**
     * Dead band for getCurOriention; at 0 the sectors touch at 45, 135, 225 and 315, so every
     * angle from 0 to 360 maps to a direction, and only negative input, such as the -1
     * OrientationEventListener sends when the device lies flat, gives ORIENTATION_NO.
     */
    private int degree1 = 0;
    private RotationObserver rotationObserver ;        // 系统设置上显式开启重力开关的监听

    /**
     * Direction locked by recordCurOriention(); ORIENTATION_NO means no lock is pending.
     */
    private int curSetOrientation = ORIENTATION_NO;                 // 用于通知放置当前手机方向


    private Context context;

    /**
     * 是否优先跟随系统
     */
    public boolean isSysOpenOrientation = false ;

    /**
     * 横竖屏切换程序
     * @param context 当前Activity
     */
    public void startListener(Context context){
        // context must be an Activity, because free() and update() cast it.
        this.context = context ;
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one.
        rotationObserver = new RotationObserver(context, new Handler()) ;
        orientationEventListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {     // 直接旋转角度
                curAngle = orientation;
                computerOrientation(orientation);
            }
        };
        rotationObserver.setOnRotationObserverListener(new RotationObserver.OnRotationObserverListener() {
            @Override
            public void onChange(boolean selfChange) {
                KLog.d("OrientationUtils:" + isAutoRotateOn()) ;
                update();
            }
        });
        // 判断是否开启了系统方向  开启时，优先系统
        isSysOpenOrientation = isAutoRotateOn() ;
        // The observer is registered before update() so that later changes to the setting re-run
        // update().
        rotationObserver.startObserver();
        update();

    }

    public void enable(){
        orientationEventListener.enable();
    }

    public void disable(){
        orientationEventListener.disable();
    }

    // 业务中设备是否开启的旋转的系统权限
    protected boolean isAutoRotateOn() {
        // ACCELEROMETER_ROTATION value 1 means auto-rotate is on; a missing value is read as 0
        // (off).
        return (Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
    }

    // 用于判断横竖屏
    public static boolean isVerScreen(Context mContext) {
        // Any configuration other than landscape, including undefined, counts as vertical.
        return (mContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE);
    }

    // 根据角度设定切换的临界点，取消之前的方向锁定，禁用等待的横竖屏
    private void computerOrientation( int angle) {
        curAngle = angle;
        // Example with degree 20: angle 90 lies in 65..115 and is a landscape turn, so a portrait
        // lock is freed; angle 50 is in the dead band and changes nothing.
        if (angle > degree + 45 && angle < 90 + 45 - degree) {
            KLog.d("OrientationUtils ----- 翻横屏" + angle) ;
            if (curSetOrientation == ORIENTATION_VER) {
                free();
            }
        } else if (angle >= degree + 90 + 45 && angle <= 180 + 45 - degree) {
            KLog.d("OrientationUtils ----- 翻竖屏" + angle) ;
            if (curSetOrientation == ORIENTATION_HOR) {
                free();
            }
        } else if (angle > degree + 180 + 45 && angle < 270 + 45 - degree) {
            KLog.d("OrientationUtils ----- 横屏" + angle) ;
            if (curSetOrientation == ORIENTATION_VER) {
                free();
            }
        } else if (angle >= degree + 270 + 45 && angle <= 360 || angle >= 0 && angle <= 45 - degree) {
            KLog.d("OrientationUtils ----- 竖屏" + curAngle) ;
            if (curSetOrientation == ORIENTATION_HOR) {
                free();
            }
        }


    }

    // 翻转等待条件
    private int getCurOriention(int angle) {
        // Example: angle 100 returns ORIENTATION_HOR, and angle 200 returns ORIENTATION_VER.
        if (angle > degree1 + 45 && angle < 90 + 45 - degree1) {
            return ORIENTATION_HOR;
        } else if (angle >= degree1 + 90 + 45 && angle <= 180 + 45 - degree1) {
            return ORIENTATION_VER;
        } else if (angle > degree1 + 180 + 45 && angle < 270 + 45 - degree1) {
            return ORIENTATION_HOR;
        } else if (angle >= degree1 + 270 + 45 && angle <= 360 || angle >= 0 && angle <= 45 - degree1) {
            return ORIENTATION_VER;
        }
        return ORIENTATION_NO;
    }

    // 判断是否禁用系统开启的横竖屏，启用则恢复原来设置
    private void free() {
        // Clearing the lock first means later angles do nothing until recordCurOriention() is
        // called again.
        curSetOrientation = ORIENTATION_NO;     // 表示没有禁用屏幕方向
        // With auto-rotate off, the requested orientation stays as update() set it (user
        // portrait).
        if (isSysOpenOrientation) {
            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);      // 设置默认方向（启动sensor）
        }
    }

    /**
     * 直接保存当前的角度。
     */
    public void recordCurOriention() {
        // Uses the latest sensor angle; before any sensor event curAngle is 0, which maps to
        // vertical.
        curSetOrientation = getCurOriention(curAngle);
    }

    public void update(){
        // The assignment re-reads the setting on every call, so free() sees the current value.
        if(!(isSysOpenOrientation = isAutoRotateOn())){
            disable() ;
            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        }else{
            enable();
            free();
        }

    }

    /**
     * Unregisters the settings observer and stops sensor events; the requested orientation is left
     * unchanged.
     */
    public void release(){
        if(rotationObserver != null){
            rotationObserver.stopObserver();
        }
        disable();
    }
}
