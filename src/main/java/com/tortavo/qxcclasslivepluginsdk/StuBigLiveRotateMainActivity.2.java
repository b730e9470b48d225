package com.tortavo.qxcclasslivepluginsdk;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classboardsdk.api.ApiDataCache;
import com.tortavo.classchatproto.OnChatBrodcastListener;
import com.tortavo.classchatsdk.OnChatGifAnimationListener;
import com.tortavo.classchatsdk.OnTransMessageListener;
import com.tortavo.classcommonlib.GloadData.ProductListSCData;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.barragemodule.Constant;
import com.tortavo.classcommonlib.barragemodule.module.ChatMessageModle;
import com.tortavo.classcommonlib.barragemodule.utils.UrlLinkUtil;
import com.tortavo.classcommonlib.barragemodule.view.BarrageView;
import com.tortavo.classcommonlib.chatmodule.AtChatShowView;
import com.tortavo.classcommonlib.chatmodule.chatlist.ChatListDialog;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.frament.LiveRankingListFragment;
import com.tortavo.classcommonlib.frament.SCListProductsFragment;
import com.tortavo.classcommonlib.frament.SCProductsFragment;
import com.tortavo.classcommonlib.gifanim.GifAnimMainView;
import com.tortavo.classcommonlib.interview.StuBigLivePresenterView;
import com.tortavo.classcommonlib.lines.LinesManager;
import com.tortavo.classcommonlib.mic.HeadSetListener;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmBuilder;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmDialog;
import com.tortavo.classcommonlib.ui.tabview.CommomViewTab;
import com.tortavo.classcommonlib.ui.update.RankingAddressBean;
import com.tortavo.classcommonlib.utils.XLZChatValueInfo;
import com.tortavo.classcommonlib.utils.net.NetWorkUtils2;
import com.tortavo.qxcclasslivepluginsdk.controller.ChatController;
import com.tortavo.qxcclasslivepluginsdk.controller.ClassRoomController;
import com.tortavo.qxcclasslivepluginsdk.controller.OnRTCMediaControllerListener;
import com.tortavo.qxcclasslivepluginsdk.controller.RTCMediaController;
import com.tortavo.qxcclasslivepluginsdk.fragment.ChatFragmant;
import com.tortavo.qxcclasslivepluginsdk.inter.RankingUpdateListener;
import com.tortavo.qxcclasslivepluginsdk.utils.AudioManagerUtils;
import com.tortavo.qxcclasslivepluginsdk.utils.BluetoothConnectionReceiver;
import com.tortavo.qxcclasslivepluginsdk.utils.ChatJson;
import com.tortavo.qxcclasslivepluginsdk.utils.RankingRoomUserMsgUtil;
import com.tortavo.qxcclasslivepluginsdk.view.BottomBarView;
import com.tortavo.qxcclasslivepluginsdk.view.chat.PopChatView;
import com.tortavo.qxcclasslivepluginsdk.view.line.SwitchLineView;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.LiveSetDialogHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.c;

public class StuBigLiveRotateMainActivity extends AppCompatActivity implements ChatFragmant.OnChatFragmentListener, c.a , StuBigLivePresenterView, RankingUpdateListener {
    private String token; //登录token
    private String name; //用户名
    private String userProxyId;
    private long teacherId;
    private boolean isOpenDanMu;//是否开启弹屏
    private boolean isShowWaterText;//是否开启水印
    private BarrageView barrageView; //弹屏
    private Handler mainHandler;
    private BottomBarView bottomBarView;
    private ChatController chatController;
    private LinesManager mediaLinesManager;
    private PopChatView popChatView;
    private ChatFragmant chatFragmant;
    private ConfirmDialog confirmNetPlayDialog;
    private NetWorkUtils2 netWorkUtils;
    private boolean isFirstRecNet;
    private GifAnimMainView gifAnimMainView;
    private SwitchLineView switchLineView;
    private long _mediaType;
    private boolean isOpenRtc;
    private RTCMediaController rtcMediaController;
    private HeadSetListener headSetListener;
    private AudioManagerUtils audioManagerUtils;
    private ClassRoomController classRoomController;
    private QXCClassParams qxcClassParams;
    private AtChatShowView atChatShowView;
    private ChatListDialog chatListDialog;
    BluetoothConnectionReceiver bluetoothConnectionReceiver;
    private String shareTitle;
    private String imgUrl;//推荐分享图片
    private LiveSetDialogHelper liveSetDialogHelper;
    private SCProductsFragment productsFragment;
    private LiveRankingListFragment rankingListFragment;
    private boolean rankingSwitch;
    private SCListProductsFragment scListProductsFragment;
    private int scoreValue;
    private CommomViewTab xyViewTab;

