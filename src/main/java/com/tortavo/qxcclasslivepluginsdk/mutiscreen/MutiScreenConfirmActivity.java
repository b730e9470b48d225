/*
 * Parses a '|'-separated token passed in by show and asks the MutiRoomServer instance to connect
 * to a room with it, then waits on the EventBus for the outcome. Room title and audio/video flags
 * arrive as separate events and are cached in fields, so they are forwarded only if they land
 * before the connect result. A zero result opens MutiScreenSelectActivity with the cached values,
 * and every other result releases the connection; either way this screen closes. The back arrow
 * and a stop-authorize event also release the connection and close the screen.
 */
package com.tortavo.qxcclasslivepluginsdk.mutiscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.base.activity.BaseActivity;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.ConnectResultEvent;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.RoomInfoEvent;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.StopAuthorizeEvent;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.UserAudioVideoNotifyEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MutiScreenConfirmActivity extends BaseActivity {
    /**
     * Indexes of the fields in the '|'-separated token; only KEY_USERID is read in this class.
     */
    private static final int KEY_KEY = 0;
    private static final int KEY_GROUPID = 1;
    private static final int KEY_TS = 2;
    private static final int KEY_USERID = 3;
    private static final int KEY_LIVEID = 4;
    private static final int KEY_CHANNEL = 5;
    private AppCompatButton textBtn;
    private AppCompatImageView backImageView;

    private String token;

    private String title;

    private String name;

    private String type;

    private int video;

    private int audio;

    public static final String TAG = "qxc-log muti";

    /**
     * Both values travel as intent extras and are read back in initView under the keys "name" and
     * "token".
     */
    public static void show(Context context, String token, String studentName) {
        Intent intent = new Intent(context, MutiScreenConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", studentName);
        bundle.putString("token", token);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_muti_acreen_confirm;
    }

    @Override
    protected void initData() {
        // Uses the token and name set in initView, so that must have run first. A null user id
        // means a missing or blank token or fewer than four fields, and then no connection is
        // attempted.
        String userId = getValueByToken(token, KEY_USERID);
        if (userId == null) {
            showToast("进入直播参数错误，token=" + token);
            return;
        }
        Long tchUid = 0L;
        // A non-numeric user id is only logged; tchUid stays 0 and the connect still goes ahead.
        try {
            tchUid = Long.parseLong(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MutiRoomServer.getInstance().connectRoom(name, tchUid, token);



    }

    /**
     * Returns the field at position key, or null for a null or blank token or too few fields. For
     * "k|g|t|42|x" and KEY_USERID it returns "42". String.split drops trailing empty fields, so
     * "k|g|t|" yields three values and null for index 3.
     */
    private static String getValueByToken(String token, int key) {
        if (token == null || token.trim().equals("")) {
            return null;
        }
        String[] values = token.split("\\|");
        if (values.length <= key) {
            return null;
        }
        return values[key];
    }


    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        name = bundle.getString("name");
        token = bundle.getString("token");
        textBtn = findViewById(R.id.text_btn);
        backImageView = findViewById(R.id.back_arrow);
        initEvent();
        Log.d(TAG, "MutiScreenConfirmActivity token=" + token);
    }


    private void initEvent() {



        // Registered here and unregistered in onDestroy; the subscriber methods below only fire
        // while registered.
        EventBus.getDefault().register(this);

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                MutiScreenConfirmActivity.this.release();
                finish();
            }
        });

    }


    private void release() {
        if (MutiRoomServer.getInstance().classProtoConnect != null) {
            MutiRoomServer.getInstance().classProtoConnect.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StopAuthorizeEvent(StopAuthorizeEvent studentInviteEvent) {
        showToast("终止授权");
        releaseConnect();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomInfoEvent(RoomInfoEvent roomInfoEvent) {
        title = roomInfoEvent.getTitle();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserAudioVideoNotifyEvent(UserAudioVideoNotifyEvent userAudioVideoNotifyEvent) {
        KLog.d("MutiScreenConfirmActivity UserAudioVideoNotifyEvent:" + userAudioVideoNotifyEvent.getAudio() + " " + userAudioVideoNotifyEvent.getVideo());
        // Kept until a successful connect result forwards them; both stay 0 if this event never
        // arrives.
        video = userAudioVideoNotifyEvent.getVideo();
        audio = userAudioVideoNotifyEvent.getAudio();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ConnectResultEvent(ConnectResultEvent connectResultEvent) {
        KLog.d("MutiScreenConfirmActivity ConnectResultEvent:" + connectResultEvent.getResult() + " " + connectResultEvent.getDescribe());
        // 连接房间回调 成功进入选择页面
        if (connectResultEvent.getResult() == 0L) {
            ParamsData.proxyId = "" + connectResultEvent.getProxyId();
            MutiScreenSelectActivity.show(MutiScreenConfirmActivity.this
                    , token
                    , name
                    , video
                    , audio
                    , title);
        } else if (connectResultEvent.getResult() == 404) {
            releaseConnect();
            showToast("老师不在教室，无法授权" + connectResultEvent.getResult() + " " + connectResultEvent.getDescribe());
        } else if (connectResultEvent.getResult() == 703) {
            showToast("扫码失败");
            releaseConnect();
        } else {
            showToast("授权失败" + connectResultEvent.getResult() + " " + connectResultEvent.getDescribe());
            releaseConnect();
        }
        // Reached on every branch, so this screen never stays open after a connect result.
        finish();
    }

    /**
     * Same body as release(); both skip the call when MutiRoomServer holds no connection.
     */
    private void releaseConnect() {
        if (MutiRoomServer.getInstance().classProtoConnect != null) {
            MutiRoomServer.getInstance().classProtoConnect.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
