/*
 * Runs the app's main tabbed screen: five bottom tabs share one fragment tab host, and four of
 * them require login before they can be selected. On first setup it starts one-time work: a daily
 * pop-ad counter reset, calendar sync, the update check, splash-ad prefetch, user info and
 * view-model loading. Startup popups form a chain: the update dialog (or its cancel callback)
 * leads to showNextPopup. For logged-in users that requests session info, whose red-packet result
 * chooses between a modal popup, a hover icon, the new-user gift and a viewed-setting or pop ad.
 * Deep links arriving as ACTION_VIEW intents are dispatched in onToolbarReady by their "type"
 * query parameter. EventBus events switch tabs, reload user info, arm the gift popup and route
 * notification taps, with fields such as sessionId, hoverIcon and showNewUserGift shared across
 * these callbacks.
 */
package com.zenlazo.yixiaoerguo;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jpush.android.api.JPushInterface;

import com.bokecc.livemodule.utils.ReplayLocalConfig;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.socialize.media.UMImage;
import com.zenlazo.yixiaoerguo.ad.repo.AdApi;
import com.zenlazo.yixiaoerguo.analytics.EventReporter;
import com.zenlazo.yixiaoerguo.analytics.StatisticsAction;
import com.zenlazo.yixiaoerguo.analytics.StatisticsQualifier;
import com.zenlazo.yixiaoerguo.event.EmptyModel;
import com.zenlazo.yixiaoerguo.event.HoverIconEvent;
import com.zenlazo.yixiaoerguo.event.LoginStateEvent;
import com.zenlazo.yixiaoerguo.event.PushStateEvent;
import com.zenlazo.yixiaoerguo.api.request.PracticeRequests;
import com.zenlazo.yixiaoerguo.api.request.QuestionsRequest;
import com.zenlazo.yixiaoerguo.api.request.StartDoRequest;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.activity.LinkActivity;
import com.zenlazo.yixiaoerguo.home.moudle.ActualOrderEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CommenEntity;
import com.zenlazo.yixiaoerguo.home.moudle.PopAdEntity;
import com.zenlazo.yixiaoerguo.home.moudle.StartUpAdEntity;
import com.zenlazo.yixiaoerguo.home.moudle.WebOrderEntity;
import com.zenlazo.yixiaoerguo.home.moudle.WebShareEntity;
import com.zenlazo.yixiaoerguo.home.moudle.WebVideoCourseDetailEntity;
import com.zenlazo.yixiaoerguo.jpush.PushManager;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.api.presenter.GiftLoader;
import com.zenlazo.yixiaoerguo.api.presenter.ViewedSettingRequests;
import com.zenlazo.yixiaoerguo.mine.activity.CoinOrderActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.NewUserGiftEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ViewedSettingEntity;
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.new_beans.CourseCalendarEntity;
import com.zenlazo.yixiaoerguo.new_beans.RedPacketData;
import com.zenlazo.yixiaoerguo.new_beans.TabImageUrlVo;
import com.zenlazo.yixiaoerguo.new_enum.BottomTabType;
import com.zenlazo.yixiaoerguo.new_enum.HostTab;
import com.zenlazo.yixiaoerguo.new_enum.LoginType;
import com.zenlazo.yixiaoerguo.new_enum.PaperDoType;
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType;
import com.zenlazo.yixiaoerguo.new_pop.PopupBuilder;
import com.zenlazo.yixiaoerguo.new_pop.PopupManager;
import com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigFragment;
import com.zenlazo.yixiaoerguo.new_ui.college.college_repos.CollegeRepositoryFrag;
import com.zenlazo.yixiaoerguo.new_ui.course.CourseFragment;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.QuestionBankFragment;
import com.zenlazo.yixiaoerguo.new_ui.mine.NMineFragment;
import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity;
import com.zenlazo.yixiaoerguo.new_utils.JumpRouter;
import com.zenlazo.yixiaoerguo.new_utils.intent.WebLauncher;
import com.zenlazo.yixiaoerguo.new_utils.learning.CalendarLoader;
import com.zenlazo.yixiaoerguo.new_utils.learning.UserInfoLoader;
import com.zenlazo.yixiaoerguo.new_utils.service.CourseSyncCalendarService;
import com.zenlazo.yixiaoerguo.json.JsonUtils2;
import com.zenlazo.yixiaoerguo.prefs.AppPrefs;
import com.zenlazo.yixiaoerguo.question.activity.ChaptersActivity;
import com.zenlazo.yixiaoerguo.question.activity.ExerciseActivity;
import com.zenlazo.yixiaoerguo.question.activity.ExplainActivity;
import com.zenlazo.yixiaoerguo.question.activity.ReportActivity;
import com.zenlazo.yixiaoerguo.question.activity.SimulationActivity;
import com.zenlazo.yixiaoerguo.question.moudle.MocksUnlockEntity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.question.moudle.StartDoEntity;
import com.zenlazo.yixiaoerguo.di.ActionHandler;
import com.zenlazo.yixiaoerguo.session.ActivityRouter;
import com.zenlazo.yixiaoerguo.session.UserSession;
import com.zenlazo.yixiaoerguo.storage.AppDirectories;
import com.zenlazo.yixiaoerguo.update.DownloadCallback;
import com.zenlazo.yixiaoerguo.update.FileCallback;
import com.zenlazo.yixiaoerguo.update.UpdateManager;
import com.zenlazo.yixiaoerguo.update.cache.CacheKeys;
import com.zenlazo.yixiaoerguo.utils.BitmapSaver;
import com.zenlazo.yixiaoerguo.utils.CacheManager2;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.FileUtils2;
import com.zenlazo.yixiaoerguo.utils.IntentUtils;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.LogUtils2;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.AppInfoUtil;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.UserInfoStore;
import com.zenlazo.yixiaoerguo.utils.UserPrefs;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloadConfig;
import com.zenlazo.yixiaoerguo.widget.MyFragmentTabHost;
import com.zenlazo.yixiaoerguo.widget.NetWorkChangedReceiver;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@AndroidEntryPoint
public class MainActivity extends InjectableMvpActivity {
    public static final int REQUEST_CODE = 1001;
    private static final String TAG = "MainActivity";
    /**
     * The tab host is bound to the layout view, and setupTabs tells it to place tab fragments into
     * content_main.
     */
    @BindView(R.id.fragment_tab_host)
    MyFragmentTabHost mTabHost;

    @Inject
    @StatisticsQualifier
    StatisticsAction statisticsAction;

    @BindView(R.id.content_main)
    FrameLayout mContentMain;

