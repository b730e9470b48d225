/*
 * Lets the user pick how to join the class (camera, whiteboard or chat) after the connect screen
 * opens it on success, then starts that class through QXCClassEntryHelper. The three item layouts
 * and the enter button record the choice in their View selected state: item clicks set it, and the
 * enter click reads it back to derive a lesson type. That type is passed both to
 * MutiRoomServer.setRoomType and to the class start. The camera item first opens a bottom pop-up
 * to choose the front or rear camera. Closing, or a stop-authorize event, releases the
 * MutiRoomServer connection and ends the screen.
 */
package com.tortavo.qxcclasslivepluginsdk.mutiscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.base.activity.BaseActivity;
import com.tortavo.classcommonlib.ui.BottomPopSelectHandler;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.qxcclasslivepluginsdk.QXCClassEntryHelper;
import com.tortavo.qxcclasslivepluginsdk.QXCClassParams;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.RoomInfoEvent;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.StopAuthorizeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MutiScreenSelectActivity extends BaseActivity {
    private String token;
    private String name;
    private AppCompatImageView closeIcon;
    private RelativeLayout itemLayoutCamera;
    private RelativeLayout itemLayoutWB;
    private RelativeLayout itemLayoutChat;
    private AppCompatButton enterBtn;
    private AppCompatTextView cameraItemTV;
    /**
     * Set by the camera pop-up and used only for lesson type 1; false until a camera is picked.
     */
    private boolean isFrontCamera;
    private String title = null;

    private int classType = 1;

    private AppCompatTextView liveNameTV;



    /**
     * The type argument is stored under the "name" extra, which initView reads back into name; the
     * connect screen passes the student name here.
     */
    public static void show(Context context, String token, String type, int video, int audio, String title) {
        Intent intent = new Intent(context, MutiScreenSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", type);
        bundle.putInt("video", video);
        bundle.putInt("audio", audio);
        bundle.putString("token", token);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Maps LessonType 1 to the camera class, 2 to whiteboard and 3 to chat; any other value starts
     * nothing. isFrontCamera matters only for type 1.
     */
    public static void startMutiLive(Context context, String token, String studentName, int LessonType, boolean isFrontCamera) {

        QXCClassParams qxcClassParams = new QXCClassParams(token, studentName);

        if (LessonType == 1) {
            QXCClassEntryHelper.startCameraClass(context, qxcClassParams, isFrontCamera);
        } else if (LessonType == 2) {
            QXCClassEntryHelper.startWBClass(context, qxcClassParams);

        } else if (LessonType == 3) {
            QXCClassEntryHelper.startChatClass(context, qxcClassParams);
        }
    }

    public void enterLive(int LessonType) {
        MutiScreenSelectActivity.startMutiLive(MutiScreenSelectActivity.this, token, name, LessonType, isFrontCamera);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_muti_screen_select;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        Bundle bundle = getIntent().getExtras();
        name = bundle.getString("name");
        token = bundle.getString("token");

        // Keeps a title already held and otherwise falls back to the intent extra, which is null
        // if no room info arrived before the connect result.
        title = title == null ? bundle.getString("title") : title;

        itemLayoutCamera = findViewById(R.id.item_1);
        itemLayoutWB = findViewById(R.id.item_2);
        itemLayoutChat = findViewById(R.id.item_3);
        enterBtn = findViewById(R.id.enter_btn);
        cameraItemTV = findViewById(R.id.item_1_tv);
        closeIcon = findViewById(R.id.close_arrow);

        // Enter stays inert until an item is clicked or a camera is picked, because its click
        // handler returns early while it is unselected.
        enterBtn.setSelected(false);

        liveNameTV = findViewById(R.id.live_name_tv);
        liveNameTV.setText(title);

        // For live types 1 and 5 the camera item is hidden, leaving whiteboard and chat as the
        // only choices.
        int liveType = TokenParse.getLiveType(token);
        if (liveType == 1 || liveType == 5) {
            itemLayoutCamera.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(itemLayoutCamera, View.GONE);
        }

        initEvent();

        // Registered after the views exist, so RoomInfoEvent can update liveNameTV; unregistered
        // in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void initEvent() {

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                MutiScreenSelectActivity.this.release();
                finish();
            }
        });

        enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!enterBtn.isSelected()) {
                    return;
                }
                // Camera is checked before whiteboard, and anything else counts as chat. Picking a
                // camera does not clear a chat selection, so with both selected the result is 1.
                // Example: with only chat selected, the result is 3 and setRoomType(3) is called.
                int liveType = 1;
                if (itemLayoutCamera.isSelected()) {
                    //直播
                    liveType = 1;
                    MutiRoomServer.getInstance().setRoomType(1);
                } else if (itemLayoutWB.isSelected()) {
                    MutiRoomServer.getInstance().setRoomType(2);

                    //白板课
                    liveType = 2;
                } else {
                    MutiRoomServer.getInstance().setRoomType(3);
                    //聊天课
                    liveType = 3;
                }
                enterLive(liveType);
            }
        });


        itemLayoutCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Keys "1" and "2" come back through itemClick; only "1" means the front camera,
                // and any other key means rear.
                BottomPopSelectHandler.create().addItem("1", "前置摄像头").addItem("2", "后置摄像头")
                        .setOnBottomPopSelectHandler(new BottomPopSelectHandler.OnBottomPopSelectHandler() {
                            @Override
                            public void cancel() {
                                // Cancel falls back to whiteboard unless chat is selected, and
                                // leaves chat and the enter button as they were.
                                itemLayoutCamera.setSelected(false);
                                itemLayoutWB.setSelected(!itemLayoutChat.isSelected());
                            }

                            @Override
                            public void itemClick(String key) {
                                if ("1".equals(key)) {
                                    cameraItemTV.setText("前置摄像头");
                                    isFrontCamera = true;
                                } else {
                                    cameraItemTV.setText("后置摄像头");
                                    isFrontCamera = false;
                                }
                                // A camera choice selects the camera item, clears the whiteboard
                                // item and enables enter.
                                itemLayoutCamera.setSelected(true);
                                itemLayoutWB.setSelected(false);

                                enterBtn.setSelected(true);
                            }
                        }).show(MutiScreenSelectActivity.this);
            }
        });

        itemLayoutWB.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Whiteboard and chat clicks each select their own item, clear the other two and
                // enable enter, so only one item stays selected.
                enterBtn.setSelected(true);
                itemLayoutCamera.setSelected(false);
                itemLayoutChat.setSelected(false);
                itemLayoutWB.setSelected(true);
            }
        });

        itemLayoutChat.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                enterBtn.setSelected(true);
                itemLayoutCamera.setSelected(false);
                itemLayoutChat.setSelected(true);
                itemLayoutWB.setSelected(false);
            }
        });


    }

    /**
     * Called from the close icon and from a stop-authorize event; does nothing when no connection
     * is held.
     */
    private void release() {
        if (MutiRoomServer.getInstance().classProtoConnect != null) {
            MutiRoomServer.getInstance().classProtoConnect.release();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StopAuthorizeEvent(StopAuthorizeEvent studentInviteEvent) {
        showToast("终止授权");
        release();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomInfoEvent(RoomInfoEvent roomInfoEvent) {
        // May arrive at any time while registered, and replaces the title shown on screen.
        title = roomInfoEvent.getTitle();

        if (liveNameTV != null) {
            liveNameTV.setText(title);
        }
    }
}
