package com.tortavo.qxcclasslivepluginsdk;

import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.GloadData.LiveCallbackData;
import com.tortavo.classcommonlib.GloadData.LiveCallbackGlobal;
import com.tortavo.classcommonlib.GloadData.LiveCallbackType;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.api.CommonApiUtils;
import com.tortavo.classcommonlib.interview.StuBigLivePresenterView;
import com.tortavo.classcommonlib.lines.LinesManager;
import com.tortavo.classcommonlib.model.StuGroupConfig;
import com.tortavo.classcommonlib.report.ReportData;
import com.tortavo.classcommonlib.ui.Floating.FloatingWidget;
import com.tortavo.classcommonlib.ui.exam.ExamView;
import com.tortavo.classcommonlib.ui.sharebtn.ShareBtn;
import com.tortavo.classcommonlib.utils.EquipmentUtil;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.VersionUtils;
import com.tortavo.qxcclasslivepluginsdk.fragment.ChatFragmant;
import com.tortavo.qxcclasslivepluginsdk.inter.RankingUpdateListener;
import com.tortavo.qxcclasslivepluginsdk.utils.OrientationUtils;
import com.tortavo.qxcclasslivepluginsdk.view.QXCWhiteBoardView;
import com.tortavo.qxcclasslivepluginsdk.view.TopBarView;
import com.tortavo.qxcclasslivepluginsdk.view.line.SwitchLineView;

import com.alibaba.fastjson.JSONObject;
import java.util.List;

import pub.devrel.easypermissions.c;

/**
 * Student big-screen live activity. Initialises the exam, floating watermark widget,
 * group configuration, line data, live configuration, orientation, report data,
 * room entry and the share button.
 */
public class StuBigLiveRotateMainActivity extends AppCompatActivity
        implements ChatFragmant.OnChatFragmentListener, c.a, StuBigLivePresenterView,
        RankingUpdateListener {

    private QXCWhiteBoardView whiteBoardView;

    private OrientationUtils orientationUtils;
    private int screenType;
    private StuGroupConfig stuGroupConfig;
    private ViewGroup mainRootLayout;
    private String name;
    private String token;
    private QXCClassParams qxcClassParams;
    private boolean isShowShare;
    private ExamView examView;
    private TopBarView topBarView;
    private SwitchLineView switchLineView;
    private String watermarkValue;
    private LinesManager mediaLinesManager;
    private FloatingWidget floatingWidget;
    private ShareBtn shareBtn;

    private void initExam() {
        examView.setData(token, name);
    }

    private void initFloatWidget() {
        String markValue;
        // Only null falls back to the token's user id; an empty watermark string is used as given.
        if (null == watermarkValue) {
            markValue = TokenParse.getUserId(token);
        } else {
            markValue = watermarkValue;
        }
        floatingWidget = new FloatingWidget(this, mainRootLayout, "", markValue, qxcClassParams.getWaterMarkColor());
    }

    private void initGroupConfig() {
        ApiUtils.reqStuGroupConfig(TokenParse.getGroupId(token), new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object obj) {
                stuGroupConfig = (StuGroupConfig) obj;
                // Cloud notes need both the group's server-side flag and the caller's
                // isOpenCloudNotes option.
                whiteBoardView.setSupportCloudNote((stuGroupConfig.isOpenNode() && qxcClassParams.isOpenCloudNotes()));
            }

            @Override
            public void onError(int code, String error) {
                // On failure an empty default config is kept, so stuGroupConfig is never left null
                // after this reply, and cloud notes stay off.
                stuGroupConfig = new StuGroupConfig();
                whiteBoardView.setSupportCloudNote(false);
            }
        });
    }

    /**
     * mediaLinesManager is set only in initRoom's success callback, so call this only after the
     * line list has arrived.
     */
    private void initLineData() {
        switchLineView.initData(mediaLinesManager.lineList);
    }

    private void initLiveConfig() {
        ApiUtils.getLiveConfig(token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object obj) {
                JSONObject data = (JSONObject) obj;
                if (data.containsKey("stuShowNum")) {
                    String value = data.getString("stuShowNum");
                    // Only the exact string "1" shows the user count; any other value or a missing
                    // key hides it.
                    topBarView.isShowBisClassUserNum("1".equals(value));
                } else {
                    topBarView.isShowBisClassUserNum(false);
                }
            }

            // On error the top bar is left as it was.
            @Override
            public void onError(int code, String error) {

            }
        });
        // Share setup runs as soon as the config request is sent, without waiting for its reply,
        // so the share button never depends on the live config loading.
        initShare();
    }

    private void initOrientation() {
        orientationUtils = new OrientationUtils();
        orientationUtils.startListener(getContext());

        // Type 0 goes horizontal but keeps the orientation listener running; type 3 releases it
        // first so the screen stays fixed; any other type keeps the current orientation.
        if (screenType == 0) {
            switchToHorionzal();
        } else if (screenType == 3) {
            // stop following the device orientation
            orientationUtils.release();
            switchToHorionzal();
        }
    }

    private void initReportData() {
        String liveId = TokenParse.getLiveId(token);
        String userId = TokenParse.getUserId(token);
        ReportData.getInstance()
                .init(token,
                        liveId,
                        userId,
                        name,
                        0,
                        EquipmentUtil.getBaseInfo(),
                        VersionUtils.getVersionCode(getContext()) + "",
                        TokenParse.getLiveType(token));
    }

    private void initRoom() {
        CommonApiUtils.reqTeaMediaLineServerList(Api.STU_MEDIALINES_CONFIG_URL, new CommonApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object obj) {
                mediaLinesManager = new LinesManager();
                // Server order is kept, and the cached selection is restored before the switch
                // view is filled.
                mediaLinesManager.setLineListNoShuffle((List) obj);
                mediaLinesManager.setCacheSelected();
                initLineData();
                enterRoom();
            }

            @Override
            public void onError(int code, String error) {
                // On failure the room is not entered; only a toast with the error code is shown.
                showToast("获取媒体地址失败 #" + code);
            }
        });
    }

    private void initShare() {
        isShowShare = qxcClassParams.isShowShare();
        shareBtn = findViewById(R.id.share_view_btn);
        updateShareVisable();
        if (qxcClassParams.isShowShare()) {
            shareBtn.setOnShareBtnListener(new ShareBtn.OnShareBtnListener() {
                @Override
                public void shareClick() {
                    LiveCallbackData data = new LiveCallbackData();
                    data.setExParams(qxcClassParams.getExParam());
                    LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_SHARE_CLICK, data);
                }

                @Override
                public void shareClose() {
                    LiveCallbackData data = new LiveCallbackData();
                    data.setExParams(qxcClassParams.getExParam());
                    LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_SHARE_CLOSE, data);
                    shareBtn.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(shareBtn, View.GONE);
                    // Clearing the flag keeps the closed button from being treated as shown again.
                    isShowShare = false;
                }
            });
        }
    }

}
