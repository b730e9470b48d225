/*
 * Launches the plugin's live-class screens from a host Activity. Each launcher packs a
 * QXCClassParams into the Intent extras under QXCClassParams.SERIAL_KEY, sometimes with an extra
 * int or flag that picks a mode in the target screen. It then starts that screen with
 * startActivityForResult using the shared requestCode. All launchers except startMutiScreen return
 * early when context is null, and every method returns 0 whether or not it started anything, so
 * the return value carries no status. The context passed in must be an Activity, because each
 * launcher casts it to one.
 */
package com.tortavo.qxcclasslivepluginsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tortavo.qxcclasslivepluginsdk.mutiscreen.CameraLiveActivity;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.MutiScreenConfirmActivity;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.WhiteBorderLiveActivity;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.chat.ChatLiveActivity;

public class QXCClassEntryHelper {

    public static final String TAG = "qxc-log EntryHelper";

    /**
     * Every launcher below uses this code, so the host sees this value in onActivityResult when a
     * class screen finishes. It is static and mutable, so assigning it changes the code for all
     * later launches from any caller.
     */
    public static int requestCode = 10001;


    public static int startCameraClass(Context context, QXCClassParams params, boolean isFront) {
        if (context == null) {
            return 0;
        }
        Log.d(TAG, "startCameraClass");
        Intent intent = new Intent(context, CameraLiveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(QXCClassParams.SERIAL_KEY, params);
        // The boolean is boxed and stored as a Serializable under "isFrontCamera", so the camera
        // screen must read it back with that same key.
        bundle.putSerializable("isFrontCamera", isFront);
        intent.putExtras(bundle);

        // startActivityForResult exists only on Activity, so a non-Activity context such as the
        // application context makes this cast throw ClassCastException.
        Activity activity = (Activity) context;

        activity.startActivityForResult(intent, requestCode);
        return 0;
    }

    public static int startChatClass(Context context, QXCClassParams params) {
        if (context == null) {
            return 0;
        }
        Log.d(TAG, "startChatClass");
        Intent intent = new Intent(context, ChatLiveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(QXCClassParams.SERIAL_KEY, params);
        intent.putExtras(bundle);

        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, requestCode);
        return 0;
    }


    public static int startMergeStuLiveClass(Context context, QXCClassParams params) {
        if (context == null) {
            return 0;
        }
        Log.d(TAG, "startStuLiveClass");
        Intent intent = new Intent(context, SmallMergeClassActivity.class);
        Bundle bundle = new Bundle();
        // userType 0 here and 1 in startMergeTeaLiveClass is the only difference between the two
        // merge launchers; both open SmallMergeClassActivity.
        bundle.putInt("userType", 0);
        bundle.putSerializable(QXCClassParams.SERIAL_KEY, params);
        intent.putExtras(bundle);

        Activity activity = (Activity) context;

        activity.startActivityForResult(intent, requestCode);
        return 0;
    }
    public static int startMergeTeaLiveClass(Context context, QXCClassParams params) {
        if (context == null) {
            return 0;
        }
        Log.d(TAG, "startMergeTeaLiveClass");
        Intent intent = new Intent(context, SmallMergeClassActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("userType", 1);
        bundle.putSerializable(QXCClassParams.SERIAL_KEY, params);
        intent.putExtras(bundle);

        Activity activity = (Activity) context;

        activity.startActivityForResult(intent, requestCode);
        return 0;
    }


    public static int startMutiScreen(Context context, QXCClassParams params) {

        // Unlike the other launchers, this one has no null check on context and builds no Intent.
        // It reads token and name straight from params, so params must not be null, and the
        // confirm screen decides what happens next.
        MutiScreenConfirmActivity.show(context, params.getToken(), params.getName());

        return 0;
    }




    public static int startQianXueStuBigLiveClass(Context context, QXCClassParams params) {
        if (context == null) {
            return 0;
        }
        Log.d(TAG, "startStuBigLiveClass");
        Intent intent = new Intent(context, StuBigLiveRotateMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(QXCClassParams.SERIAL_KEY, params);
        // screentype is fixed at 0 whatever params holds. startStuBigLiveClass instead forwards
        // params.getScreenOrientType(), which is 2 for params built with defaults, so the same
        // activity opens with screentype 2 there.
        bundle.putInt("screentype", 0);
        intent.putExtras(bundle);

        Activity activity = (Activity) context;

        activity.startActivityForResult(intent, requestCode);
        return 0;
    }
    public static int startStuBigLiveClass(Context context, QXCClassParams params) {
        if (context == null) {
            return 0;
        }
        Log.d(TAG, "startStuBigLiveClass");
        Intent intent = new Intent(context, StuBigLiveRotateMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(QXCClassParams.SERIAL_KEY, params);
        bundle.putInt("screentype", params.getScreenOrientType());
        intent.putExtras(bundle);

        Activity activity = (Activity) context;

        activity.startActivityForResult(intent, requestCode);
        return 0;
    }

    public static int startStuLiveClass(Context context, QXCClassParams params) {
        if (context == null) {
            return 0;
        }
        Log.d(TAG, "startStuLiveClass");
        Intent intent = new Intent(context, StuClassMainActivity.class);
        Bundle bundle = new Bundle();
        // This uses the same userType key as the merge launchers. startTeaLiveClass puts 1 under
        // it but targets TeaClassMainActivity, a different activity.
        bundle.putInt("userType", 0);
        bundle.putSerializable(QXCClassParams.SERIAL_KEY, params);
        intent.putExtras(bundle);

        Activity activity = (Activity) context;

        activity.startActivityForResult(intent, requestCode);
        return 0;
    }

    public static int startTeaBigLiveClass(Context context, QXCClassParams params) {
        if (context == null) {
            return 0;
        }
        Log.d(TAG, "startTeaBigLiveClass");
        Intent intent = new Intent(context, TeaBigLiveMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(QXCClassParams.SERIAL_KEY, params);
        // The teacher big-class screen gets no userType or screentype extra; only the params
        // travel.
        intent.putExtras(bundle);

        Activity activity = (Activity) context;

        activity.startActivityForResult(intent, requestCode);
        return 0;
    }


    public static int startTeaLiveClass(Context context, QXCClassParams params) {
        if (context == null) {
            return 0;
        }
        Log.d(TAG, "startTeaLiveClass");
        Intent intent = new Intent(context, TeaClassMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("userType", 1);
        bundle.putSerializable(QXCClassParams.SERIAL_KEY, params);
        intent.putExtras(bundle);

        Activity activity = (Activity) context;

        activity.startActivityForResult(intent, requestCode);
        return 0;
    }

    public static int startWBClass(Context context,  QXCClassParams params) {
        if (context == null) {
            return 0;
        }
        Log.d(TAG, "startWBClass");
        Intent intent = new Intent(context, WhiteBorderLiveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(QXCClassParams.SERIAL_KEY, params);
        intent.putExtras(bundle);

        Activity activity = (Activity) context;

        activity.startActivityForResult(intent, requestCode);
        return 0;
    }



}
