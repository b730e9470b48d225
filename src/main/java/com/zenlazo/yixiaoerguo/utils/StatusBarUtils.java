/*
 * Adjusts an Activity window's status bar: transparency, background color and dark icons.
 * setStatusBarLightMode is the combined path and first makes the bar transparent. When dark icons
 * are asked for, it uses the API 23 light-status-bar flag, else a vendor window flag set by
 * reflection when RomUtils recognizes the system, else a light gray bar color. The reflection
 * helpers print and swallow their exceptions, so on a system without the expected fields the
 * window is left unchanged.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * Marks int parameters meant to take the MODE_ constants; with source retention and no value
     * list, the compiler does not restrict them.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface StatusBarMode {}

    /**
     * 设置 MIUI状态栏在 6.0 之前, 黑色模式
     */
    public static final int MODE_MIUI = 0;
    /**
     * 设置 魅族状态栏 黑色
     */
    public static final int MODE_FLYME = 1;
    /**
     * 设置 6.0 黑色
     */
    public static final int MODE_ANDROID_M = 3;
    /**
     * 重置状态栏颜色
     */
    public static void resetStatusBar(Activity activity){
        Window window = activity.getWindow();
        // Clearing the translucent flag and setting visibility to 0 drops the layout and
        // light-icon flags the other methods set; a bar color set earlier stays.
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(0);
    }
    /**
     * 获得状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        // The framework dimension is looked up by name; when it is absent the id is 0 and the
        // method returns 0.
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     *  设置 6.0 状态栏图标 黑色
     */
    public static void setLightStatusBarM(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // This replaces the whole visibility value, so LAYOUT_STABLE set by
            // setTransparentStatusBar is cleared. Below API 23 nothing happens.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Flyme 设置 状态栏图标 黑色
     */
    public static void setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Both names are read by reflection from the platform LayoutParams. Where they do not
            // exist, getDeclaredField throws and the catch leaves the window as it was.
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Only the one bit is set or cleared and the rest of the flag word is kept;
            // setAttributes must be called for the changed params to apply.
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 透明状态栏，isClarity 为 true 时状态栏图标设为黑色
     */
    public static void setStatusBarLightMode(Activity activity, boolean isClarity) {
        setTransparentStatusBar(activity);
        // With isClarity false, only the transparency is applied and the icon color is not
        // touched.
        if (isClarity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setDarkIconByMode(activity, MODE_ANDROID_M);
            } else if (RomUtils.isMiui()) {
                setDarkIconByMode(activity, MODE_MIUI);
            } else if (RomUtils.isFlyme()) {
                setDarkIconByMode(activity, MODE_FLYME);
            } else {
                setStatusBarColor2(activity, Color.LTGRAY);
            }
        }
    }

    /**
     * 设置 miui 状态栏图标黑色
     */
    public static void setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            Class<?> clazz = activity.getWindow().getClass();
            @SuppressLint("PrivateApi") Class<?> layoutParams =
                    Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the argument to getInt is ignored. The two invoke calls
            // differ only in the first value: passing the flag itself turns dark mode on, and 0
            // clears it.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStatusBarColor2(Activity activity, int statusColor) {
        // On API 21+ the color shows only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, as
        // setTransparentStatusBar does. On API 19-20 a tint view from StatusBarTintManager is
        // drawn behind the translucent bar, and below that nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(statusColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTransparentStatusBar(activity);
            StatusBarTintManager tintManager = new StatusBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(statusColor);
        }
    }

    public static void setDarkIconByMode(Activity activity, @StatusBarMode int mode) {
        // A mode outside the three constants matches no case and does nothing.
        switch (mode) {
            case MODE_MIUI:
                setMiuiStatusBarDarkMode(activity, true);
                break;
            case MODE_FLYME:
                setMeizuStatusBarDarkIcon(activity, true);
                break;
            case MODE_ANDROID_M:
                setLightStatusBarM(activity);
                break;
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // On API 21+ the translucent flag is cleared so the plain color applies, content is laid
        // out under the bar with stable insets, and the bar color is made transparent. API 19-20
        // only get the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


}