    /**
     * The receiver forwards every Bluetooth connection change to audioManagerUtils. Both objects
     * must exist before this runs.
     */
    private void initBluetooth() {
        bluetoothConnectionReceiver.setOnBluetoothConnectionReceiverListener(new BluetoothConnectionReceiver.OnBluetoothConnectionReceiverListener() {
            @Override
            public void onBluetoothConnect(boolean isBT) {
                audioManagerUtils.setBluetoothIsConnected(isBT);
            }
        });
        IntentFilter intent = new IntentFilter();
        intent.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        intent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intent.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intent.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        getContext().registerReceiver(bluetoothConnectionReceiver, intent);

    }

    /**
     * All listeners are set before connect is called, so no early chat event arrives without a
     * handler.
     */
    private void initChat() {
        chatController = new ChatController(getContext());
        chatController.setOnChatControllerListener(new ChatController.OnChatControllerListener() {
            @Override
            public void onChatMsg(final ChatShowBean bean) {
                if (chatFragmant != null) {
                    chatFragmant.addChat(bean);
                }

                // Messages with content type 10 never go to the barrage. Others go only while
                // barrage is enabled and the view is visible.
                if (bean.getContentType() != 10 && isOpenDanMu && barrageView.getVisibility() == View.VISIBLE) {
                    String chatContent = ChatJson.getChatContent(bean.getJsonMsg());
                    chatContent = UrlLinkUtil.formatChatForDanmu(chatContent);

                    barrageView.addBarrage(new ChatMessageModle(name, chatContent),
                            Constant.NORMAL_SHOW);
                }
                //是否有@消息
                if (bean.isAtSelf()) {
                    // The @ notice is shown 2000 ms after the message arrives, not at once.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            atChatShowView.setData(bean);
                        }
                    }, 2000);

                }
                // The study-value check runs only for this user's own messages when the switch is
                // on. The ranking is updated only when the max chat value is above both the live
                // value and the current scoreValue. For example, with max 50, live 10 and chat 5,
                // scoreValue becomes 15 and the ranking update is sent with 2.
                if(getXueLiSwitch()&& bean.isMe()){
                    StuBigLiveRotateMainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(XLZChatValueInfo.getInstance().getMaxChatValue() >
                                    XLZChatValueInfo.getInstance().getLiveValue()&&XLZChatValueInfo.getInstance().getMaxChatValue() >scoreValue){
                                scoreValue=XLZChatValueInfo.getInstance().getLiveValue()+XLZChatValueInfo.getInstance().getChatValue();
                                RankingRoomUserMsgUtil.getInstance().checkAndUpdateRanking(2,StuBigLiveRotateMainActivity.this);
                            }
                            Log.d("学力值判断",XLZChatValueInfo.getInstance().getMaxChatValue()+"==="
                                    +XLZChatValueInfo.getInstance().getLiveValue()+"==="+scoreValue);
                        }
                    });
                }
            }


            @Override

            public void onDelChat(String chatId) {
                if (chatFragmant != null) {
                    chatFragmant.delChat(chatId);
                }
                if (popChatView != null) {
                    popChatView.delChat(chatId);
                }
                if(chatListDialog!=null){
                    chatListDialog.delChat(chatId);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Posted to the main handler so the toast is shown on the UI thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(errorMessage);
                    }
                });

            }

            @Override
            public void onHistoryChat(List<ChatShowBean> list) {
                if (chatFragmant != null) {
                    chatFragmant.addHistoryChat(list);
                }
            }
        });
        chatController.getChatClient().setOnTransMessageListener(new OnTransMessageListener() {
            @Override
            public void onTransMessageRq(String srcuserid, String dstuserid, final int type, final String message) {
                // Each request is answered with a response of the same type, with source and
                // destination ids swapped so the reply goes back to the sender.
                if (type == 1000) { //查询用户设备品牌回调
                    String userDevInfo = getUserDevInfo();
                    chatController.getChatClient().sendTransMessageRs(dstuserid, srcuserid, 1000, userDevInfo);
                } else if (type == 1002) { //查询视频线路是否多线路回调
                    String lineJsonStr = mediaLinesManager.getLinesJsonStr(false);
                    chatController.getChatClient().sendTransMessageRs(dstuserid, srcuserid, 1002, lineJsonStr);
                } else if (type == 1003) {
                    // Switching the line touches views, so it is posted to the main handler. The
                    // reply with code 0 is sent only after switchLine returns.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            final String lineId = JSON.parseObject(message).getString("lineId");
                            switchLineView.switchLine(lineId);
                            JSONObject returnObject = new JSONObject();
                            returnObject.put("code", 0);
                            returnObject.put("msg", "");
                            chatController.getChatClient().sendTransMessageRs(dstuserid, srcuserid, 1003, returnObject.a());
                        }
                    });
                }

            }

            @Override
            public void onTransMessageRs(String srcUserId, String dstUserId, int type, String message) {

            }
        });
        chatController.setOnChatGifAnimationListener(new OnChatGifAnimationListener() {
            @Override
            public void onChatGifAnim(String messge) {
                // No animation plays while isChattingSpecial is true. Square brackets are
                // stripped, so "[name]" loads the animation "name".
                if (isChattingSpecial()) {
                    return;
                }
                String msg = messge.replace("[", "").replace("]", "");
                final String name = msg;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifAnimMainView.loadAnim(name);
                    }
                });
            }
        });
        chatController.setOnChatBrodcastListener(new OnChatBrodcastListener() {
            @Override
            public void onChatBrodcast(String type, final JSONArray chatarray) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        List<ChatShowBean> chatShowBeans=new ArrayList<ChatShowBean>();
                        for(int i=0;i<chatarray.size();i++){
                            ChatShowBean bean=new ChatShowBean();
                            bean.parseJson(chatarray.getJSONObject(i));
                            chatShowBeans.add(bean);
                        }
                        // The dialog is made visible only when it is not already showing and the
                        // batch is non-empty. An empty batch is still passed to addChatList.
                        if(!chatListDialog.isHasShow()&&chatShowBeans.size()>0){
                            chatListDialog.setVisibility(View.VISIBLE);
                        }
                        chatListDialog.addChatList(chatShowBeans);
                    }
                });
            }

            @Override
            public void onChatStop(String type) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The broadcast type string is used as the key of the entry to remove.
                        chatListDialog.delChat(type);
                    }
                });
            }
        });
        //初始化聊天连接
        chatController.connect(token,
                name,
                false,
                qxcClassParams.getHeadUrl(),
                qxcClassParams.getVipType(),
                qxcClassParams.getHeadBgUrl()
        );
    }

    /**
     * Builds the chat, product and ranking fragments, starts the chat, room and RTC setup, and
     * registers headset and network listeners.
     */
    private void initData() {
        // Both data caches are cleared before the fragments are built, so cached data from an
        // earlier session is not reused.
        ApiDataCache.clean();
        com.tortavo.classcommonlib.api.ApiDataCache.clean();
        popChatView.init(token, name, false);
        chatFragmant = ChatFragmant.create(name, token, false);
        productsFragment = SCProductsFragment.create(token);
        scListProductsFragment=SCListProductsFragment.create(token);
        rankingListFragment = LiveRankingListFragment.create(token,"StuBigLive",name,imgUrl,shareTitle);
        // Only the first server in the returned list is used, both as the note URL and for the
        // ranking-switch request. A failed switch request falls back to getTabFragment.
        ApiUtils.getQueryRankingFwAddress(token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String message) {

                Log.d("获取排行榜服务器","code:"+code+"==="+message);
            }

            @Override
            public void onSuccess(Object data) {
                RankingAddressBean bean = (RankingAddressBean) data;
                if(bean!= null){
                    if(!bean.getServerlist().isEmpty()){
                        Api.updateNoteUrl(bean.getServerlist().get(0).getAddr());
                        ApiUtils.getRankingSwitch(token, bean.getServerlist().get(0).getAddr(), new ApiUtils.ApiUtilsListener() {
                            @Override
                            public void onError(int code, String message) {

                                getTabFragment();
                            }

                            @Override
                            public void onSuccess(Object data) {
                                String responseInfo  = (String) data;
                                if(responseInfo != null){
                                    Boolean enable = JSON.parseObject(responseInfo).getJSONObject("content").getBoolean("enable");
                                    rankingSwitch = enable;
                                    // With ranking on, the tabs are chat and ranking. The
                                    // recommended-courses tab is inserted between them only when
                                    // the product list is non-empty.
                                    if(rankingSwitch){
                                        if(ProductListSCData.getInstance().isEmpty()){
                                            xyViewTab.addView("在线互动", chatFragmant)
                                                    .addView("排行榜", rankingListFragment)
                                                    .isShowHot(false)
                                                    .build();
                                        }else{
                                            xyViewTab.addView("在线互动", chatFragmant)
                                                    .addView("推荐课程", scListProductsFragment)
                                                    .addView("排行榜", rankingListFragment)
                                                    .isShowHot(false)
                                                    .build();
                                        }
                                    }else{
                                        rankingSwitch = false;
                                        getTabFragment();
                                    }
                                }else{
                                    rankingSwitch = false;
                                    getTabFragment();
                                }
                            }
                        });
                    }
                }
            }
        });

        // The fragments above are created before initChat, so chat events go to chatFragmant. Its
        // own listener is attached after initChat returns.
        initWB();
        initChat();
        initRoom();
        scListProductsFragment.setOnProductsFragmentListener(new SCListProductsFragment.OnProductsFragmentListener() {
            @Override
            public void onUrlClick(String url) {
                showUrkDialog(url);
            }
        });
        chatFragmant.setOnChatFragmentListener(this);
        startSpeedTest();
        if (isShowWaterText) {
            initFloatWidget();
        }

        updateLayout();

        updateFudaiView();

        //rtc
        rtcMediaController = new RTCMediaController();
        rtcMediaController.setOnRTCMediaControllerListener(new OnRTCMediaControllerListener() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMediaSuccess(String vhallid) {
                // Only the success event for this user's own proxy id counts. The media status is
                // reported first (video flag 1 only when _mediaType is 2), then the teacher's
                // stream is watched.
                if (userProxyId.equals(vhallid)) {
                    classRoomController.getClassProtoConnect().bigClassUserMediaStatusSet(vhallid, _mediaType == 2 ? 1 : 0, 1);
                    rtcMediaController.watchUser(teacherId + "");
                }
            }

            @Override
            public void onMediaFaiure(String msg) {

            }

            @Override
            public void onConnectError(int i, String s) {
                showToast(s);
            }

            @Override
            public int getAudioStatus() {
                return 1;
            }

            @Override
            public int getVideoStatus() {
                // This must match the video flag sent in onMediaSuccess. Audio is always reported
                // as 1.
                return _mediaType == 2 ? 1 : 0;
            }
        });
        // Called only after the controller and its listener are set.
        updateRTCMediaView();

        headSetListener = new HeadSetListener();
        // On a wired headset change, the speakerphone is switched only while RTC is open. It is
        // off when a headset is connected and on when it is removed.
        headSetListener.setChangeAudio(false);
        headSetListener.registerHeadsetPlugReceiver(this, null);
        headSetListener.setOnHeadSetListener(new HeadSetListener.OnHeadSetListener() {
            @Override
            public void onHeadConnected(boolean isConnect) {
                audioManagerUtils.setWiredHeadsetOn(isConnect);
                if (isOpenRtc) {
                    AudioManager audioManager = (AudioManager) StuBigLiveRotateMainActivity.this.getSystemService(Context.AUDIO_SERVICE);
                    audioManager.setSpeakerphoneOn(!isConnect);
                }
            }
        });
        netWorkUtils = new NetWorkUtils2(this);
        netWorkUtils.setOnNetWorkUtilsListener(new NetWorkUtils2.OnNetWorkUtilsListener() {
            @Override
            public void onNetChange(int type) {
                if (type == 0) {
                    //移动网络
                    if (qxcClassParams.isToastNetStatusInfo()) {
                        if (!isFirstRecNet) {
                            showToast("当前是移动网络");
                        }
                    }
                    // The prompt appears on every mobile-network report until mobile play is
                    // allowed in the params.
                    if (!qxcClassParams.isAllowMobileNetPlay()) {
                        // The dialog is built once and reused on later mobile-network events. Only
                        // the right button has an action, which exits.
                        if (confirmNetPlayDialog == null) {
                            ConfirmBuilder confirmBuilder = new ConfirmBuilder()
                                    .setConfirmTitle("是否允许移动网络播放")
                                    .setLeftViewText("允许")
                                    .setRightViewText("退出");
                            confirmNetPlayDialog = new ConfirmDialog(getContext(), confirmBuilder);
                            confirmNetPlayDialog.setOnConfirmSelectListener(new ConfirmDialog.OnConfirmSelectListener() {
                                @Override
                                public void onLeftClick() {


                                }

                                @Override
                                public void onRightClick() {
                                    exit();
                                }
                            });
                        }
                        confirmNetPlayDialog.show();
                        VdsAgent.showDialog(confirmNetPlayDialog);
                    }

                } else if (type == 1) {
                    //WIFI
                    if (qxcClassParams.isToastNetStatusInfo()) {
                        if (!isFirstRecNet) {
                            showToast("当前是WiFi网络");
                        }
                    }
                    // Moving to WiFi closes the mobile-network prompt if it was ever created.
                    if (confirmNetPlayDialog != null) {
                        confirmNetPlayDialog.dismiss();
                    }
                } else if (type == -1) {
                    // With no network, there is only the optional toast; no dialog is shown or
                    // closed.
                    if (qxcClassParams.isToastNetStatusInfo()) {
                        if (!isFirstRecNet) {
                            showToast("当前无网络");
                        }
                    }
                }
                // This is cleared after every callback, so only the very first network report is
                // shown without a toast. The mobile-network prompt below still runs on that first
                // report.
                isFirstRecNet = false;
            }
        });

        bottomBarView.setToken(token);

        initLiveConfig();
        liveSetDialogHelper.setWebPenForbid(isLocalPenForbid());
        initGroupConfig();
        initExam();
    }

}