    @BindView(R.id.content_tab)
    public FrameLayout mContentTab;
    private UpdateManager updateManager;//版本更新
    private ProgressDialog downloadDialog;//版本更新的dialog
    /**
     * Copied from the update check result. While it is true, declining the update or ending the
     * download in onStart, onPause or onSuccess pauses downloads and kills the process instead of
     * continuing the popup chain.
     */
    private boolean forceUpdate;
    private final int tabCount = 3;
    private final int tabIndexVideo = 1;
    private final int tabIndexQuestion = 2;
    private int savedTabIndex;
    private boolean pendingFlag;
    private String pendingText;
    private WebShareEntity webShareEntity;
    private UMImage shareImage;
    private WebOrderEntity webOrderEntity;
    private CommenEntity memberCardEntity;
    private WebVideoCourseDetailEntity videoCourseDetail;
    private String pendingValue;
    private boolean pendingBoolean;
    private ActualOrderEntity actualOrder;
    private int pendingCount;
    /**
     * Holds the session id from the latest red-packet response. It is kept between calls, so login
     * failures and popup dismissals post HoverIconEvent with the last known value, and
     * openActivityWebPage builds its page URL from it.
     */
    private String sessionId = null;
    /**
     * Message codes for MainHandler, used to retry push alias and tag registration 30 seconds
     * after a resume finds them still unset.
     */
    private static final int MSG_PUSH_USER = 200;
    private static final int MSG_PUSH_TAGS = 300;
    /**
     * Shared by showPopupAd and showNoSupportDialog, and each call replaces it. The close and
     * button listeners read this field when they are clicked, so they dismiss whichever popup was
     * created last.
     */
    private PopupWindow popupWindow;
    private String hoverIcon = null;
    /**
     * Set by the "show_new_user_gift" event. It is consumed once, either by handleGiftOrPop or by
     * the modal popup's dismiss callback, and reset to false right after the gift request starts.
     */
    private boolean showNewUserGift = false;
    /**
     * Builds a non-cancelable dialog with two exits. "更新" starts the download through
     * updateManager with downloadListener. "取消" either ends the app when forceUpdate is set or
     * continues the startup popup chain. The window is then sized relative to the screen.
     */
    private void showUpdateDialog(String updateInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.UpdateDialogStyle).setTitle("发现新版本")
                .setIcon(R.mipmap.icon_logo).setMessage(updateInfo).setCancelable(false).setPositiveButton("更新", (dialog, which) -> {//下载新版本
                    dialog.dismiss();
                    // Progress and results go to downloadListener, which drives downloadDialog, so
                    // initDownloadDialog must have run first; setupHomeData calls it before
                    // checkUpdate.
                    updateManager.startDownload(CacheKeys.placeholder, downloadListener);
                }).setNegativeButton("取消", (dialog, which) -> {//下载新版本取消
                    dialog.dismiss();

                    // A forced update that is declined cannot fall back to the app: downloads are
                    // paused, the activity finishes and System.exit(0) ends the process, so no
                    // later popup is shown.
                    if (forceUpdate) {
                        //pending tasks
                        DownloadManager.pauseAllTasks();
                        //finish app
                        finish();
                        //exist process
                        System.exit(0);
                    } else {
                        // An optional update that is declined moves on to the session or pop-ad
                        // step of the startup chain.
                        showNextPopup();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        //define a frame size relative to the screen size
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        android.view.Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        Point size = new Point();
        display.getSize(size);
        // The dialog takes 80 percent of the display width, truncated by the int cast; for
        // example, a 1080 px wide display gives 864 px.
        wmlp.width = (int) (size.x * 0.8);
        window.setAttributes(wmlp);
    }

    /**
     * Stays null unless the device runs API 24 or later, because registerNetworkReceiver only
     * creates it there. onDestroy wraps its unregistration in a try block for that reason.
     */
    private NetWorkChangedReceiver networkReceiver;

    /**
     * 注册网络状态监听
     */
    private void registerNetworkReceiver() {
        // From API 24, CONNECTIVITY_ACTION is no longer delivered to receivers declared in the
        // manifest, so the receiver is registered at runtime instead; older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkReceiver = new NetWorkChangedReceiver();
            final IntentFilter intentFilter = new IntentFilter();
            // 给intentFilter添加监听变化的Action
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // 注册监听变化的广播接收器
            registerReceiver(networkReceiver, intentFilter);
        }
    }

    /**
     * 极光推送，上报给接口
     */

    private void checkPushRegistration() {
        //推送的判断
        if (UserSession.isLoggedIn()) {
            // When logged in, registration only happens while the alias or the tags are not yet
            // recorded as set. The first pass in this activity instance registers directly. Later
            // passes only queue one delayed retry, because retryPushSetup stays false until
            // MainHandler runs the message and re-arms it.
            if (!UserPrefs.isAliasSet() || !UserPrefs.isTagsSet()) {
                if (needsPushSetup) {
                    registerPushUser();
                } else {
                    if (retryPushSetup) {
                        // 30 * 1000 = 30000 ms. For example, the first onResume registers and
                        // clears needsPushSetup. A later onResume with flags still unset queues
                        // MSG_PUSH_USER, and further resumes queue nothing until that message
                        // runs.
                        handler.sendEmptyMessageDelayed(MSG_PUSH_USER, 30 * 1000);
                        retryPushSetup = false;
                    }
                }

            }
        } else {
            // When logged out, this mirrors the logged-in branch to remove the alias and tags,
            // with the same pattern of one direct attempt followed by a single pending delayed
            // retry.
            if (!UserPrefs.isAliasDeleted() || !UserPrefs.isTagsCleaned()) {
                if (needsPushTags) {
                    registerPushTags();
                } else {
                    if (retryPushTags) {
                        handler.sendEmptyMessageDelayed(MSG_PUSH_TAGS, 30 * 1000);
                        retryPushTags = false;
                    }
                }
            }
        }
    }

    /**
     * The needs flags are true until the first direct attempt in this instance. The retry flags
     * allow at most one delayed handler message of each kind to be pending.
     */
    private boolean needsPushSetup = true;
    private boolean needsPushTags = true;
    private boolean retryPushSetup = true;
    private boolean retryPushTags = true;

    /**
     * Sets the push alias to the stored userId through PushManager (mode 2). It then records the
     * alias as not deleted so that a later logout will clear it again. Clearing needsPushSetup
     * routes every further attempt through the delayed handler retry.
     */
    private void registerPushUser() {
        final String registrationID = JPushInterface.getRegistrationID(this);
        if (!UserPrefs.isAliasSet()) {
            // userId defaults to an empty string when the preference has never been written.
            String userId = (String) SpUtils.get(ScApplication.getAppContext(), "userId", "");
            PushManager.getInstance().updatePush(getContext2(), true, null, userId, 2);
            UserPrefs.setAliasDeleted(false);
        }

        if (!UserPrefs.isTagsSet()) {

        }
        needsPushSetup = false;

    }

    /**
     * Logout counterpart of registerPushUser. It removes the alias (mode 3) and the tags (mode 4)
     * when they are not yet recorded as cleared. Resetting the "set" flags makes the next login
     * register them again.
     */
    private void registerPushTags() {

        if (!UserPrefs.isAliasDeleted()) {
            PushManager.getInstance().updatePush(getContext2(), true, null, null, 3);
            UserPrefs.setAliasSet(false);
        }
        if (!UserPrefs.isTagsCleaned()) {
            PushManager.getInstance().updatePush(getContext2(), false, null, null, 4);
            UserPrefs.setTagsSet(false);
        }
        needsPushTags = false;
    }

    /**
     * Declared static and holding only a WeakReference, so a pending 30-second message does not
     * keep a destroyed activity alive. Once the activity has been collected, the message is
     * dropped.
     */
    private static class MainHandler extends Handler {

        WeakReference<MainActivity> ref;

        public MainHandler(MainActivity activity) {
            ref = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (ref != null) {
                MainActivity activity = ref.get();
                if (activity != null) {
                    switch (msg.what) {
                        case MSG_PUSH_USER:
                            activity.registerPushUser();
                            // Re-arms the retry flag after the attempt, so a later onResume that
                            // still finds the flags unset can queue one more retry.
                            activity.retryPushSetup = true;
                            break;
                        case MSG_PUSH_TAGS:
                            activity.registerPushTags();
                            activity.retryPushTags = true;
                            break;
                    }
                }
            }
        }
    }

    /**
     * Posts PushStateEvent(true) when the chain ends without an active red packet. handleRedPacket
     * posts false when a red packet is present.
     */
    private void postPushStateChanged() {
        new PushStateEvent(true).post();
    }

    /**
     * The Handler is created while the activity is constructed on the main thread, so its messages
     * run on the main looper and can call activity methods directly.
     */
    private final MainHandler handler = new MainHandler(this);
    private boolean pendingFlagB;
    //以下是版本更新代码

    public void checkUpdate() {
        // Uses the UpdateManager singleton. onResult stores the force flag and shows the update
        // dialog with the version name and notes. onCancel closes any download progress and
        // continues with showNextPopup, so the popup chain goes on either way.
        updateManager = UpdateManager.getInstance();
        updateManager.checkForUpdate(this, new FileCallback() {

            @Override
            public void onResult(String newVersionName, String notes, boolean forceUpdate) {
                MainActivity.this.forceUpdate = forceUpdate;

                // For version name "2.3.0" and notes "修复问题", the dialog message becomes "最新版:
                // V2.3.0" on the first line followed by the notes on the second.
                String updateInfo = "最新版: V" + newVersionName + "\n" + notes;
                showUpdateDialog(updateInfo);
            }

            @Override
            public void onCancel() {
                dismissDownloadProgress();
                showNextPopup();
            }
        });
    }
    /**
     * Requires initDownloadDialog to have run, since downloadDialog is dereferenced without a
     * check. The progress is reset to 0 so the next download starts from an empty bar.
     */
    private void dismissDownloadProgress() {
        // 重置并隐藏下载进度框
        downloadDialog.setProgress(0);
        if (downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }
    /**
     * Maps download callbacks to the UI. onStop is the only callback that shows the progress
     * dialog, and onProgress moves its bar. onStart, onPause and onSuccess show a toast, close the
     * dialog and exit the process under a forced update. onSaved only logs the path and closes the
     * dialog.
     */
    private DownloadCallback downloadListener = new DownloadCallback() {

        @Override
        public void onProgress(int progress) {
            // Progress is on the 0–100 scale set by setMax(100); for example, 45 fills 45 percent
            // of the horizontal bar.
            downloadDialog.setProgress(progress);
        }

        @Override
        public void onStart() {
            //apk 文件下载异常
            ToastUtils2.showToast("apk下载异常");
            dismissDownloadProgress();
            if (forceUpdate) {
                //pending tasks
                DownloadManager.pauseAllTasks();
                //finish app
                finish();
                //exit process
                System.exit(0);
            }

        }

        @Override
        public void onPause() {
            //apk 文件下载失败
            ToastUtils2.showToast("apk下载失败");
            dismissDownloadProgress();
            if (forceUpdate) {
                //pending tasks
                DownloadManager.pauseAllTasks();
                //finish app
                finish();
                //exit process
                System.exit(0);
            }
        }

        @Override
        public void onSaved(String apkPath) {
            //apk 文件下载完成
            ToastUtils2.showToast("apk下载完成");

            Log.e("tag", "newest apk download finish. apkPath: " + apkPath);


            dismissDownloadProgress();
        }

        @Override
        public void onSuccess() {
            ToastUtils2.showToast("apk下载取消");
            dismissDownloadProgress();
            if (forceUpdate) {
                //pending tasks
                DownloadManager.pauseAllTasks();
                //finish app
                finish();
                //exist process
                System.exit(0);
            }
        }

        @Override
        public void onStop() {
            downloadDialog.show();
        }
    };


    /**
     * A new dialog is created on each call; showNoSupportDialog calls this again before re-running
     * checkUpdate. The negative button cancels through updateManager, which checkUpdate assigns.
     */
    private void initDownloadDialog() {
        downloadDialog = new ProgressDialog(this);
        downloadDialog.setTitle("一笑而过");
        downloadDialog.setMessage("下载中, 请稍等...");
        downloadDialog.setMax(100);
        downloadDialog.setIcon(R.mipmap.icon_logo);
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The dialog is non-cancelable and ignores outside touches, so only the "取消" button or a
        // download callback can close it.
        downloadDialog.setCancelable(false);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> {// 点击取消
            updateManager.cancelDownload();
        });
    }


    /**
     * Holds the last red-envelope page URL built by openActivityWebPage.
     */
    private String webUrl;

    /**
     * Loads all questions of a paper record in mode 1, numbers every answer, and opens
     * ExplainActivity. paperId2 is the paper record id, both for the request and for the bundle's
     * "paperRecordId", while paperId is passed through as the bundle's "paperId".
     */
    private void openQuestionExplain(int type, String mockId, String paperId, String disciplineId, String paperId2) {
        HashMap<String, Object> questionsParams = new HashMap<>();
        questionsParams.put("mode", 1);
        // An empty or null discipline id is sent as an empty string rather than omitted.
        questionsParams.put("disciplineId", TextUtils.isEmpty(disciplineId) ? "" : disciplineId);
        questionsParams.put("paperRecordId", paperId2);

        QuestionsRequest.loadQuestions(this, questionsParams, new QuestionsRequest.QuestionsCallback() {
            @Override
            public void onLoaded(BaseEntity<QuestionsEntity> result) {
                // A null response or empty payload ends the call silently, and nothing is shown.
                if (result == null || result.getObjectData(QuestionsEntity.class) == null) return;
                QuestionsEntity questionsEntity = result.getObjectData(QuestionsEntity.class);

                List<QuestionsEntity.SegmentsBean> segmentsBeans = questionsEntity.getSegments();
                if (segmentsBeans != null) {
                    int counts = 0;
                    int orderQuestion = 0;
                    for (int i = 0; i < segmentsBeans.size(); i++) {
                        QuestionsEntity.SegmentsBean segmentsBean = segmentsBeans.get(i);
                        if (segmentsBean == null) continue;
                        List<QuestionsEntity.SegmentsBean.QuestionsBean> questionsBean = segmentsBean.getQuestions();
                        if (questionsBean != null) {
                            for (int j = 0; j < questionsBean.size(); j++) {
                                QuestionsEntity.SegmentsBean.QuestionsBean questionsBeans = questionsBean.get(j);
                                if (questionsBeans == null) continue;
                                // Any question with a type above 16 stops the whole navigation and
                                // shows the unsupported-question popup; answers numbered before it
                                // are discarded along with the entity.
                                if (questionsBeans.getType() > 16) {
                                    showNoSupportDialog(R.layout.view_hint_question_no_support);
                                    return;
                                }
                                // orderQuestion counts only non-null questions that pass the type
                                // check, including ones whose answers list is null.
                                orderQuestion++;
                                List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answersBeans = questionsBeans.getAnswers();
                                if (answersBeans == null) continue;
                                for (int k = 0; k < answersBeans.size(); k++) {
                                    QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answersBean = answersBeans.get(k);
                                    if (answersBean == null) continue;
                                    // For example, two questions with 2 and 3 answers give
                                    // orderAnswer values 1, 2 and then 3, 4, 5.
                                    // orderAnswerInQuestion restarts at 1 for each question, the
                                    // two groups get orderQuestion 1 and 2, and counts ends at 5.
                                    counts++;
                                    answersBean.setOrderAnswer(counts);
                                    answersBean.setOrderQuestion(orderQuestion);
                                    answersBean.setOrderAnswerInQuestion(k + 1);
                                }
                            }
                        }
                    }
                    // counts is the total number of non-null answers across all segments, not the
                    // number of questions.
                    questionsEntity.setCounts(counts);
                }


                Bundle bundle = new Bundle();
                // The title is only put into the bundle when the discipline is present; otherwise
                // ExplainActivity receives no "title" key.
                if (questionsEntity.getDiscipline() != null) {
                    bundle.putString("title", questionsEntity.getDiscipline().getName());
                }
                bundle.putSerializable("questions", questionsEntity);
                bundle.putString("paperRecordId", paperId2);
                bundle.putString("mockId", mockId);
                bundle.putString("paperId", paperId);
                navigateToWithBundle(ExplainActivity.class, bundle);
            }
        });
    }
    /**
     * Handles the session request result. Null data hides the hover icon, continues with the gift
     * or pop ad, and posts PushStateEvent(true). Otherwise it records the session id and icon and
     * then takes one of three paths. Not yet shown opens the modal popup. Already shown with an
     * icon shows the hover icon and continues the chain. Any other case hides the icon and stops.
     */
    private void handleRedPacket(RedPacketData data, boolean showed) {
        if (data == null) {
            new HoverIconEvent(sessionId, hoverIcon, false).post();
            handleGiftOrPop(showed);
            postPushStateChanged();
            return;
        }

        new PushStateEvent(false).post();
        // sessionId is only overwritten when the response carries a session; otherwise the
        // previous value is kept.
        if (data.getSession() != null) sessionId = data.getSession().getId();
        hoverIcon = data.getHoverIcon();

        // getShowed() is a Boolean that may be null; it is null-checked before unboxing, and null
        // falls through to the final hide-icon branch.
        if (sessionId != null && data.getShowed() != null && !data.getShowed()) {
            showModalPopup(data);
            return;
        }

        if (hoverIcon != null && sessionId != null && data.getShowed() != null && data.getShowed()) {
            new HoverIconEvent(sessionId, hoverIcon, true).post();
            handleGiftOrPop(showed);
            return;
        }

        new HoverIconEvent(sessionId, hoverIcon, false).post();
    }


    /**
     * Loads the tab images, then colors every label: the current tab gets color_FE7F48 and the
     * others color_4C4A56. Every setCurrentTab call in this class is followed by this method,
     * because nothing else updates the indicators.
     */
    private void refreshTabIcons(MyFragmentTabHost mTabHost) {
        loadTabImages(mTabHost);

        for (int i = 0; i < mTabHost.getTabWidget().getChildCount(); i++) {
            // Each indicator is the item_tab view from createTabView, which contains both the
            // textview and imageview ids.
            TextView tv = mTabHost.getTabWidget().getChildAt(i).findViewById(R.id.textview);

            ImageView img = mTabHost.getTabWidget().getChildAt(i).findViewById(R.id.imageview);

            if (mTabHost.getCurrentTab() == i) {
                tv.setTextColor(getResources().getColor(R.color.color_FE7F48));
            } else {
                tv.setTextColor(getResources().getColor(R.color.color_4C4A56));
            }
        }
    }


    /**
     * The order tabs are added in defines tab indices 0 to 4. The click listeners in setupTabs and
     * the BottomTabType indices used for images depend on that order.
     */
    private final List<TabInfo> tabs = new ArrayList<>(4);

    /**
     * 设置底部Tabbar
     * 添加Tab
     */

    private void setupTabs() {
        final TabInfo tab1 = new TabInfo(PageConfigFragment.class, R.string.home, R.drawable.select_icon_home);
        final TabInfo tab2 = new TabInfo(CourseFragment.class, R.string.video, R.drawable.select_icon_video);
        final TabInfo tab3 = new TabInfo(QuestionBankFragment.class, R.string.question, R.drawable.select_icon_question);
        final TabInfo tab4 = new TabInfo(CollegeRepositoryFrag.class, R.string.college, R.drawable.select_icon_college_repos);
        final TabInfo tab5 = new TabInfo(NMineFragment.class, R.string.mine, R.drawable.select_icon_mine);

        tabs.add(tab1);
        tabs.add(tab2);
        tabs.add(tab3);
        tabs.add(tab4);
        tabs.add(tab5);


        // setup must run before addTab; tab fragments are created through the support fragment
        // manager inside content_main.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.content_main);
        TabHost.TabSpec tab;


        for (TabInfo tabSource : tabs) {
            tab = mTabHost.newTabSpec(getString(tabSource.getTabId()));
            //显示图片的Indicator 一定要用tab.setIndicator(View)的这个重载方法设置
            tab.setIndicator(createTabView(tabSource));

            mTabHost.addTab(tab, tabSource.getFragmentClass(), null);
        }

        refreshTabIcons(mTabHost);

        // Own click listeners replace the default tab switching so login can be checked first.
        // Index 0 always switches, while indices 1 to 4 open the login screen for logged-out users
        // and leave the current tab unchanged.
        mTabHost.getTabWidget().getChildTabViewAt(0).setOnClickListener(v -> onHomeTabClicked(v));
        mTabHost.getTabWidget().getChildTabViewAt(1).setOnClickListener(v -> onVideoTabClicked(v));
        mTabHost.getTabWidget().getChildTabViewAt(2).setOnClickListener(v -> onQuestionTabClicked(v));
        mTabHost.getTabWidget().getChildTabViewAt(3).setOnClickListener(v -> onCollegeTabClicked(v));
        mTabHost.getTabWidget().getChildTabViewAt(4).setOnClickListener(v -> onMineTabClicked(v));
    }

    /**
     * A pending new-user gift takes priority and is consumed once. Otherwise, when showed is
     * false, the viewed-setting check runs, which itself falls back to the pop ad. When showed is
     * true and no gift is pending, nothing more is shown.
     */
    private void handleGiftOrPop(boolean showed) {
        if (showNewUserGift) {
            loadNewUserGift();
            showNewUserGift = false;
            return;
        }

        if (!showed) {
            loadViewedSetting();
        }
    }

    private void loadNewUserGift() {

        // The gift popup only appears when the payload and its id are both non-null; any other
        // result ends the chain here.
        GiftLoader.loadNewUserGift(this, new GiftLoader.NewUserGiftCallback() {
            @Override
            public void onResult(BaseEntity<NewUserGiftEntity> result) {
                NewUserGiftEntity giftEntity = result.getObjectData(NewUserGiftEntity.class);
                if (giftEntity == null) return;
                if (giftEntity.getId() == null) return;
                showNewUserGiftPopup(giftEntity);
            }
        });


    }

    private void onHomeTabClicked(View v) {
        // Reports the click to the analytics agent before handling it, because this listener
        // replaces the default tab click.
        VdsAgent.lambdaOnClick(v);

        mTabHost.setCurrentTab(0);
        refreshTabIcons(mTabHost);

    }

    private void onVideoTabClicked(View v) {
        VdsAgent.lambdaOnClick(v);
        // Logged-out users go to login with "VideoFragment" as the source tag, and the tab stays
        // where it was.
        if (!UserSession.isLoggedIn()) {

            ActivityRouter.getInstance().toLogin(MainActivity.this, "VideoFragment");

        } else {

            mTabHost.setCurrentTab(1);
            refreshTabIcons(mTabHost);
        }

    }


    private void onQuestionTabClicked(View v) {
        VdsAgent.lambdaOnClick(v);
        if (!UserSession.isLoggedIn()) {

            ActivityRouter.getInstance().toLogin(MainActivity.this, "QuestionFragment");

        } else {
            mTabHost.setCurrentTab(2);
            refreshTabIcons(mTabHost);

        }

    }


    private void onCollegeTabClicked(View v) {
        VdsAgent.lambdaOnClick(v);

        if (!UserSession.isLoggedIn()) {

            ActivityRouter.getInstance().toLogin(MainActivity.this, "CollegeRepositoryFrag");

        } else {

            mTabHost.setCurrentTab(3);
            refreshTabIcons(mTabHost);
        }

    }

    private void onMineTabClicked(View v) {
        VdsAgent.lambdaOnClick(v);

        if (!UserSession.isLoggedIn()) {

            ActivityRouter.getInstance().toLogin(MainActivity.this, "MineFragment");
        } else {
            mTabHost.setCurrentTab(4);
            refreshTabIcons(mTabHost);

        }

    }


    /**
     * Inflates item_tab with a null parent so the tab widget supplies the layout params. Only the
     * label text is set here; the icon is filled later by loadTabImages.
     */
    private View createTabView(TabInfo tabInfo) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        ImageView tabImageView = view.findViewById(R.id.imageview);
        TextView tabTextView = view.findViewById(R.id.textview);
        tabTextView.setText(tabInfo.getTabId());
        return view;
    }

