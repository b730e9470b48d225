/*
 * Runs the chat screen of a live class on a secondary device. It reads the class parameters from
 * the launching intent and takes the room id, user id and chat credential from the token. It then
 * connects a ChatClient and shows live and history messages in a ChatShowView, while text typed in
 * the InputEditView goes out through the same client. The screen closes through exit, which
 * releases the shared MutiRoomServer protocol connection and finishes. exit runs from the back
 * button or when EventBus delivers a host-left or stop-authorization event. onDestroy tears down
 * the chat client and unregisters from EventBus, pairing the registration made in initEvent.
 */
package com.tortavo.qxcclasslivepluginsdk.mutiscreen.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.tortavo.classboardsdk.QXCClassBoardParams;
import com.tortavo.classchatsdk.ChatClient;
import com.tortavo.classchatsdk.OnChatClientListener;
import com.tortavo.classchatsdk.OnHistoryChatClientListener;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.barragemodule.Constant;
import com.tortavo.classcommonlib.base.activity.BaseActivity;
import com.tortavo.classcommonlib.chatmodule.InputEditView;
import com.tortavo.classcommonlib.chatmodule.OnSendMsgListener;
import com.tortavo.classcommonlib.chatmodule.bigchatshow.ChatShowView;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.utils.AndroidBug5497Workaround;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classmedialib.inter.VideoEngine;
import com.tortavo.qxcclasslivepluginsdk.QXCClassParams;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.MutiRoomServer;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.SourceHostUserOutNotifyEvent;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.StopAuthorizeEvent;
import com.tortavo.qxcclasslivepluginsdk.user.UserBean;
import com.tortavo.qxcclasslivepluginsdk.view.TopBarView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatLiveActivity extends BaseActivity {

    private RelativeLayout videoLayout;//视频view容器
    private ChatShowView chatShowView;//聊天框
    private InputEditView chatEditView;//输入聊天
    private AppCompatImageView backIv;
    private TopBarView topBarView;

    private QXCClassParams kooClassParams;

    private String roomId;
    private String userId;
    private String mediaAddress;
    private String params;
    private String userName;
    private String userProxyId="";
    private int mediaType=1;//媒体服务器类型，默认是1
    private ChatClient chatClient;
    private VideoEngine videoEngine;

    private UserBean userBean=null;

    /**
     * Bound to the main looper, so the delayed scroll posted from the history callback runs on the
     * UI thread whichever thread delivered the history.
     */
    private Handler handler = new Handler(Looper.getMainLooper());



    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_live;
    }

    @Override
    protected void initData() {
        // The parameters travel as a Serializable extra under the key "qxcclass".
        Bundle extras = getIntent().getExtras();
        QXCClassParams kooClassParams = null;
        if (extras!=null){
           kooClassParams =(QXCClassParams) extras.getSerializable("qxcclass");
        }

        // The token is the only source of roomId and userId, and the same token is kept in params
        // as the credential passed to chatClient.connect.
        roomId = TokenParse.getLiveId(kooClassParams.getToken());
        userId = TokenParse.getUserId(kooClassParams.getToken());
        userName= kooClassParams.getName();
        QXCClassBoardParams qxcClassBoardParams  = new QXCClassBoardParams();
        qxcClassBoardParams.params = kooClassParams.getToken();
        qxcClassBoardParams.name = kooClassParams.getName();
        qxcClassBoardParams.proxy = Api.TEA_WB_SER_LIST_URL;
        params = kooClassParams.getToken();
        // chatClient is created before initChat and initEvent because both use it; initEvent also
        // uses chatEditView and backIv, so initView has to have bound them before this point.
        chatClient = new ChatClient();
        initChat();
        initEvent();
    }

    @Override
    protected void initView() {
        // Keeps the display awake while this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AndroidBug5497Workaround.assistActivity(this,null);
        chatShowView = findViewById(R.id.chat_show_view);
        chatEditView = findViewById(R.id.chat_edit_view);
        backIv = findViewById(R.id.chat_back_iv);
    }

    /**
     * 连接聊天
     */
    private void initChat(){
        // Connects with the token-derived userId, the display name and the full token, against the
        // address returned by Api.getChatUrl(true).
        chatClient.connect(userId, userName, params, Api.getChatUrl(true));
    }


    private void initEvent() {
        // Needed for the two @Subscribe handlers below; onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);
        chatClient.setOnChatClientListener(new OnChatClientListener() {
            @Override
            public void onLoginRs(String res, String errStr, String errCode) {

            }

            // Live messages pass status true to addChat and history entries pass false, so
            // ChatShowView receives which source each row came from.
            @Override
            public void onChatMsg(String uuid, String name, String msg, String type, String time,
                                  String dev, String userid) {
                //添加聊天
                addChat(name, msg, type, time, dev, userid, true);
            }

            @Override
            public void onError(int errcode, String msg) {
                // The toast is posted through runOnUiThread, so it still reaches the UI when the
                // client reports the error from another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("获取聊天服务器失败");
                    }
                });
            }
        });

        chatClient.setOnHistoryChatClientListener(new OnHistoryChatClientListener() {
            @Override
            public void onHistoryChatMsg(JSONArray rs) {
                // Each entry is a JSON object with msg, type, time, dev, name and userid keys; a
                // missing key yields null from getString, and a null type then makes
                // Integer.parseInt in addChat throw.
                for (int i = 0; i < rs.size(); i++) {
                    JSONObject item = rs.getJSONObject(i);
                    String msg = item.getString("msg");
                    String type = item.getString("type");
                    String time = item.getString("time");
                    String dev = item.getString("dev");
                    String name = item.getString("name");
                    String userid = item.getString("userid");
                    addChat(name, msg, type, time, dev, userid, false);
                }
                // The scroll waits 200 ms after all entries are added, giving the list time to lay
                // out the new rows before it jumps to the last one.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chatShowView.scrollToBottom();
                    }
                },200);
            }

        });

        //聊天功能
        //聊天表情数据，用于显示聊天表情动态
        chatEditView.initEmojData(this, new String[]{Constant.FACE_LIST});
        //编辑窗口发送消息状态监听
        chatEditView.setOnSendMsgListener(new OnSendMsgListener() {
            // The edit view is restored through regainView before the type and text go to
            // chatClient.sendMsg; send errors are ignored.
            @Override
            public void sendMessage(int type, String msg) {
                chatEditView.regainView();
                chatClient.sendMsg(type, msg);
            }

            @Override
            public void sendError(int type) {

            }
        });

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });

    }

    /**
     * 添加聊天
     */
    private void addChat(String name, String msg, String type, String time, String dev, String userid, boolean status) {

        // chatClient.isUserSelf on the sender id picks the own-message flag, and the two branches
        // differ only in that flag. The type must be a decimal string: "1" becomes 1, while a
        // non-numeric value throws NumberFormatException.
        ChatShowBean chatShowBean;
        if (chatClient.isUserSelf(userid)) {
            chatShowBean = new ChatShowBean("" + userid, name, Integer.parseInt(type), msg, true, 0,status);
        } else {
            chatShowBean = new ChatShowBean("" + userid, name, Integer.parseInt(type), msg, false, 0,status);
        }
        chatShowView.addChat(chatShowBean);
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so the toast and finish run there; when
     * the host user leaves, this device leaves too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SourceHostUserOutNotifyEvent(SourceHostUserOutNotifyEvent event) {
        showToast("老师退出，辅助设备退出");
        exit();
    }

    /**
     * 退出
     */
    private void exit() {
        // The room connection is released before finish; onDestroy runs the same null-checked
        // release again.
        releaseRoom();
        finish();
    }


    /**
     * Ending the authorization takes the same exit path after its own toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StopAuthorizeEvent(StopAuthorizeEvent event) {
        showToast("终止授权");
        exit();

    }

    /**
     * 房间退出
     */
    private void releaseRoom() {
        // classProtoConnect is a field of the MutiRoomServer singleton shared with other screens;
        // the null check covers a device that never connected.
        if (MutiRoomServer.getInstance().classProtoConnect != null) {
            MutiRoomServer.getInstance().classProtoConnect.release();
        }
    }

    /**
     * Also covers destruction that did not pass through exit. The chat client is torn down only if
     * it exists, and the EventBus unregister comes last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (chatClient!=null){
            chatClient.destory();
        }

        if (MutiRoomServer.getInstance().classProtoConnect!=null) {
            MutiRoomServer.getInstance().classProtoConnect.release();
        }

        EventBus.getDefault().unregister(this);
    }
}
