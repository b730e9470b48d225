/*
 * Full-screen activity that shows a whiteboard, a document picker, a manager panel, a top bar and
 * a media player, all inside one centred 16:9 frame. onCreate fills the view fields first, then
 * reads the token-bearing params from the intent, then wires the listeners, so initView must run
 * before initData and initEvent. When the local user plays, pauses or stops media, the action is
 * forwarded to MutiRoomServer's classProtoConnect. Remote play commands come back through a
 * MutiRoomServer listener and are posted to the main thread. The two EventBus events, one for the
 * host leaving and one for authorization being stopped, release the connection and close the
 * screen.
 */
package com.tortavo.qxcclasslivepluginsdk.mutiscreen;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tortavo.classboardsdk.QXCClassBoardParams;
import com.tortavo.classboardsdk.bean.WBSize;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.ui.docmanager.DocManagerView;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;
import com.tortavo.qxcclasslivepluginsdk.QXCClassParams;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.SourceHostUserOutNotifyEvent;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.StopAuthorizeEvent;
import com.tortavo.qxcclasslivepluginsdk.view.QXCWhiteBoardView;
import com.tortavo.qxcclasslivepluginsdk.view.TopBarView;
import com.tortavo.qxcclasslivepluginsdk.view.WBManagerView;
import com.tortavo.xyandroidplayskd.view.playmedia.PlayMediaView;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WhiteBorderLiveActivity extends AppCompatActivity {
    private static final String LOG_TAG = WhiteBorderLiveActivity.class.getSimpleName();

    private QXCWhiteBoardView classBoardSDKView;
    private TopBarView topBarView;
    private DocManagerView docListSelectorView;
    private WBManagerView managerView;

    private String userProxyId = "";
    private String groupId;
    private String params;

    /**
     * Holds placeholder values until onCreate overwrites all four fields with the computed centred
     * frame.
     */
    private WBSize wbSize = new WBSize(0, 0, 1200, 812);

    private PlayMediaView playMediaView;

    /**
     * Bound to the main looper so callbacks arriving from other threads can touch views. onDestroy
     * clears its queue so pending runnables do not run after teardown.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is added, otherwise Android throws,
        // so this comes before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_border_live);

        // initData and initEvent dereference the view fields, so initView has to run first.
        initView();
        initData();
        initEvent();

        int screenWidth = DimenUtil.getScreenWidth(this);
        int screenHeight = DimenUtil.getScreenHeight(this);

        //状态栏
        int ActionBarHeight = DimenUtil.dip2px(this, 0);

        // With a zero bar height the frame uses the whole screen height.
        int borderHeight = screenHeight - ActionBarHeight;
        double ratio = 16.0 / 9;//16/9
        // Width follows from height at 16:9. A 2340x1080 screen gives width 1920 and borderX
        // (2340-1920)/2 = 210. A 1600x1080 screen gives the same width, so borderX becomes -160
        // and the frame overhangs both edges.
        int borderWidth = (int) (borderHeight * ratio);

        int borderX = (screenWidth - borderWidth) / 2;//居中显示
        int borderY = DimenUtil.dip2px(this, 0);

        wbSize.setX(borderX);
        wbSize.setY(borderY);
        wbSize.setH(borderHeight);
        wbSize.setW(borderWidth);

        // Registration enables the two @Subscribe handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // The player gets the same size as the computed frame.
        playMediaView.setWH(borderWidth, borderHeight);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (classBoardSDKView != null) {
            classBoardSDKView.release();
        }

        // Detaching the listener stops MutiRoomServer from calling into this activity's views
        // after destruction.
        MutiRoomServer.getInstance().setOnMediaPlayListener(null);
        mainHandler.removeCallbacksAndMessages(null);

        // If exit() already ran, releaseRoom has released this connection once already, and it is
        // released again here.
        if (MutiRoomServer.getInstance().classProtoConnect != null) {
            MutiRoomServer.getInstance().classProtoConnect.release();
        }

        if (playMediaView != null) {
            playMediaView.stop(0);
        }

        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        QXCClassParams qxcClassParams = null;
        if (bundle != null) {
            // The params arrive as a Serializable under the key "qxcclass".
            qxcClassParams = (QXCClassParams) bundle.getSerializable("qxcclass");
        }
        // User and group ids are both parsed out of the same token, which is also kept in params
        // for later requests.
        userProxyId = TokenParse.getUserId(qxcClassParams.getToken());
        groupId = TokenParse.getGroupId(qxcClassParams.getToken());

        QXCClassBoardParams classBoardParams = new QXCClassBoardParams();
        classBoardParams.params = qxcClassParams.getToken();
        classBoardParams.name = qxcClassParams.getName();
        classBoardParams.proxy = Api.TEA_WB_SER_LIST_URL;

        params = qxcClassParams.getToken();
        // This flag is read again in selectYunPanFile, so document requests use the non-PaaS path.
        docListSelectorView.isPaas = false;
        docListSelectorView.setGroupId(groupId);
        docListSelectorView.setToken(params);
        docListSelectorView.setTeacherId(userProxyId);
        // Loading happens only after the group, token and teacher id have been set on the view.
        docListSelectorView.loadData();
        //初始化白板模块
        classBoardSDKView.init(classBoardParams.params, classBoardParams.name, true);
    }

    private void initEvent() {
        playMediaView.setOnPlayMediaViewListener(new PlayMediaView.OnPlayMediaViewListener() {
            @Override
            public void onStop(String liveId, long pos) {
                // The room is told first. The player is then hidden and stopped on the main thread
                // at its own current position, not at pos.
                MutiRoomServer.getInstance().classProtoConnect.mediaPlayStop(liveId, pos);
                WhiteBorderLiveActivity.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        playMediaView.setVisibility(View.GONE);
                        playMediaView.stop(playMediaView.getCurPostion());
                    }
                });
            }

            @Override
            public void onClick() {
                showAndHidenTool();
            }

            @Override
            public void onVisibilityChange(int visible) {
            }

            @Override
            public void onPause(final String source, final String url, final long postion, final long duration, final String liveId) {
                // A local pause is only forwarded; the player's own state is left to the view.
                MutiRoomServer.getInstance().classProtoConnect.mediaPlayPause(source, postion, url, duration, liveId);

            }

            @Override
            public void onStart(final String source, final String url, final long postion, final long duration, final String liveId, final String localPath) {
                MutiRoomServer.getInstance().classProtoConnect.mediaPlayStart(source, url, postion, duration, liveId, localPath);
            }

            @Override
            public long delayTime() {
                // No delay is requested from the player.
                return 0;
            }
        });
        classBoardSDKView.setOnQXCWhiteBoardViewListener(new QXCWhiteBoardView.OnQXCWhiteBoardViewListener() {
            @Override
            public void onDrawing() {
                // Drawing hides the top bar at once, while a tap toggles it through
                // showAndHidenTool.
                topBarView.directHiden();
            }

            @Override
            public void onClick() {
                showAndHidenTool();
            }
        });
        topBarView.setOnTopBarListener(new TopBarView.OnTopBarListener() {
            @Override
            public void onBackClick() {
                exit();
            }

            @Override
            public void lineSwitchClick() {

            }

            @Override
            public void topTipClick() {

            }

            @Override
            public void onDanmuClick(boolean danmu) {

            }

            @Override
            public void onManagerClick() {
                // The manager panel stays visible until one of its two buttons hides it again.
                managerView.setVisibility(View.VISIBLE);
            }
        });

        docListSelectorView.setOnDocManagerViewListener(new DocManagerView.OnDocManagerViewListener() {
            @Override
            public void onOkBtnClick(String fileId, String docName, String docFormat) {
                // A null fileId means nothing was chosen, so no request is made.
                if (fileId == null) {
                    return;
                }
                selectYunPanFile(fileId, docName, docFormat);
            }

            @Override
            public void onImageSelect(String fileId, String docName, final String docFormat) {
            }

            @Override
            public void onMediaSelect(final String name, String fileId, final int time, final boolean isVideo) {
                // The media URL is fetched before playback. A failed fetch shows a toast,
                // and no player is shown.
                ApiUtils.reqMediaUrl(fileId, new ApiUtils.ApiUtilsListener() {
                    @Override
                    public void onSuccess(Object o) {
                        String url = (String) o;
                        String type = isVideo ? "video" : "audio";
                        startPlayMedia(name, url, type, time);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showToast(errorMsg + " " + errorCode);
                    }
                });
            }
        });
        managerView.setOnManagerViewListener(new WBManagerView.OnManagerViewListener() {
            @Override
            public void onDocManagerButtonClick() {
                // The panel is hidden before the document picker is shown, so only one of the two
                // is on screen.
                managerView.setVisibility(View.GONE);
                docListSelectorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSwitchToWbButtonClick() {
                managerView.setVisibility(View.GONE);
                classBoardSDKView.switchToWB();
            }

        });

        // Each remote command is posted through mainHandler, so the view calls run on the main
        // thread whichever thread MutiRoomServer uses.
        MutiRoomServer.getInstance().setOnMediaPlayListener(new MutiRoomServer.OnMutiRoomServerMediaPlayListener() {
            @Override
            public void mediaPlayPause(final String source, final String url, final long position, final long duration, final String liveId) {
                WhiteBorderLiveActivity.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A remote pause reloads the URL and title before pausing, so a player
                        // that never received a start still ends up at the right position. The
                        // title is set to liveId.
                        playMediaView.setPlayUrl(url, source, duration);
                        playMediaView.setTitle(liveId);
                        playMediaView.pause(position);
                    }
                });
            }

            @Override
            public void mediaPlayStart(final String source, final String url, final long position, final long duration, final String liveId) {
                WhiteBorderLiveActivity.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        playMediaView.setPlayUrl(url, source, duration);
                        playMediaView.setTitle(liveId);
                        // A remote start does the same loading as a pause, but starts playback
                        // from position.
                        playMediaView.start(position);
                    }
                });
            }

            @Override
            public void mediaPlayStop(String source, final long pos) {
                WhiteBorderLiveActivity.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A remote stop only stops playback; unlike a local stop, it does not hide
                        // the view.
                        playMediaView.stop(pos);
                    }
                });

            }
        });
    }

    private void initView() {
        classBoardSDKView = findViewById(R.id.classBoardSDKView);
        topBarView = findViewById(R.id.topbarView);
        topBarView.isShowManagerBtn();
        docListSelectorView = findViewById(R.id.doclistselector_view);
        docListSelectorView.setVisibility(View.GONE);
        managerView = findViewById(R.id.manager_view);
        managerView.setVisibility(View.GONE);

        playMediaView = findViewById(R.id.main_play_media);
        playMediaView.setMarginTop(0);
        playMediaView.setShowView(true);
    }


    private void selectYunPanFile(final String fileId, final String name, final String expandedName) {
        // A document that is already selected is shown again without a network request.
        if (classBoardSDKView.isHasSelectDoc(fileId)) {
            classBoardSDKView.showDocView(fileId, true);
            return;
        }
        ApiUtils.selectYunPanFile(fileId, params, groupId, expandedName, docListSelectorView.isPaas, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object o) {
                // Success only marks the board as having a selected document.
                classBoardSDKView.setIsSelectDoc(true);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                showToast(errorMsg + " " + errorCode);
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the toast and finish can run
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SourceHostUserOutNotifyEvent(SourceHostUserOutNotifyEvent event) {
        showToast("老师退出，辅助设备退出");
        exit();
    }

    /**
     * 终止授权
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StopAuthorizeEvent(StopAuthorizeEvent event) {
        showToast("终止授权");
        exit();
    }

    /**
     * The connection is released before finish, and finish then leads to onDestroy.
     */
    private void exit() {
        releaseRoom();
        finish();
    }

    private void releaseRoom() {
        if (MutiRoomServer.getInstance().classProtoConnect != null) {
            MutiRoomServer.getInstance().classProtoConnect.release();
        }
    }

    private void showAndHidenTool() {
        // Visibility decides the direction: a visible bar is hidden and any other state shows it.
        if (topBarView.getVisibility() == View.VISIBLE) {
            topBarView.hiden();
        } else {
            topBarView.show();
        }
    }

    private void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();

    }

    /**
     * The URL is percent-decoded as UTF-8. The time from the picker is multiplied by 1000 and
     * passed in the slot the remote calls use for duration, so 90 becomes 90000. The media is
     * loaded and paused at 0 rather than played.
     */
    private void startPlayMedia(String name, String url, String source, long pos) {
        playMediaView.setVisibility(View.VISIBLE);
        try {
            url = URLDecoder.decode(url, "UTF-8");
            playMediaView.setPlayUrl(url, source, pos * 1000);
            playMediaView.setTitle(name);
            playMediaView.pause(0);
        } catch (Exception e) {
            // Any decode or player exception ends up here, but the view was already made visible
            // before the try block.
            showToast("播放失败:" + e.getMessage());
        }
    }
}