    /**
     * Reads the launch intent's extras. A "currentTab" value of at least 0 selects that tab
     * directly, for example 2 selects the question bank. A serialized "jpushNotifyExtras" entity
     * is routed through JumpRouter with the push source label.
     */
    private void handleLaunchExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int tabIndex = extras.getInt("currentTab", -1);
            if (tabIndex >= 0) {
                mTabHost.setCurrentTab(tabIndex);
                refreshTabIcons(mTabHost);
            }
            CommenEntity jpushNotifyExtras = (CommenEntity) extras.getSerializable("jpushNotifyExtras");
            if (jpushNotifyExtras != null) {
                LogUtils.info("测试"+"  主页接收处理极光通知附加字段");
                JumpRouter.dispatchJump(MainActivity.this.getContext2(), jpushNotifyExtras, "PUSH推送");
            }

        }
    }

    /**
     * 弹窗广告上次请求时间不在今天时，重置请求次数
     */
    private void checkAppVersionChange() {
        // Resets the daily pop-ad request counter whenever the last pop-ad request time falls on a
        // different day from now. For example, a request stored yesterday sets the count to 0, and
        // loadPopAd then omits requestNum. Both timestamps are turned into strings before
        // DateUtils2 compares them.
        String today = String.valueOf(DateUtils2.now());
        String spTime = String.valueOf(AppPrefs.getPrePopAdTime());
        boolean isToday = DateUtils2.isSameDayOfTimestamps(today, spTime);
        if (!isToday) {
            AppPrefs.setPrePopAdNum(0);
        }
    }


    /**
     * Guarded by initialized, so this setup runs only once per activity instance even if initData
     * is called again. initDownloadDialog must precede checkUpdate, because the update callbacks
     * use downloadDialog.
     */
    private void setupHomeData() {
        if (initialized) {
            return;
        }
        initialized = true;


        int versionCode = (int) SpUtils.get(this, "versionCode", 0);
        int currentVersionCode = AppInfoUtil.getVersionCode();
        // A stored version code lower than the installed one means a first launch after install or
        // upgrade, such as the default 0 against 120. In that case the notification prompt runs,
        // and it stores the current code so the prompt appears once per version.
        if (versionCode < currentVersionCode) checkNotificationEnabled();
        String path = AppDirectories.getDownloadDir().getPath();


        // The same download directory is written into both configurations so that both modules use
        // one folder.
        DownloadConfig.lastError = path;
        ReplayLocalConfig.DOWNLOAD_DIR = path;
        LogUtils2.debug("System", "下载地址新建或遗留为：" + path);
        DownloadManager.init(ScApplication.getAppContext());
        // Caps the download manager's task count at 300 after initializing it with the application
        // context.
        DownloadManager.setMaxTaskCount(300);


        initDownloadDialog();
        checkUpdate();
        loadStartupAd();
        loadUserInfoAndWatermark();


        // The observers here take no action on the values they receive; the data requests that
        // follow are started directly.
        mainViewModel.getSessionLiveData().observe(this, sessionState -> {
        });
        mainViewModel.refreshData();

        mainViewModel.loadHomeData(this);

        mainViewModel.loadCourseData(this);

        mainViewModel.loadGifts(this);

        mainViewModel.getUnreadLiveData().observe(this, courseState -> {
        });
    }

    private boolean initialized = false;
    /**
     * Injected by Hilt and used as the view model for session, home, course and gift loading in
     * setupHomeData.
     */
    @Inject
    ActionHandler mainViewModel;

    /**
     * Parses five cached JSON tab configurations and loads each tab's normal image, passing the
     * default URL as the fallback. It then reloads only the current tab with its selected image.
     * For example, with the question bank tab current, that tab ends up showing the selected
     * image. Tabs are located by BottomTabType.getVoType() as child indices.
     */
    private void loadTabImages(MyFragmentTabHost tabHost) {

        TabImageUrlVo tabImageUrlVo1 = JsonUtils2.fromJson(AppPrefs.getHomeTabImageJson(AppPrefs.SELECT_COURSE_TAB_KEY), TabImageUrlVo.class);
        TabImageUrlVo tabImageUrlVo2 = JsonUtils2.fromJson(AppPrefs.getVideoTabImageJson(AppPrefs.LISTEN_COURSE_TAB_KEY), TabImageUrlVo.class);
        TabImageUrlVo tabImageUrlVo3 = JsonUtils2.fromJson(AppPrefs.getCollegeReposTabImageJson(AppPrefs.UNIVERSITY_LIBRARY_TAB_KEY), TabImageUrlVo.class);
        TabImageUrlVo tabImageUrlVo4 = JsonUtils2.fromJson(AppPrefs.getQuestionTabImageJson(AppPrefs.QUESTION_BANK_TAB_KEY), TabImageUrlVo.class);

        TabImageUrlVo tabImageUrlVo5 = JsonUtils2.fromJson(AppPrefs.getMineTabImageJson(AppPrefs.MINE_TAB_KEY), TabImageUrlVo.class);

        ImageView one = tabHost.getTabWidget().getChildAt(BottomTabType.Home.getVoType()).findViewById(R.id.imageview);
        // The normal image is only loaded when a default normal URL exists; otherwise the
        // indicator keeps whatever image it already has.
        if (tabImageUrlVo1.getDefaultNormalImageUrl() != null) {
            ImageLoader.loadImage(tabImageUrlVo1.getNormalImageUrl(), one, tabImageUrlVo1.getDefaultNormalImageUrl());
        }

        ImageView two = tabHost.getTabWidget().getChildAt(BottomTabType.Listening.getVoType()).findViewById(R.id.imageview);
        if (tabImageUrlVo2.getDefaultNormalImageUrl() != null) {
            ImageLoader.loadImage(tabImageUrlVo2.getNormalImageUrl(), two, tabImageUrlVo2.getDefaultNormalImageUrl());
        }

        ImageView four = tabHost.getTabWidget().getChildAt(BottomTabType.QuestionBank.getVoType()).findViewById(R.id.imageview);
        if (tabImageUrlVo4.getDefaultNormalImageUrl() != null) {
            ImageLoader.loadImage(tabImageUrlVo4.getNormalImageUrl(), four, tabImageUrlVo4.getDefaultNormalImageUrl());
        }

        ImageView three = tabHost.getTabWidget().getChildAt(BottomTabType.University.getVoType()).findViewById(R.id.imageview);
        if (tabImageUrlVo3.getDefaultNormalImageUrl() != null) {
            ImageLoader.loadImage(tabImageUrlVo3.getNormalImageUrl(), three, tabImageUrlVo3.getDefaultNormalImageUrl());
        }

        ImageView five = tabHost.getTabWidget().getChildAt(BottomTabType.Mine.getVoType()).findViewById(R.id.imageview);
        if (tabImageUrlVo5.getDefaultNormalImageUrl() != null) {
            ImageLoader.loadImage(tabImageUrlVo5.getNormalImageUrl(), five, tabImageUrlVo5.getDefaultNormalImageUrl());
        }


        if (tabHost.getCurrentTab() == BottomTabType.Home.getVoType()) {
            if (tabImageUrlVo1.getDefaultSelectImageUrl() != null) {
                ImageLoader.loadImage(tabImageUrlVo1.getSelectedImageUrl(), one, tabImageUrlVo1.getDefaultSelectImageUrl());
            }
        }
        if (tabHost.getCurrentTab() == BottomTabType.Listening.getVoType()) {
            if (tabImageUrlVo2.getDefaultSelectImageUrl() != null) {
                ImageLoader.loadImage(tabImageUrlVo2.getSelectedImageUrl(), two, tabImageUrlVo2.getDefaultSelectImageUrl());
            }
        }
        if (tabHost.getCurrentTab() == BottomTabType.University.getVoType()) {
            if (tabImageUrlVo3.getDefaultSelectImageUrl() != null) {
                ImageLoader.loadImage(tabImageUrlVo3.getSelectedImageUrl(), three, tabImageUrlVo3.getDefaultSelectImageUrl());
            }
        }
        if (tabHost.getCurrentTab() == BottomTabType.QuestionBank.getVoType()) {
            if (tabImageUrlVo4.getDefaultSelectImageUrl() != null) {
                ImageLoader.loadImage(tabImageUrlVo4.getSelectedImageUrl(), four, tabImageUrlVo4.getDefaultSelectImageUrl());
            }
        }

        if (tabHost.getCurrentTab() == BottomTabType.Mine.getVoType()) {
            if (tabImageUrlVo5.getDefaultSelectImageUrl() != null) {
                ImageLoader.loadImage(tabImageUrlVo5.getSelectedImageUrl(), five, tabImageUrlVo5.getDefaultSelectImageUrl());
            }
        }

    }

    /**
     * Sends the screen size and the previous splash id to request a startup ad. A valid ad is
     * cached as JSON under "localAdData", its id becomes the next prevId, and its bitmap is saved
     * under StartUpAdEntity.LOCAL_PATH. Any missing or invalid ad writes an empty string to that
     * key instead.
     */
    private void loadStartupAd() {
        HashMap<String, Object> params = new HashMap<>();
        int width = ViewUtils.getScreenWidth(this);
        int height = ViewUtils.getScreenHeight(this);
        params.put("width", width);
        params.put("height", height);
        String prevId = AppPrefs.getPreSplashId();
        if (prevId != null) {
            params.put("prevId", prevId);
        }

        AdApi.loadStartUpAd(this, params, new AdApi.StartUpAdCallback() {
            @Override
            public void onLoaded(BaseEntity<StartUpAdEntity> response) {

                if (response == null || response.getObjectData(StartUpAdEntity.class) == null) {
                    CacheManager2.getInstance().putString("localAdData", "");
                } else {
                    StartUpAdEntity startUpAdEntity = response.getObjectData(StartUpAdEntity.class);
                    // An ad counts as valid only with a non-empty id, an image object, and a
                    // non-empty image URL.
                    if (startUpAdEntity == null || TextUtils.isEmpty(startUpAdEntity.getId()) || startUpAdEntity.getImage() == null || TextUtils.isEmpty(startUpAdEntity.getImage().getUrl())) {
                        CacheManager2.getInstance().putString("localAdData", "");
                    } else {
                        String json = new Gson().toJson(startUpAdEntity);
                        CacheManager2.getInstance().putString("localAdData", json);
                        AppPrefs.setPreSplashId(startUpAdEntity.getId());

                        ImageLoader.loadBitmap(startUpAdEntity.getImage().getUrl(), new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                try {
                                    // The file name is the ad id, an underscore, and
                                    // FileUtils2.getFileName of the image URL. Exceptions while
                                    // saving are only printed, so the cached JSON can exist
                                    // without the image file.
                                    BitmapSaver.save(StartUpAdEntity.LOCAL_PATH, startUpAdEntity.getId() + "_" + FileUtils2.getFileName(startUpAdEntity.getImage().getUrl()), resource);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Only runs for logged-in users. It fetches user info, stores it, and saves the watermark name
     * padded on the left with PriceUtils.repeatZero(8 - length); for example, a 5-character name
     * gets repeatZero(3) in front. reportUserId then runs right away, without waiting for the
     * fetch.
     */
    private void loadUserInfoAndWatermark() {
        if (UserSession.isLoggedIn()) {
            UserInfoLoader.load(this, new UserInfoLoader.UserInfoCallback() {
                @Override
                public void onLoaded(UserEntity entity) {
                    UserInfoStore.saveUserInfo(entity);

                    String waterMarkName = entity.getWaterMarkName();
                    if (!TextUtils.isEmpty(waterMarkName)) {
                        String s = PriceUtils.repeatZero(8 - waterMarkName.length()) + waterMarkName;
                        SpUtils.put(ScApplication.getAppContext(), "findYouId", s);
                    }
                }
            });

            reportUserId();
        }
    }

    /**
     * The preference defaults to an empty string, so the id is reported even when no user id has
     * been stored.
     */
    private void reportUserId() {
        String userId = (String) SpUtils.get(ScApplication.getAppContext(), "userId", "");
        if (userId != null) {
            EventReporter.instance.setUserId2(userId);
        }
    }

    /**
     * 通知未开启时提示用户去开启
     */
    private void checkNotificationEnabled() {
        // The dialog is only shown when notifications are disabled. The version code is stored
        // either way, so the prompt is not repeated until the next version.
        if (!IntentUtils.isNotificationEnabled(MainActivity.this)) {
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle("开启推送通知")
                    .setMessage("通知未开启无法接受消息服务，建议开启")
                    .setCancelable(false)
                    .setPositiveButton("去开启", (dialog, which) -> IntentUtils.openNotificationSettings(MainActivity.this))
                    .setNegativeButton("我再想想", null)
                    .show();
        }
        int versionCode = AppInfoUtil.getVersionCode();
        SpUtils.put(this, "versionCode", versionCode);
    }

    /**
     * 缓存广告数据
     */
    public void addAdId(String index) {
        // Appends the id to the cached "ad" list, creating the list on first use. Duplicates are
        // not filtered, so the same id can appear more than once.
        ArrayList<String> adArr = (ArrayList<String>) CacheManager2.getInstance().getObject("ad");
        if (adArr == null) {
            adArr = new ArrayList<>();
        }
        adArr.add(index);
        CacheManager2.getInstance().putObject("ad", adArr);
    }

    /**
     * 判断广告key是否已缓存
     *
     * @return true表示有缓存，false为无缓存
     */
    public boolean hasShownAd(String index) {
        // Scans the cached list linearly. index must not be null, because equals is called on it.
        // A missing list means no ad has been recorded.
        ArrayList<String> adArr = (ArrayList<String>) CacheManager2.getInstance().getObject("ad");
        if (adArr != null) {
            for (String ad : adArr) {
                if (index.equals(ad)) {
                    return true;
                }
            }
        }
        return false;
    }

    //已登录且开启了日历同步时，同步课程
    public void syncCourseCalendar() {
        // Across this class, an "isLogin" value of 2 means logged in; the default 0 and any other
        // value count as logged out.
        int isLoginStatus = (int) SpUtils.get(ScApplication.getAppContext(), "isLogin", 0);
        boolean isLogin = isLoginStatus == 2 ? true : false;
        // Sync needs all three conditions: logged in, calendar sync enabled in user preferences,
        // and the WRITE_CALENDAR permission granted.
        if (isLogin && UserPrefs.isSyncSystemCalendar() && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            long currentSeconds = System.currentTimeMillis() / 1000;
            // Integer hours since the last sync, compared against 12. For example, 43199 seconds
            // gives 11 and skips the sync, while 43200 seconds gives 12 and loads the calendar.
            if ((currentSeconds - UserPrefs.getSyncCalendarTime()) / 3600 >= 12) {//12小时
                CalendarLoader.load(this, new CalendarLoader.CalendarCallback() {
                    @Override
                    public void onLoaded(BaseEntity<CourseCalendarEntity> response) {
                        if (response != null) {
                            ArrayList<CourseCalendarEntity> data = (ArrayList) response.getArrayData(CourseCalendarEntity.class);

                            // Only a non-empty course list starts CourseSyncCalendarService, with
                            // taskType "doSync" and the list as a serializable extra.
                            if (!ListUtils.isEmpty(data)) {
                                Intent intent = new Intent(MainActivity.this, CourseSyncCalendarService.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("taskType", "doSync");
                                bundle.putSerializable("courseData", data);
                                intent.putExtras(bundle);
                                MainActivity.this.startService(intent);//启动服务
                            }
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
            }
        }
    }

    @Override
    protected void onViewsBound() {
        // The main screen hides the toolbar provided by the base activity.
        getToolbar().setVisibility(View.GONE);
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // Also called from onNewIntent, so deep links delivered to an already running instance are
        // handled too. Each "params" value is URL-decoded once more on top of Uri's own decoding,
        // then parsed as JSON into an entity. handleLaunchExtras runs after every branch.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri data = getIntent().getData();
            Log.w(TAG, "shouldOverrideUrlLoading:" + data);
            if (data != null) {
                String type = data.getQueryParameter("type");
                // Tab-switch links bring this activity forward and post a "change_tab" event.
                // handleEvent applies it 100 ms later on the tab host, and "goDetail" is treated
                // the same as the home page.
                if ("go_home_page".equals(type) || "goDetail".equals(type)) {
                    navigateTo(MainActivity.class);
                    EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.HOME_PAGE.getIndex()));
                } else if ("go_video_page".equals(type)) {
                    navigateTo(MainActivity.class);
                    EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.LISTEN_TO_LESSON.getIndex()));
                } else if ("go_questionbank_page".equals(type)) {
                    navigateTo(MainActivity.class);
                    EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.QUESTION_BANK.getIndex()));
                } else if ("go_mine_page".equals(type)) {
                    navigateTo(MainActivity.class);
                    EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.MINE.getIndex()));
                } else if ("go_internal_link".equals(type)) {

                    // A missing params value makes URLDecoder.decode throw, and so does malformed
                    // JSON. Both are caught and printed, so a bad link opens nothing.
                    try {
                        // 将URL编码的字符串解码为UTF-8
                        String decodedString = URLDecoder.decode(data.getQueryParameter("params"), "UTF-8");
                        // 输出解码后的字符串
                        Log.e(TAG, "go_internal_link params:" + decodedString);
                        Gson gson = new Gson();
                        CommenEntity commenEntity = gson.fromJson(decodedString, CommenEntity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "" + commenEntity.getLink());
                        // An internal link opens in the app's web container with no refresh type.
                        WebLauncher.open(false, bundle, MainActivity.this, "" + commenEntity.getLink(), WebReFreshType.NONE.getType(), false, "", null);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if ("go_external_link".equals(type)) {
                    try {
                        // 将URL编码的字符串解码为UTF-8
                        String decodedString = URLDecoder.decode(data.getQueryParameter("params"), "UTF-8");
                        // 输出解码后的字符串
                        Log.e(TAG, "go_external_link params:" + decodedString);
                        Gson gson = new Gson();
                        CommenEntity commenEntity = gson.fromJson(decodedString, CommenEntity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "" + commenEntity.getLink());
                        // An external link opens in LinkActivity with the URL in the bundle.
                        navigateToWithBundle(LinkActivity.class, bundle);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("course_detail".equals(type)) {
                    try {
                        // 将URL编码的字符串解码为UTF-8
                        String decodedString = URLDecoder.decode(data.getQueryParameter("params"), "UTF-8");
                        // 输出解码后的字符串
                        Log.e(TAG, "course_detail params:" + decodedString);
                        Gson gson = new Gson();
                        CommenEntity commenEntity = gson.fromJson(decodedString, CommenEntity.class);

                        CourseDetailActivity.start(MainActivity.this, commenEntity.getCourseId() + "");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("go_vido_course_detail".equals(type)) {
                    try {
                        // 将URL编码的字符串解码为UTF-8
                        String decodedString = URLDecoder.decode(data.getQueryParameter("params"), "UTF-8");
                        // 输出解码后的字符串
                        Log.e(TAG, "go_vido_course_detail params:" + decodedString);
                        Gson gson = new Gson();
                        // The parsed entity is kept in the videoCourseDetail field before the
                        // knowledge list is opened for its course id.
                        videoCourseDetail = gson.fromJson(decodedString, WebVideoCourseDetailEntity.class);
                        KnowledgeActivity.start(MainActivity.this, videoCourseDetail.getCourseId() + "", false);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if ("go_examination_paper".equals(type)) {
                    try {
                        // 将URL编码的字符串解码为UTF-8
                        String decodedString = URLDecoder.decode(data.getQueryParameter("params"), "UTF-8");
                        // 输出解码后的字符串
                        Log.e(TAG, "go_examination_paper:" + decodedString);
                        Gson gson = new Gson();
                        CommenEntity commenEntity = gson.fromJson(decodedString, CommenEntity.class);
                        HashMap<String, Object> startDoParams = new HashMap<>();
                        startDoParams.put("paperId", commenEntity.getPaperId());
                        startDoParams.put("disciplineId", TextUtils.isEmpty(commenEntity.getDisciplineId()) ? "" : commenEntity.getDisciplineId());
                        startDoParams.put("type", PaperDoType.NORMAL_DO.getType());

                        // Starts the paper in NORMAL_DO mode, then opens the explanation screen
                        // for the paper record id returned by the server, passed last. A null
                        // response stops silently.
                        StartDoRequest.startDo(this, startDoParams, new StartDoRequest.StartDoCallback() {
                            @Override
                            public void onLoaded(BaseEntity<StartDoEntity> result) {
                                if (result == null || result.getObjectData(StartDoEntity.class) == null) return;
                                String paperId = result.getObjectData(StartDoEntity.class).getId();
                                int jpushType = 2;
                                String mockId = commenEntity.getMockId();
                                String paperId2 = commenEntity.getPaperId();
                                String disciplineId2 = commenEntity.getDisciplineId();
                                openQuestionExplain(jpushType, mockId, paperId2, disciplineId2, paperId);


                            }
                        });


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("go_examination_guider".equals(type)) {

                    // Logged-out users are sent to login with "HomeFragment" as the source instead
                    // of starting the paper.
                    int isLoginStatus = (int) SpUtils.get(ScApplication.getAppContext(), "isLogin", 0);
                    boolean isLogin = isLoginStatus == 2 ? true : false;
                    if (isLogin) {


                        try {
                            // 将URL编码的字符串解码为UTF-8
                            String decodedString = URLDecoder.decode(data.getQueryParameter("params"), "UTF-8");
                            // 输出解码后的字符串
                            Log.e(TAG, "go_examination_guider:" + decodedString);
                            Gson gson = new Gson();
                            CommenEntity commenEntity = gson.fromJson(decodedString, CommenEntity.class);


                            HashMap<String, Object> startDoParams = new HashMap<>();
                            startDoParams.put("paperId", commenEntity.getPaperId());
                            startDoParams.put("disciplineId", TextUtils.isEmpty(commenEntity.getDisciplineId()) ? "" : commenEntity.getDisciplineId());
                            startDoParams.put("type", PaperDoType.NORMAL_DO.getType());

                            StartDoRequest.startDo(this, startDoParams, new StartDoRequest.StartDoCallback() {
                                @Override
                                public void onLoaded(BaseEntity<StartDoEntity> result) {
                                    if (result == null || result.getObjectData(StartDoEntity.class) == null) return;
                                    String paperId = result.getObjectData(StartDoEntity.class).getId();
                                    int jpushType = 0;
                                    String mockId = commenEntity.getMockId();
                                    String paperId2 = commenEntity.getPaperId();
                                    String disciplineId2 = commenEntity.getDisciplineId();
                                    openQuestionExplain(jpushType, mockId, paperId2, disciplineId2, paperId);


                                }
                            });


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "HomeFragment");

                        ActivityRouter.getInstance().toLogin(MainActivity.this, "HomeFragment");
                    }
                } else if ("go_examination_more".equals(type)) {
                    // Unlike the guider and paper_deal links, a logged-out user here is not sent
                    // to login; the link is simply ignored.
                    int isLoginStatus = (int) SpUtils.get(ScApplication.getAppContext(), "isLogin", 0);
                    boolean isLogin = isLoginStatus == 2 ? true : false;
                    if (isLogin) {
                        try {
                            // 将URL编码的字符串解码为UTF-8
                            String decodedString = URLDecoder.decode(data.getQueryParameter("params"), "UTF-8");
                            // 输出解码后的字符串
                            Log.e(TAG, "go_examination_more:" + decodedString);
                            Gson gson = new Gson();
                            CommenEntity commenEntity = gson.fromJson(decodedString, CommenEntity.class);

                            String mockId = commenEntity.getMockId();
                            String title = commenEntity.getTitle();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", TextUtils.isEmpty(title) ? "万人模考" : title);
                            bundle.putString("mockId", mockId);
                            navigateToWithBundle(SimulationActivity.class, bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if ("go_examination_section_exercise".equals(type) || "go_examination_section_real".equals(type) || "go_examination_section_list".equals(type)) {
                    int isLoginStatus = (int) SpUtils.get(ScApplication.getAppContext(), "isLogin", 0);
                    boolean isLogin = isLoginStatus == 2 ? true : false;
                    if (isLogin) {
                        try {
                            // 将URL编码的字符串解码为UTF-8
                            String decodedString = URLDecoder.decode(data.getQueryParameter("params"), "UTF-8");
                            // 输出解码后的字符串
                            Log.e(TAG, "go_examination_more:" + decodedString);
                            Gson gson = new Gson();
                            CommenEntity commenEntity = gson.fromJson(decodedString, CommenEntity.class);

                            String title = commenEntity.getTitle();


                            String exerciseId = commenEntity.getMajorExerciseId();
                            String disciplineId = commenEntity.getDisciplineId();
                            Bundle bundle = new Bundle();

                            if ("go_examination_section_exercise".equals(type)) {
                                bundle.putString("title", TextUtils.isEmpty(title) ? "练习刷题" : title);
                                bundle.putInt("type", 3);
                                navigateToWithBundle(ExerciseActivity.class, bundle);
                            } else if ("go_examination_section_real".equals(type)) {
                                bundle.putString("title", TextUtils.isEmpty(title) ? "历年真题" : title);
                                bundle.putInt("type", 1);
                                navigateToWithBundle(ExerciseActivity.class, bundle);
                            } else if ("go_examination_section_list".equals(type)) {
                                bundle.putString("title", TextUtils.isEmpty(title) ? "" : title);
                                bundle.putString("exerciseId", exerciseId);

                                navigateToWithBundle(ChaptersActivity.class, bundle);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if ("go_examination_paper_deal".equals(type)) {
                    int isLoginStatus = (int) SpUtils.get(ScApplication.getAppContext(), "isLogin", 0);
                    boolean isLogin = isLoginStatus == 2 ? true : false;
                    if (isLogin) {

                        try {
                            // 将URL编码的字符串解码为UTF-8
                            String decodedString = URLDecoder.decode(data.getQueryParameter("params"), "UTF-8");
                            // 输出解码后的字符串
                            Log.e(TAG, "go_examination_paper_deal:" + decodedString);
                            Gson gson = new Gson();
                            CommenEntity commenEntity = gson.fromJson(decodedString, CommenEntity.class);
                            String mockId = commenEntity.getMockId();
                            String paperId = commenEntity.getPaperId();
                            String title = commenEntity.getTitle();


                            HashMap<String, Object> mocksUnlockParams = new HashMap<>();
                            mocksUnlockParams.put("mockId", mockId);
                            mocksUnlockParams.put("paperId", paperId);

                            // Checks whether the mock paper is unlocked. If unlocked with status
                            // 3, the report for the returned record opens. If unlocked with any
                            // other status, the explanation opens. If locked, SimulationActivity
                            // opens with type 2.
                            PracticeRequests.loadMockUnlock(this, mocksUnlockParams, new PracticeRequests.MocksUnlockCallback() {
                                @Override
                                public void onResult(BaseEntity<MocksUnlockEntity> result) {
                                    if (result == null || result.getObjectData(MocksUnlockEntity.class) == null) return;
                                    MocksUnlockEntity mocksUnlockEntity = result.getObjectData(MocksUnlockEntity.class);
                                    int jpushType = mocksUnlockEntity.getStatus();
                                    String disciplineId = mocksUnlockEntity.getDisciplineId();
                                    if (mocksUnlockEntity.isAsUnlock()) {

                                        if (jpushType == 3) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", TextUtils.isEmpty(title) ? "" : title);
                                            bundle.putString("paperRecordId", mocksUnlockEntity.getPaperRecordId());
                                            bundle.putString("disciplineId", disciplineId);
                                            bundle.putBoolean("isShowGif", false);
                                            bundle.putString("mockId", commenEntity.getMockId());
                                            bundle.putString("paperId", commenEntity.getPaperId());

                                            navigateToWithBundle(ReportActivity.class, bundle);
                                        } else {


                                            openQuestionExplain(jpushType, commenEntity.getMockId(), commenEntity.getPaperId(), commenEntity.getDisciplineId(), mocksUnlockEntity.getPaperRecordId());
                                        }

                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", TextUtils.isEmpty(title) ? "万人模考" : title);
                                        bundle.putInt("type", 2);
                                        bundle.putString("mockId", commenEntity.getMockId());
                                        navigateToWithBundle(SimulationActivity.class, bundle);

                                    }

                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "HomeFragment");
                        ActivityRouter.getInstance().toLogin(MainActivity.this, "HomeFragment");
                    }
                } else if ("go_examination_result".equals(type)) {
                    try {
                        // 将URL编码的字符串解码为UTF-8
                        String decodedString = URLDecoder.decode(data.getQueryParameter("params"), "UTF-8");
                        // 输出解码后的字符串
                        Log.e(TAG, "go_examination_result:" + decodedString);
                        Gson gson = new Gson();
                        CommenEntity commenEntity = gson.fromJson(decodedString, CommenEntity.class);
                        HashMap<String, Object> startDoParams = new HashMap<>();
                        startDoParams.put("paperId", commenEntity.getPaperId());
                        String title = commenEntity.getTitle();
                        startDoParams.put("disciplineId", TextUtils.isEmpty(commenEntity.getDisciplineId()) ? "" : commenEntity.getDisciplineId());
                        startDoParams.put("type", PaperDoType.NORMAL_DO.getType());

                        // Starts the paper to obtain a record id, then opens ReportActivity for
                        // that record with the GIF turned off.
                        StartDoRequest.startDo(this, startDoParams, new StartDoRequest.StartDoCallback() {
                            @Override
                            public void onLoaded(BaseEntity<StartDoEntity> result) {
                                if (result == null || result.getObjectData(StartDoEntity.class) == null) return;
                                String paperRecordId = result.getObjectData(StartDoEntity.class).getId();

                                Bundle bundle = new Bundle();
                                bundle.putString("title", TextUtils.isEmpty(title) ? "" : title);
                                bundle.putString("paperRecordId", paperRecordId);
                                bundle.putString("disciplineId", commenEntity.getDisciplineId());
                                bundle.putBoolean("isShowGif", false);
                                navigateToWithBundle(ReportActivity.class, bundle);
                            }
                        });


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if ("member_card_record".equals(type)) {


                    try {
                        // Applies the dark style before parsing, so it takes effect even if the
                        // params fail to parse. The parsed entity is kept in memberCardEntity, and
                        // the white subtitle only appears when it has an active button.
                        applyDarkStyle("#2E2E30");
                        // 将URL编码的字符串解码为UTF-8
                        String decodedString = URLDecoder.decode(data.getQueryParameter("params"), "UTF-8");
                        // 输出解码后的字符串
                        Log.e(TAG, "member_card_record params:" + decodedString);
                        Gson gson = new Gson();
                        memberCardEntity = gson.fromJson(decodedString, CommenEntity.class);

                        if (memberCardEntity.isHasActiveBtn()) {
                            setSubtitleText("开通记录", getResources().getColor(R.color.white));
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("mycorn_exchange_confirm_order".equals(type)) {

                    try {
                        // 将URL编码的字符串解码为UTF-8
                        String decodedString = URLDecoder.decode(data.getQueryParameter("params"), "UTF-8");
                        // 输出解码后的字符串
                        Log.e(TAG, "mycorn_exchange_confirm_order params:" + decodedString);
                        Gson gson = new Gson();
                        CommenEntity commenEntity = gson.fromJson(decodedString, CommenEntity.class);
                        String goodsId = commenEntity.getGoodsId();
                        // The coin order screen only opens when the goods id is non-empty.
                        if (!TextUtils.isEmpty(goodsId)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", goodsId);
                            navigateToWithBundle(CoinOrderActivity.class, bundle);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("finish".equals(type)) {
                    finish();
                }
            }
        }
        handleLaunchExtras();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Handles all MessageEvent posts on the main thread. "change_tab" and "show_new_user_gift" are
     * matched on the key, but "saveUserInfo" is matched on the message, so one event can trigger
     * more than one branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        if (event == null) {
            return;
        }

        // 事件处理逻辑
        String key = event.getKey();
        String message = event.getMessage();
        if ("change_tab".equals(key)) {
            final int type = event.getType();
            // The switch runs 100 ms later on the tab host's message queue. The event's type is
            // used directly as the tab index, so it must be in the range 0 to 4.
            mTabHost.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTabHost.setCurrentTab(type);

                    if (mTabHost != null) {
                        refreshTabIcons(mTabHost);
                    }
                }
            }, 100);
        }

        if ("saveUserInfo".equals(message)) {
            UserInfoLoader.load(this, new UserInfoLoader.UserInfoCallback() {
                @Override
                public void onLoaded(UserEntity entity) {
                    UserInfoStore.saveUserInfo(entity);
                }
            });
        }

        if ("show_new_user_gift".equals(key)) {
            // Only arms the flag. The gift is requested the next time handleGiftOrPop runs or the
            // modal popup is dismissed.
            showNewUserGift = true;
        }
    }


    @Override
    protected void initData() {
        // The pop-ad counter is reset before setupHomeData starts any popup chain, so a new day's
        // first pop-ad request carries no stale count.
        checkAppVersionChange();
        //注册网络监听者（仅 Android 7.0 及以上）
        registerNetworkReceiver();

        syncCourseCalendar();
        setupHomeData();
    }

    @Override
    protected void initView() {
        setupTabs();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(LoginStateEvent messageEvent) {
        // On failure, the hover icon is hidden. On a successful OAuth login, session info is
        // requested with true. Success with any of the five listed login types reports the user id
        // and registration channel, while a failed LOG_OUT clears the analytics user.
        boolean isLoginSuccess = messageEvent.isSuccess();
        LoginType loginType = messageEvent.getLoginType();
        if (!isLoginSuccess) {
            new HoverIconEvent(sessionId, hoverIcon, false).post();

        }
        if (isLoginSuccess && loginType == LoginType.OAUTH_LOGIN) {
            requestSessionInfo(true);

        }

        //登录成功后 更新第三方sdk
        String regChannel = MainActivity.this.getString(R.string.registration_channel);
        if (isLoginSuccess && (loginType == LoginType.OAUTH_LOGIN || loginType == LoginType.AUTH_CODE_LOGIN || loginType == LoginType.PASSWORD_LOGIN || loginType == LoginType.OTHER_LOGIN || loginType == LoginType.REGISTER_LOGIN)) {

            reportUserId();
            //统计渠道信息
            EventReporter.instance.trackChannel(regChannel);

        } else if (!isLoginSuccess && loginType == LoginType.LOG_OUT) {
            EventReporter.instance.clearUser();
        }
    }

    /**
     * Same session request as after OAuth login, but with false; showNextPopup uses it for
     * logged-in users.
     */
    public void requestSessionInfoSilently() {
        requestSessionInfo(false);
    }

    private void requestSessionInfo(boolean logo) {
        // The response is passed to handleRedPacket through a method reference, which continues
        // the popup chain.
        SessionLoader.SessionRequester.request(this, logo, this::handleRedPacket);
    }

    /**
     * Entry point after the update step. Logged-in users continue through the session request and
     * red-packet handling. Logged-out users go straight to the pop ad and post
     * PushStateEvent(true).
     */
    private void showNextPopup() {
        int isLoginStatus = (int) SpUtils.get(ScApplication.getAppContext(), "isLogin", 0);
        boolean isLogin = isLoginStatus == 2 ? true : false;
        if (isLogin) {
            requestSessionInfoSilently();
        } else {
            loadPopAd();
            postPushStateChanged();

        }
    }

    private void showModalPopup(RedPacketData data) {

        // Without a modal image URL, a toast is shown and the chain stops; neither the gift nor
        // the hover icon follows.
        String url = data.getModalImgUrl();
        if (url == null) {
            ToastUtils2.showToast("modalImgUrl为空");
            return;
        }
        PopupBuilder.with(MainActivity.this).setCallback(new PopupBuilder.PopupCallback() {
            @Override
            public void onOpenDetail() {
                openActivityWebPage();
            }

            // On dismissal, a pending new-user gift is requested once. If the popup reports it was
            // not shown, the hover icon is shown instead.
            @Override
            public void onDismiss(boolean showed) {
                if (showNewUserGift) {
                    loadNewUserGift();
                    showNewUserGift = false;
                }
                if (!showed) new HoverIconEvent(sessionId, hoverIcon, true).post();
            }
        }).show(url);


    }

    private void openActivityWebPage() {
        if (sessionId == null) {
            ToastUtils2.showToast("活动Id为空");
        }
        // For example, a sessionId of "s9" gives RED_ENVELOPE_RAIN_URL followed by "?id=s9", which
        // opens in WebActivity.
        webUrl = AppUrls.RED_ENVELOPE_RAIN_URL + "?id=" + sessionId;
        WebActivity.start(this, webUrl);
    }

    /**
     * If the server asks for a viewed-setting popup, it is shown as an "Internal" popup carrying
     * the card id, and tapping it also reports the card. Any other response falls back to
     * loadPopAd.
     */
    private void loadViewedSetting() {
        ViewedSettingRequests.fetchViewedSettings(this, new ViewedSettingRequests.ViewedSettingCallback() {
            @Override
            public void onResult(BaseEntity<ViewedSettingEntity> res) {

                if (res != null && res.getObjectData(ViewedSettingEntity.class) != null && res.getObjectData(ViewedSettingEntity.class).isNeedPop()) {
                    String popImageUrl = res.getObjectData(ViewedSettingEntity.class).getPopImageUrl();
                    String cardId = res.getObjectData(ViewedSettingEntity.class).getCardId();
                    showPopupAd(R.layout.view_popup_ad, popImageUrl, "Internal", "https://h.app.example/app/vip/info", null, cardId);
                } else {
                    loadPopAd();
                }
            }
        });
    }

    /**
     * prevId, requestTime and requestNum are only sent once stored, and a zero time or count
     * counts as unset. A response with an id stores the returned id, time and count for the next
     * request before the popup is shown; a response without an id shows nothing.
     */
    private void loadPopAd() {
        HashMap<String, Object> params = new HashMap<>();
        if (AppPrefs.getPrePopAdId() != null) {
            params.put("prevId", AppPrefs.getPrePopAdId());
        }
        if (AppPrefs.getPrePopAdTime() != 0) {
            params.put("requestTime", AppPrefs.getPrePopAdTime());
        }
        if (AppPrefs.getPrePopAdNum() != 0) {
            params.put("requestNum", AppPrefs.getPrePopAdNum());
        }
        AdApi.loadPopAd(this, params, new AdApi.PopAdCallback() {
            @Override
            public void onLoaded(BaseEntity<PopAdEntity> res) {
                if (res != null && res.getObjectData(PopAdEntity.class) != null && !TextUtils.isEmpty(res.getObjectData(PopAdEntity.class).getId())) {
                    String type = res.getObjectData(PopAdEntity.class).getType();
                    PopAdEntity.ImageBean imageBean = res.getObjectData(PopAdEntity.class).getImage();
                    String imageUrl = imageBean == null ? "" : imageBean.getUrl();
                    String id = res.getObjectData(PopAdEntity.class).getId();
                    Integer requestNum = res.getObjectData(PopAdEntity.class).getRequestNum();
                    Long requestTime = res.getObjectData(PopAdEntity.class).getRequestTime();
                    String link = res.getObjectData(PopAdEntity.class).getLink();

                    PopAdEntity.CourseBean course = res.getObjectData(PopAdEntity.class).getCourse();
                    String courseId = course == null ? "" : course.getId();
                    AppPrefs.setPrePopAdId(id);
                    AppPrefs.setPrePopAdTime(requestTime);
                    AppPrefs.setPrePopAdNum(requestNum);
                    showPopupAd(R.layout.view_popup_ad, imageUrl, type, link, courseId, null);
                }
            }
        });
    }

    /**
     * Dims the activity window to 0.2 alpha, then shows a focusable popup 302 dp wide while the
     * image loads asynchronously. The image's click routes by type and then dismisses the popup.
     * The close view only dismisses it.
     */
    public void showPopupAd(int layoutId, String imageUrl, String type, String link, String courseId, String cardId) {
        ViewUtils.setWindowAlpha(this, 0.2f);
        View popupView = LayoutInflater.from(this).inflate(layoutId, null, false);
        ImageView pictureView = popupView.findViewById(R.id.iv_picture);
        ImageLoader.loadBitmap("" + imageUrl, new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ViewGroup.LayoutParams layoutParams = pictureView.getLayoutParams();
                layoutParams.width = ViewUtils.dp2px(230f);
                // Keeps the aspect ratio at a fixed 230 dp width, multiplying before dividing so
                // integer math does not truncate early. For example, a 600×900 bitmap at 690 px
                // width gives 900 × 690 / 600 = 1035 px height.
                layoutParams.height = resource.getHeight() * ViewUtils.dp2px(230f) / resource.getWidth();
                pictureView.setLayoutParams(layoutParams);
                pictureView.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        pictureView.setOnClickListener(v -> {
            // isFastClick filters rapid repeated taps. The "Link", "Course" and "Internal" types
            // each open their own screen; any other type only dismisses the popup.
            if (!ViewUtils.isFastClick()) {
                if ("Link".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "" + link);
                    navigateToWithBundle(LinkActivity.class, bundle);
                } else if ("Course".equals(type)) {
                    CourseDetailActivity.start(MainActivity.this, courseId);
                } else if ("Internal".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "" + link);
                    WebLauncher.open(false, bundle, MainActivity.this, "" + link, WebReFreshType.NONE.getType(), false, "", null);

                    if (!TextUtils.isEmpty(cardId)) {
                        ViewedSettingRequests.popCard(MainActivity.this, cardId);
                    }
                }
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(com.bokecc.livemodule.R.id.iv_close).setOnClickListener(v -> popupWindow.dismiss());
        // Created focusable, so outside touches and the back key dismiss it. The listener below
        // then restores the window alpha.
        popupWindow = new PopupWindow(popupView, ViewUtils.dp2px(302f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Full brightness is only restored when PopupManager has no other popup showing,
                // so a popup that is still open keeps the background dimmed.
                PopupWindow window = PopupManager.getInstance(MainActivity.this).getCurrentPopup();
                if (window == null || (window != null && !window.isShowing())) {
                    ViewUtils.setWindowAlpha(MainActivity.this, 1f);
                }
            }
        });
    }

    /**
     * Shown 60 dp above center when a question type is not supported. The close and right buttons
     * only dismiss it. The left button dismisses it, creates a new download dialog and re-runs the
     * update check.
     */
    public void showNoSupportDialog(int layoutId) {
        ViewUtils.setWindowAlpha(this, 0.2f);
        View popupView = LayoutInflater.from(this).inflate(layoutId, null, false);
        popupView.findViewById(com.bokecc.livemodule.R.id.iv_close).setOnClickListener(v -> popupWindow.dismiss());
        popupView.findViewById(R.id.btn_right).setOnClickListener(v -> popupWindow.dismiss());
        popupView.findViewById(R.id.btn_left).setOnClickListener(v -> {
            popupWindow.dismiss();
            initDownloadDialog();
            checkUpdate();
        });
        popupWindow = new PopupWindow(popupView, ViewUtils.dp2px(302f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, -ViewUtils.dp2px(60f));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupWindow window = PopupManager.getInstance(MainActivity.this).getCurrentPopup();
                if (window == null || (window != null && !window.isShowing())) {
                    ViewUtils.setWindowAlpha(MainActivity.this, 1f);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        long time = System.currentTimeMillis();
        // Two presses within 2000 ms exit the app. For example, presses at 10000 and 11500 ms
        // exit, while 10000 and 12500 ms show the toast again and set a new baseline.
        if (time - lastBackPressTime > 2000) {
            ToastUtils2.showToast("再按一次退出程序");
            lastBackPressTime = time;
        } else {
            //pending tasks
            DownloadManager.pauseAllTasks();
            //finish app
            finish();
            //exit process
            System.exit(0);
        }
    }

    private long lastBackPressTime = 0;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onClickNotification(CommenEntity entity) {
        if (entity != null) {

            LogUtils.info("测试 跳转类型="+entity.getJumpType());
            EventBus.getDefault().removeStickyEvent(entity);
            Context context = MainActivity.this.getContext2();
            JumpRouter.dispatchJump(context, entity, "PUSH推送");
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 预取号
        JVerificationInterface.preLogin(MainActivity.this, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String content, JSONObject obj) {
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that onToolbarReady and handleLaunchExtras read the new
        // intent's action, data and extras.
        setIntent(intent);
        onToolbarReady();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        int isLoginStatus = (int) SpUtils.get(ScApplication.getAppContext(), "isLogin", 0);
        boolean isLogin = isLoginStatus == 2 ? true : false;
        // Logged-in users returning to the screen request session info again, so the red-packet
        // state is refreshed. An EmptyModel event is posted in every case.
        if (isLogin) requestSessionInfo(true);
        EmptyModel model = new EmptyModel();
        model.post();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check prevents registering twice, since onResume runs again each time the screen
        // comes back into view.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        //极光推送别名、标签设置
        checkPushRegistration();
    }

    @Nullable
    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initPresenterData() {
    }

    @Override
    protected void onDestroy() {
        try {
            // unregisterReceiver throws when the receiver was never registered, as below API 24
            // where networkReceiver stays null. The exception is swallowed, and finally still
            // calls super.onDestroy and unregisters from EventBus.
            unregisterReceiver(networkReceiver);
        } catch (Exception e) {

        } finally {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
