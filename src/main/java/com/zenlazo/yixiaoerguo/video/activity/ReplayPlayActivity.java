/*
 * Hosts a replay player screen that switches between a portrait layout with tabs and a full-screen
 * landscape layout. Launch extras supply the course, section and section name. The replay core
 * handler decides whether a document floating window and a chat tab exist, and a course list
 * request decides whether a course tab is added. Orientation uses three fields: a forced
 * orientation is recorded, armed on the next configuration change, and released to the user's
 * setting once the accelerometer reading moves away from the recorded rotation. In parallel, a
 * server-driven countdown reveals a shaking share icon, and announcements, watch time and shares
 * go through the app's API helpers.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bokecc.livemodule.live.course.LiveCourseCompoent;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.bokecc.livemodule.replay.DWReplayCoreHandler;
import com.bokecc.livemodule.replay.DwReplayTemplateListener;
import com.bokecc.livemodule.replay.chat.ReplayChatComponent;
import com.bokecc.livemodule.replay.doc.ReplayDocComponent;
import com.bokecc.livemodule.replay.intro.ReplayIntroComponent;
import com.bokecc.livemodule.replay.room.ReplayRoomLayout;
import com.bokecc.livemodule.replay.video.ReplayVideoView;
import com.bokecc.livemodule.utils.ConfigUtils;
import com.bokecc.livemodule.utils.ReplayLocalConfig;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.ad.repo.CourseApi;
import com.zenlazo.yixiaoerguo.web.util.ShareUtils;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.new_utils.intent.WebLauncher;
import com.zenlazo.yixiaoerguo.play.api.AnnouncementApi;
import com.zenlazo.yixiaoerguo.play.api.ClockApi;
import com.zenlazo.yixiaoerguo.course.api.FormApi;
import com.zenlazo.yixiaoerguo.popup.ExitPopupWindow;
import com.zenlazo.yixiaoerguo.popup.FloatingPopupWindow;
import com.zenlazo.yixiaoerguo.sensor.OrientationListener;
import com.zenlazo.yixiaoerguo.utils.CourseSectionStore;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.RecordInfoCache;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.UserPrefs;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.adapter.SimpleAnsAdapter;
import com.zenlazo.yixiaoerguo.video.moudle.AnsEntity;
import com.zenlazo.yixiaoerguo.video.moudle.ClocksEntity;
import com.zenlazo.yixiaoerguo.video.moudle.RecordInfoEntity;
import com.zenlazo.yixiaoerguo.video.view.FloatText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class ReplayPlayActivity extends BaseActivity implements CancelAdapt {

    /**
     * Width and height parts of the video aspect ratio. They stay 16:9 until onReplayPrepared
     * replaces them with the prepared replay's ratio; after that, both sizing paths and the
     * floating window use them.
     */
    private int videoWidthRatio = 16;
    private int videoHeightRatio = 9;
    /**
     * Copied from orientationFixed after each configuration change. The sensor callback only lifts
     * a forced orientation while this is true, so the lock is not released before the forced
     * rotation has produced a configuration change.
     */
    private boolean rotationArmed = false;
    /**
     * True while an orientation is forced through switchToPortrait or fullScreen. The sensor
     * callback clears it, together with rotationArmed, when it hands rotation back to
     * SCREEN_ORIENTATION_USER.
     */
    private boolean orientationFixed = false;
    /**
     * Rotation recorded when an orientation was forced: the current rotation for portrait, 0 for
     * full screen. The sensor callback releases the lock only for a reading different from this
     * value.
     */
    private int lockedOrientation = 0;

    RelativeLayout liveTopLayout;
    RelativeLayout videoContainer;
    ReplayVideoView videoView;
    ReplayRoomLayout roomLayout;
    RelativeLayout msgLayout;
    RelativeLayout hotLayout;
    FloatText floatText;
    RelativeLayout floatTextLayout;
    ImageView innerClock;
    ImageView sideClock;
    /**
     * Started once the clock data arrives and kept in this field so onDestroy can cancel it.
     */
    private ClockCountdown clockCountdown;
    /**
     * True while innerClock sits at translationX 0 in view. The next touch then slides it out to
     * 70dp and brings sideClock back.
     */
    private boolean innerClockSlidOut;
    /**
     * Runs one animator that scales and rocks the view together. Scale goes from 1 to scaleStart
     * at a quarter, to scaleEnd at half, holds there until three quarters and returns to 1. With
     * the countdown's call (0.9, 1.1, 10°, 1000 ms), the view shrinks to 90% by 250 ms and grows
     * to 110% by 500 ms. A null view is ignored.
     */
    private void playShakeAnimation(View view, float scaleStart, float scaleEnd, float angle,
                                    long duration) {
        if (view == null) {
            return;
        }
        Keyframe kf0 = Keyframe.ofFloat(0f, 1f);
        Keyframe kf1 = Keyframe.ofFloat(0.25f, scaleStart);
        Keyframe kf2 = Keyframe.ofFloat(0.5f, scaleEnd);
        Keyframe kf3 = Keyframe.ofFloat(0.75f, scaleEnd);
        Keyframe kf4 = Keyframe.ofFloat(1f, 1f);
        PropertyValuesHolder pvScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, kf0, kf1, kf2, kf3, kf4);
        PropertyValuesHolder pvScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, kf0, kf1, kf2, kf3, kf4);

        // Rotation keyframes sit at every tenth of the duration and flip between -angle and
        // +angle, so a 1000 ms run swings about every 100 ms. Starting and ending at 0 leaves the
        // view unrotated afterwards.
        Keyframe rotKf0 = Keyframe.ofFloat(0f, 0f);
        Keyframe rotKf1 = Keyframe.ofFloat(0.1f, -angle);
        Keyframe rotKf2 = Keyframe.ofFloat(0.2f, angle);
        Keyframe rotKf3 = Keyframe.ofFloat(0.3f, -angle);
        Keyframe rotKf4 = Keyframe.ofFloat(0.4f, angle);
        Keyframe rotKf5 = Keyframe.ofFloat(0.5f, -angle);
        Keyframe rotKf6 = Keyframe.ofFloat(0.6f, angle);
        Keyframe rotKf7 = Keyframe.ofFloat(0.7f, -angle);
        Keyframe rotKf8 = Keyframe.ofFloat(0.8f, angle);
        Keyframe rotKf9 = Keyframe.ofFloat(0.9f, -angle);
        Keyframe rotKf10 = Keyframe.ofFloat(1f, 0);
        PropertyValuesHolder rotKfn = PropertyValuesHolder.ofKeyframe(View.ROTATION, rotKf0, rotKf1, rotKf2,
                rotKf3,
                rotKf4, rotKf5, rotKf6, rotKf7, rotKf8, rotKf9, rotKf10);

        // Scale and rotation share one ObjectAnimator, so they start and end together over the
        // same duration.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvScaleX, pvScaleY, rotKfn);
        animator.setDuration(duration);
        animator.start();
    }
    View rootView;
    ViewPager viewPager;
    RadioGroup tabGroup;
    RadioButton introTab;
    RadioButton courseTab;
    RadioButton chatTab;
    RecyclerView answerList;
    TextView answerText;

    // helpers
    ExitPopupWindow exitHelper;
    /**
     * Floating window holding whichever of the video or the document is not in videoContainer;
     * switchVideoDoc2 swaps its child.
     */
    FloatingPopupWindow displayLayoutHelper;
    PopupWindow popupWindow;

    private String courseId;
    private String sectionId;
    private String sectionName;
    /**
     * videoHeight is the portrait player height, screen width × 9 / 16 (1080 px gives 607.5).
     * videoWidth is that height scaled by the replay's ratio, e.g. 607.5 × 4 / 3 = 810 for a 4:3
     * stream.
     */
    private float videoWidth;
    private float videoHeight;
    /**
     * Accelerometer listener, registered in onToolbarReady and unregistered in onDestroy.
     */
    private SensorManager sensorManager;
    private OrientationListener orientationListener;

    // course info
    private AnsEntity answerEntity;
    /**
     * Clock data that supplies the share buttons' links, titles and texts; set only by the clock
     * request callback.
     */
    private ClocksEntity clockEntity;
    SimpleAnsAdapter answerAdapter;

    // components
    ReplayIntroComponent introComponent;
    LiveCourseCompoent courseComponent;
    ReplayChatComponent chatComponent;
    ReplayDocComponent docComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onViewsBound() {
        // Forces full screen and hides the toolbar provided by BaseActivity. The VdsAgent call
        // reports the same visibility change to the instrumentation SDK.
        ViewUtils.setFullScreen(this, true);
        ViewGroup toolbar = getToolbar();
        toolbar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(toolbar, View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replay_play;
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // Reads the launch extras. Without them, courseId, sectionId and sectionName stay null,
        // and every later request map carries a null sectionId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseId = bundle.getString("courseId");
            sectionName = bundle.getString("sectionName");
            sectionId = bundle.getString("sectionId");
            CourseSectionStore.saveCourseSection(courseId, sectionId);
        }
        // Keeps the display awake while this window is shown; the flag is not cleared anywhere in
        // this class.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Lifts a forced orientation only when three things hold: system auto-rotate is on
        // (ACCELEROMETER_ROTATION is 1), the lock has been armed by a configuration change, and
        // the reading differs from lockedOrientation. Example: after fullScreen stores 0 and the
        // screen turns, a reading of 0 keeps the landscape lock. Any other reading hands rotation
        // to SCREEN_ORIENTATION_USER and resets both flags, so the next forced orientation starts
        // fresh.
        orientationListener = new OrientationListener(new OrientationListener.OrientationCallback() {
            @Override
            public void onOrientationChanged(int orientation) {
                try {
                    if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
                        if (rotationArmed && rotationArmed && orientation != lockedOrientation) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                            orientationFixed = false;
                            rotationArmed = false;
                        }
                    }
                } catch (Settings.SettingNotFoundException e) {
                    // A missing auto-rotate setting is only logged, and the current lock stays in
                    // place.
                    e.printStackTrace();
                }
            }
        });
        // Registered at normal sensor delay; onDestroy unregisters this same listener object.
        sensorManager.registerListener(orientationListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // any touch slides the shown clock back to the side
        if (innerClockSlidOut) {
            // Slides innerClock from its current offset to 70dp over 200 ms. sideClock reappears
            // and the flag clears only when the animation ends.
            ObjectAnimator objectAnimator = ObjectAnimator
                    .ofFloat(innerClock, "translationX", innerClock.getTranslationX(),
                            ViewUtils.dp2px(70));
            objectAnimator.setDuration(200);
            objectAnimator.setRepeatCount(0);
            objectAnimator.start();
            // The listener is attached right after start(). It still fires, because the animation
            // ends on a later frame of the main thread.
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    sideClock.setVisibility(View.VISIBLE);
                    innerClockSlidOut = false;
                }
            });
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initData() {
        // The value stored under findYouId, or an empty string if none, becomes the floating text
        // that onResume and adjustLayoutForRotation set moving.
        String id = (String) SpUtils.get(this, "findYouId", "");
        floatText.setText(id);
        // Announcement request for the current section with length 0 and countTotal 1. The total
        // fills the button text here, and the same entity later feeds the announcement popup's
        // list.
        HashMap<String, Object> map = new HashMap<>();
        map.put("length", 0);
        map.put("countTotal", 1);
        map.put("sectionId", sectionId);
        AnnouncementApi.loadAnnouncement(this, map, new AnnouncementApi.AnnouncementCallback() {
            @Override
            public void onResult(BaseEntity<AnsEntity> entity) {
                if (entity != null && entity.getObjectData(AnsEntity.class) != null) {
                    answerEntity = entity.getObjectData(AnsEntity.class);
                    answerText.setText(answerEntity.getTotal() + "条公告");
                }
            }
        });
        // Clock request for type PLAYBACK; a countdown starts only when the returned record type
        // is not NO_CLOCK.
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("sectionId", sectionId);
        map2.put("type", "PLAYBACK");
        ClockApi.loadClock(this, map2, new ClockApi.ClockCallback() {
            @Override
            public void onResult(BaseEntity<ClocksEntity> entity) {
                if (entity != null && entity.getObjectData(ClocksEntity.class) != null) {
                    clockEntity = entity.getObjectData(ClocksEntity.class);
                    if (!NO_CLOCK.equals(clockEntity.getRecordType())) {
                        String qqPic = clockEntity.getImageURL();
                        String microPic = clockEntity.getMicroBlogImageUrl();
                        // Share images are built only for non-empty URLs. Otherwise qqImage or
                        // microBlogImage stays null and is handed to ShareUtils as null.
                        if (!TextUtils.isEmpty(qqPic)) {
                            qqImage = new UMImage(ReplayPlayActivity.this, qqPic);
                        }
                        if (!TextUtils.isEmpty(microPic)) {
                            microBlogImage = new UMImage(ReplayPlayActivity.this, microPic);
                        }

                        // The countdown length is the server's seconds plus 3, in milliseconds: 60
                        // seconds gives (60 + 3) × 1000 = 63000 ms, ticking every second.
                        clockCountdown = new ClockCountdown((clockEntity.getCountDownSecond() + 3L) * 1000L,
                                1000L);
                        clockCountdown.start();
                    }
                }
            }
        });
    }

    /**
     * Records the current rotation, forces portrait and marks the orientation fixed. rotationArmed
     * is set later in onConfigurationChanged, so the sensor cannot undo the request before it
     * takes effect.
     */
    private void switchToPortrait() {
        lockedOrientation = ViewUtils.getRotation(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        orientationFixed = true;
    }

    /**
     * 有文档时显示文档浮窗
     */
    private void updateDocLayout() {
        // Without a replay core instance there is nothing to show, so the method returns quietly.
        DWReplayCoreHandler core = DWReplayCoreHandler.getInstance();
        if (core == null) {
            return;
        }
        if(core.hasPdfView() && !displayLayoutHelper.isShowing()){
            // x is the full screen width, and y sits below the top layout plus 41dp and the status
            // bar. At density 3, for example, 607 + 123 + 72 = 802 px.
            int x = ViewUtils.getScreenWidth(this);
            float liveTopLayoutHeight = liveTopLayout.getHeight();
            float barHeight = ViewUtils.getStatusBarHeight(this);
            int y = (int) (liveTopLayoutHeight + ViewUtils.dp2px(41) + barHeight);
            displayLayoutHelper.show(contentView, x, y);

        }
    }

    private void bindViews() {
        // Finds views, sizes the player for the current orientation and wires clicks, the room
        // listener and the floating window. contentView, set here, is later the popup anchor and
        // the host of onResume's delayed task, so bindViews must run before onResume.
        float screenWidth = ViewUtils.getScreenWidth(this);
        float screenHeight = ViewUtils.getScreenHeight(this);

        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = findViewById(R.id.root_view);
        liveTopLayout = findViewById(R.id.rl_pc_live_top_layout);
        // The portrait height always comes from a 16:9 box of the screen width, whatever the
        // replay's own ratio.
        videoHeight = screenWidth * 9 / 16;
        if (ViewUtils.isLandscape()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            LinearLayout.LayoutParams layoutParams = new LinearLayout
                    .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) videoHeight);
            liveTopLayout.setLayoutParams(layoutParams);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            LinearLayout.LayoutParams layoutParams = new LinearLayout
                    .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            liveTopLayout.setLayoutParams(layoutParams);
        }
        videoContainer = findViewById(R.id.rl_video_container);
        videoView = findViewById(R.id.replay_video_view);
        // Hands the player the sectionId read from the launch extras.
        videoView.setSectionId(sectionId);
        videoView.setOnReplayPreparedListener(new ReplayVideoView.OnReplayPreparedListener() {
            // Runs when the replay is ready. The stream's ratio replaces 16:9, videoWidth is
            // recomputed from the portrait height, and the layout is redone for the current
            // rotation. The speed currently selected in the room layout is then applied to the
            // player.
            @Override
            public void onReplayPrepared(int widthRatio, int heightRatio) {
                videoWidthRatio = widthRatio;
                videoHeightRatio = heightRatio;
                videoWidth = videoHeight * videoWidthRatio / videoHeightRatio;
                adjustLayoutForRotation(ViewUtils.getRotation(ReplayPlayActivity.this));
                if (roomLayout != null) {
                    float speed = roomLayout.getCurrentSpeed();
                    videoView.setSpped(speed);
                }
            }
        });

        roomLayout = findViewById(R.id.replay_room_layout);
        roomLayout.setSectionIfo(sectionName, sectionId);
        msgLayout = findViewById(R.id.ll_pc_replay_msg_layout);
        // The message area gets height 0 with screenHeight − videoHeight as its weight (e.g. 1920
        // − 607.5 = 1312.5), so LinearLayout sizes it from the weight.
        float msgLayoutHeight = screenHeight - videoHeight;
        LinearLayout.LayoutParams layoutParams = new LinearLayout
                .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, msgLayoutHeight);
        msgLayout.setLayoutParams(layoutParams);

        innerClock = findViewById(R.id.iv_inner_clock);
        sideClock = findViewById(R.id.iv_side_clock);
        // Tapping the visible clock opens the share popup.
        innerClock.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showClockPopup(R.layout.view_hint_clock);
            }
        });
        // Hides the side clock and slides innerClock back to translationX 0 over 200 ms. Marking
        // it slid out lets the next touch send it back to the side.
        sideClock.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                sideClock.setVisibility(View.GONE);
                ObjectAnimator objectAnimator = ObjectAnimator
                        .ofFloat(innerClock, "translationX", innerClock.getTranslationX(),
                                ViewUtils.dp2px(0));
                objectAnimator.setDuration(200);
                objectAnimator.setRepeatCount(0);
                objectAnimator.start();
                innerClockSlidOut = true;
            }
        });

        viewPager = findViewById(R.id.live_portrait_container_viewpager);
        tabGroup = findViewById(R.id.rg_infos_tag);
        introTab = findViewById(R.id.live_portrait_info_intro);
        courseTab = findViewById(R.id.live_portrait_info_course);
        chatTab = findViewById(R.id.live_portrait_info_chat);

        hotLayout = findViewById(R.id.rl_hot);
        answerText = findViewById(R.id.tv_ans);
        // Opens the announcement popup only when at least one announcement exists; otherwise it
        // shows a toast.
        answerText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (answerEntity != null && answerEntity.getTotal() != 0) {
                    showAnsPopup(R.layout.view_hint_ans, answerEntity);
                } else {
                    ToastUtils2.show("暂无公告");
                }
            }
        });
        floatText = findViewById(R.id.mFloatText);
        floatTextLayout = findViewById(R.id.rl_float_text);

        exitHelper = new ExitPopupWindow(this);
        // roomStatusListener is a field initialiser, so it already exists when bindViews runs.
        roomLayout.setReplayRoomStatusListener(roomStatusListener);
        // Static flag read by switchVideoDoc2. It is reset to true so each new screen starts with
        // the video in the main container.
        ConfigUtils.isVideoMain = true;

        displayLayoutHelper = new FloatingPopupWindow(this);
        // A double tap on the floating window swaps video and document, posted to the UI thread
        // like the room callbacks.
        displayLayoutHelper.setDoubleClickListener(new FloatingPopupWindow.DoubleClickListener() {
            @Override
            public void doubleClick() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switchVideoDoc2();
                    }
                });
            }
        });
    }

    /**
     * Room layout callbacks. Each one that touches views posts its work with runOnUiThread, so the
     * changes run on the main thread whichever thread calls.
     */
    private ReplayRoomLayout.ReplayRoomStatusListener roomStatusListener =
            new ReplayRoomLayout.ReplayRoomStatusListener() {
                @Override
                public void closeRoom() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Same choice as onBackPressed: when ViewUtils.isLandscape() is true
                            // the exit popup is shown, otherwise the screen is forced to portrait.
                            if (ViewUtils.isLandscape()) {
                                if (exitHelper != null) {
                                    exitHelper.setListener(exitListener);
                                    exitHelper.show(contentView);
                                }
                            } else {
                                switchToPortrait();
                            }
                        }
                    });
                }

                @Override
                public void fullScreen() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Forcing landscape stores 0 as the locked rotation. Once armed, any
                            // sensor reading other than 0 returns rotation to the user.
                            lockedOrientation = 0;
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            orientationFixed = true;
                        }
                    });
                }

                @Override
                public void switchVideoDoc() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            switchVideoDoc2();
                        }
                    });
                }

                @Override
                public void playComplete() {

                }

                @Override
                public void playError(int show) {

                }
            };

    /**
     * Confirms leaving: dismisses the popup and stops playback when back-play is allowed, since
     * onPause left it running in that case. Then it finishes the activity.
     */
    ExitPopupWindow.ExitListener exitListener = new ExitPopupWindow.ExitListener() {
        @Override
        public void onExit() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    exitHelper.dismiss();
                    if (UserPrefs.isAllowBackPlay()) {
                        if (videoView != null) {
                            videoView.stop();
                        }
                    }
                    finish();
                }
            });
        }
    };

    @Override
    protected void initView() {
        // bindViews must come first, because setupOptionalTabs and setupPager use the views it
        // finds. Tabs are registered before setupPager so its first-tab click has a button to
        // press.
        bindViews();

        if (ReplayLocalConfig.type == 1) {
            setReplayTemplateListener();
        }
        setupOptionalTabs();
        setupPager();
    }

    /**
     * refreshType 1 resets the page counter, and the pre-increment makes the first request ask for
     * page 1. Any other type asks for the next page, e.g. page 2 after page 1. The result, or null
     * for an empty response, goes back to the component with the same refreshType.
     */
    private void loadCourses(int refreshType) {
        if (refreshType == 1) {
            pageIndex = 0;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("length", 20);
        map.put("page", ++pageIndex);
        map.put("sectionId", sectionId);
        map.put("countTotal", true);

        CourseApi.loadMyCourses(this, map, new CourseApi.MyCourseCallback() {
            @Override
            public void onLoaded(BaseEntity<CourseEntity> data) {
                if (data == null || data.getObjectData(CourseEntity.class) == null) {
                    courseComponent.refreshData(refreshType, null);
                    return;
                }
                CourseEntity courseEntity = data.getObjectData(CourseEntity.class);
                courseComponent.refreshData(refreshType, courseEntity);
            }
        });
    }

    // ---------- launch tabs ----------

    private void addChatTab() {
        // Adds the chat tab's id, button and page at the same position in tabIds, tabButtons and
        // pageViews. The pager and the radio group translate between these lists by index.
        tabIds.add(R.id.live_portrait_info_chat);
        tabButtons.add(chatTab);
        chatTab.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(chatTab, View.VISIBLE);
        chatComponent = new ReplayChatComponent(this);
        chatComponent.setOnItemContentClickListener(new ReplayChatComponent.OnItemContentClickListener() {
            @Override
            public void onItemClick(String content) {
                // Opens chat links in the in-app web screen, ignoring fast repeated taps and empty
                // content.
                if (ViewUtils.isClickTooFast()) {
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", content);
                WebLauncher.open(false, bundle, ReplayPlayActivity.this, content,
                        WebReFreshType.NONE.getType(), false, "", getResources().getString(R.string.videoRoom));
            }
        });
        pageViews.add(chatComponent);
        // Called from setupOptionalTabs before setupPager, so the adapter is usually still null
        // here; the page is then picked up when the adapter is created.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Document and chat depend on what the replay core reports. The course tab comes from a
     * separate course request and is added only when its list has at least one item, so it can
     * arrive after the pager is built.
     */
    private void setupOptionalTabs() {
        DWReplayCoreHandler core = DWReplayCoreHandler.getInstance();
        if (core == null) {
            return;
        }
        if (core.hasPdfView()) {
            addDocComponent();
        }
        if (core.hasChatView()) {
            addChatTab();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("sectionId", sectionId);
        map.put("countTotal", true);
        // This request sends only the section and countTotal, with no page or length. Its only job
        // is to decide whether the course tab exists.
        CourseApi.loadMyCourses(this, map, new CourseApi.MyCourseCallback() {
            @Override
            public void onLoaded(BaseEntity<CourseEntity> data) {
                if (data == null || data.getObjectData(CourseEntity.class) == null) {
                    return;
                }
                if(data.getObjectData(CourseEntity.class).getList() != null){
                    if(data.getObjectData(CourseEntity.class).getList().size() > 0){
                        addCourseTab();
                    }
                }

            }
        });

    }

    /**
     * Also shows hotLayout and wires the component to loadCourses for refresh and paging, then
     * loads page 1 straight away. Tapping a course item opens the course detail screen.
     */
    private void addCourseTab() {
        tabIds.add(R.id.live_portrait_info_course);
        tabButtons.add(courseTab);
        courseTab.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(courseTab, View.VISIBLE);
        hotLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(hotLayout, View.VISIBLE);
        courseComponent = new LiveCourseCompoent(this);
        courseComponent.setGetDataListener(new LiveCourseCompoent.GetDataListener() {
            @Override
            public void getData(int refreshType) {
                loadCourses(refreshType);
            }
        });
        courseComponent.setOnItemClickListener(new LiveCourseCompoent.OnItemClickListener() {
            @Override
            public void onItemClick(CourseEntity.ListBean bean) {
                if (ViewUtils.isClickTooFast()) {
                    return;
                }
                CourseDetailActivity.start(ReplayPlayActivity.this, bean.getId(), getResources().getString(R.string.videoAnnouncement));

            }
        });
        pageViews.add(courseComponent);
        // When this runs after setupPager, notifying the adapter appends the page. The radio group
        // needs no change, because the button id is now in tabIds.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        loadCourses(1);
    }


    /**
     * The document is not a tab. It goes into the floating window at 16:9, and updateDocLayout
     * shows it.
     */
    private void addDocComponent() {
        docComponent = new ReplayDocComponent(this);
        displayLayoutHelper.addView(docComponent, 16, 9);
    }

    /**
     * Registers the intro page the same way as the other tabs, keeping the three parallel lists in
     * step.
     */
    private void addIntroTab() {
        tabIds.add(R.id.live_portrait_info_intro);
        tabButtons.add(introTab);
        introTab.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(introTab, View.VISIBLE);
        introComponent = new ReplayIntroComponent(this);
        pageViews.add(introComponent);
    }

    private void setupPager() {
        // Pages are the component views themselves. instantiateItem adds the view for that
        // position and returns it, and isViewFromObject compares by identity.
        pagerAdapter = new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(pageViews.get(position));
            }

            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the radio buttons in step with swipes; tabButtons must hold an entry for every
            // page position.
            @Override
            public void onPageSelected(int position) {
                tabButtons.get(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // Maps the checked button id to its page through tabIds. An id that was never
                // registered gives -1, which ViewPager clamps to the first page.
                viewPager.setCurrentItem(tabIds.indexOf(checkedId), true);
            }
        });
        // Clicking the first registered button selects its page through the listener above. With
        // no tabs registered yet, nothing is selected.
        if (tabButtons != null && tabButtons.size() > 0) {
            tabButtons.get(0).performClick();
        }
    }

    /**
     * Last course page requested by loadCourses.
     */
    private int pageIndex = 0;
    /**
     * pageViews, tabIds and tabButtons are parallel lists: index i of each describes the same tab.
     */
    List<View> pageViews = new ArrayList<>();

    List<Integer> tabIds = new ArrayList<>();
    List<RadioButton> tabButtons = new ArrayList<>();
    PagerAdapter pagerAdapter;

    /**
     * Maps the pressed share button to a platform and the share type name sent to the server. The
     * microblog target shares an image with the link and text joined by a space; the others share
     * a web page with title, content and the QQ image. It relies on clockEntity, which exists once
     * the clock icon can be shown.
     */
    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            SHARE_MEDIA platform = null;
            String shareType = "";
            switch (v.getId()) {
                case R.id.iv_share_wx://微信
                    platform = SHARE_MEDIA.WEIXIN;
                    shareType = "WECHAT";
                    break;
                case R.id.iv_share_pyq://朋友圈
                    platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                    shareType = "WECHAT_MOMENTS";
                    break;
                case R.id.iv_share_qq://QQ
                    platform = SHARE_MEDIA.QZONE;
                    shareType = "QQ";
                    break;
                case R.id.iv_share_wb://微博
                    platform = SHARE_MEDIA.SINA;
                    shareType = "MICRO_BLOG";
                    break;
            }
            if (platform == SHARE_MEDIA.SINA) {
                ShareUtils.shareImage(ReplayPlayActivity.this,
                        clockEntity.getLink() + " " + clockEntity.getMicroBlogContent(), microBlogImage,
                        platform);
            } else {
                ShareUtils.shareWebPage(ReplayPlayActivity.this, clockEntity.getLink() + "",
                        clockEntity.getQqTitle() + "", clockEntity.getQqContent() + "", qqImage, platform);
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("clockId", clockEntity.getId());
            map.put("sectionId", sectionId);
            map.put("type", "PLAYBACK");
            map.put("shareType", shareType);
            // Each share is reported with the clock id, the section and the chosen share type.
            ClockApi.shareClock(ReplayPlayActivity.this, map);
            // popupWindow holds whichever popup was opened last; the clock popup and the
            // announcement popup both use this field.
            popupWindow.dismiss();
        }
    };
    /**
     * Share images built from the clock data; null when the matching URL was empty or the clock
     * request has not returned.
     */
    private UMImage microBlogImage;
    private UMImage qqImage;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share API, so it can complete shares that went
        // through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        if (!ViewUtils.isLandscape()) {
            switchToPortrait();
        } else {
            if (exitHelper != null) {
                exitHelper.setListener(exitListener);
                exitHelper.show(contentView);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-lays out for the new rotation, then arms the sensor release only if an orientation is
        // currently forced. A rotation the user made freely leaves rotationArmed false.
        super.onConfigurationChanged(newConfig);
        adjustLayoutForRotation(ViewUtils.getRotation(this));
        rotationArmed = orientationFixed;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (floatText != null) {
            floatText.stop();
        }
        if (clockCountdown != null) {
            clockCountdown.cancel();
        }
        if (UserPrefs.isAllowBackPlay()) {
            if (videoView != null) {
                videoView.stop();
            }
        }
        if (displayLayoutHelper != null) {
            displayLayoutHelper.dismiss();
        }
        if (videoView != null) {
            videoView.destory();
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(orientationListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Without back-play, the video stops here and onResume restarts it. With back-play, it
        // keeps running until exit or destroy.
        if (!UserPrefs.isAllowBackPlay()) {
            if (videoView != null) {
                videoView.stop();
            }
        }
        // Every pause submits one watch record for this section, with the room layout's maximum
        // play time and type "live". When the callback gets a null entity, the record is kept in
        // RecordInfoCache instead.
        final HashMap<String, Object> map = new HashMap<>();
        List<RecordInfoEntity> recordInfo = new ArrayList<>();
        final RecordInfoEntity recordInfoEntity = new RecordInfoEntity();
        recordInfoEntity.setSectionId(sectionId);

        recordInfoEntity.setDuration(roomLayout.getMaxPlayTime());
        recordInfoEntity.setType("live");
        recordInfo.add(recordInfoEntity);
        map.put("infoList", recordInfo);
        FormApi.submitForm(this, map, new FormApi.FormCallback() {
            @Override
            public void onResult(BaseEntity<Object> entity) {
                if (entity == null) {
                    RecordInfoCache.addRecord(recordInfoEntity);
                }
            }
        });
    }

    /**
     * Activity content view found in bindViews. It anchors the exit popup and floating window and
     * hosts the delayed resume task.
     */
    View contentView;

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after a 200 ms delay. The player restart and the hiding of the centre play button
        // mirror the stop in onPause under the same back-play condition. The document window is
        // shown only while the activity is not finishing.
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!UserPrefs.isAllowBackPlay()) {
                    if (videoView != null) {
                        videoView.start();
                    }
                    if (roomLayout != null) {
                        roomLayout.setCenterPlayGone();
                    }
                }
                if (!isFinishing()) {
                    updateDocLayout();
                }
            }
        }, 200);

        // One-shot layout listener: it removes itself on the first pass, then passes width + 360dp
        // and height + 203dp of the top layout to setRange and starts the text at speed 10.
        liveTopLayout.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        liveTopLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int marginTop = liveTopLayout.getHeight() + ViewUtils.dp2px(203);
                        int marginRight = liveTopLayout.getWidth() + ViewUtils.dp2px(360);
                        floatText.setRange(marginRight, marginTop).setSpeed(10).start();
                    }
                });
    }

    /**
     * Record type for which no countdown is started.
     */
    private static final String NO_CLOCK = "NO_CLOCK";

    /**
     * One-shot timer: ticks do nothing, and only onFinish acts.
     */
    public class ClockCountdown extends CountDownTimer {

        public ClockCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (clockCountdown != null) {
                clockCountdown.cancel();
            }
            if (!isFinishing() && sideClock.getVisibility() != View.VISIBLE
                    && innerClock.getVisibility() != View.VISIBLE) {
                innerClock.setVisibility(View.VISIBLE);
                playShakeAnimation(innerClock, 0.9f, 1.1f, 10f, 1000);
                sideClock.setVisibility(View.GONE);
                innerClockSlidOut = true;
            }
        }
    }

    /**
     * Registers a template listener whose callback does nothing; initView calls this only when
     * ReplayLocalConfig.type is 1.
     */
    public void setReplayTemplateListener() {
        DWReplayCoreHandler.getInstance().setDwReplayTemplateListener(new DwReplayTemplateListener() {
            @Override
            public void gotTemplateInfo() {

            }
        });
    }

    /**
     * Two layouts keyed by rotation in degrees: 90 and 270 give full-screen landscape, 0 and 180
     * the portrait player, and any other value changes nothing. Each branch resizes the top layout
     * and the player, restarts the floating text after the next layout pass, and tells the room
     * layout to enter or leave full screen.
     */
    public void adjustLayoutForRotation(int rotation) {
        if (rotation == 90 || rotation == 270) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            float screenWidth = ViewUtils.getScreenWidth(this);
            // When a navigation bar exists, the root view is padded by the status-bar height, on
            // the left for 90 and on the right for 270. Without one, the padding is removed.
            if (ViewUtils.hasNavigationBar(this)) {
                int statusBarHeight = ViewUtils.getStatusBarHeight(this);
                if (rotation == 90) {
                    rootView.setPadding(statusBarHeight, 0, 0, 0);
                } else {
                    rootView.setPadding(0, 0, statusBarHeight, 0);
                }
            } else {
                rootView.setPadding(0, 0, 0, 0);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout
                    .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            liveTopLayout.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            // Width is screen width × videoWidthRatio / videoHeightRatio, computed in float and
            // truncated to int; height fills the parent.
            videoParams.width = (int) (screenWidth * videoWidthRatio / videoHeightRatio);
            videoParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            videoView.setLayoutParams(videoParams);
            // Same one-shot listener as in onResume, but the landscape range adds 640dp to the
            // width and 360dp to the height.
            liveTopLayout.getViewTreeObserver().
                    addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            liveTopLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int marginTop = liveTopLayout.getHeight() + ViewUtils.dp2px(360);
                            int marginRight = liveTopLayout.getWidth() + ViewUtils.dp2px(640);
                            floatText.setRange(marginRight, marginTop).setSpeed(10).start();
                        }
                    });
            roomLayout.intoFullScreen();
        } else if (rotation == 0 || rotation == 180) {
            // Portrait restores the sizes computed in bindViews and onReplayPrepared: the top
            // layout videoHeight tall, the player videoWidth by videoHeight.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rootView.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout
                    .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) videoHeight);
            liveTopLayout.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            videoParams.width = (int) videoWidth;
            videoParams.height = (int) videoHeight;
            videoView.setLayoutParams(videoParams);
            liveTopLayout.getViewTreeObserver().
                    addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            liveTopLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int marginTop = liveTopLayout.getHeight() + ViewUtils.dp2px(203);
                            int marginRight = liveTopLayout.getWidth() + ViewUtils.dp2px(360);
                            floatText.setRange(marginRight, marginTop).setSpeed(10).start();
                        }
                    });
            roomLayout.quitFullScreen();
        }
    }

    /**
     * Builds a new bottom popup listing the announcements in bean with a 1dp divider, headed by
     * the total count. Its height is msgLayout's current height, so it covers the message area. It
     * replaces whatever popupWindow held before.
     */
    public void showAnsPopup(int res, AnsEntity bean) {
        View contentView = LayoutInflater.from(this).inflate(res, null, false);
        answerList = contentView.findViewById(R.id.rc_ans);
        ViewGroup.LayoutParams layoutParams = answerList.getLayoutParams();
        answerList.setLayoutParams(layoutParams);
        answerList.addItemDecoration(new LinearDividerDecoration(this, 0,
                (int) getResources().getDimension(R.dimen.line_1dp),
                getResources().getColor(R.color.color_line), true));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        answerList.setLayoutManager(layoutManager);

        answerAdapter = new SimpleAnsAdapter(this, bean.getList());
        answerList.setAdapter(answerAdapter);
        TextView answer = contentView.findViewById(R.id.tv_count_ans);
        answer.setText(bean.getTotal() + "条公告");

        contentView.findViewById(com.bokecc.livemodule.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
            }
        });

        int height = msgLayout.getHeight();
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, height, true);

        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(popupWindow, contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Dims the floating window and the activity background to 0.2 alpha while the share popup is
     * up; the dismiss listener restores both to 1. All four share buttons use shareClickListener,
     * which dismisses this popup after sharing.
     */
    public void showClockPopup(int res) {
        if (displayLayoutHelper != null && displayLayoutHelper.isShowing()) {
            displayLayoutHelper.setViewAlpha(0.2f);
        }
        ViewUtils.setBackgroundAlpha(this, 0.2f);

        View contentView = LayoutInflater.from(this).inflate(res, null, false);
        contentView.findViewById(R.id.iv_share_qq).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.iv_share_wx).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.iv_share_pyq).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.iv_share_wb).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(popupWindow, contentView, Gravity.BOTTOM, 0, 0);

        // Set right after the popup is shown, so it covers every later dismissal, from the cancel
        // button or from a share button.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (displayLayoutHelper != null && displayLayoutHelper.isShowing()) {
                    displayLayoutHelper.setViewAlpha(1f);
                }
                ViewUtils.setBackgroundAlpha(ReplayPlayActivity.this, 1f);
            }
        });
    }

    /**
     * Swaps video and document between videoContainer and the floating window, toggling the static
     * isVideoMain flag and the room layout's button text. The player caches a screen bitmap before
     * it is detached. docComponent must exist, which holds only when the core reported a PDF view.
     */
    public void switchVideoDoc2() {
        if (ConfigUtils.isVideoMain) {
            ConfigUtils.isVideoMain = false;
            videoView.cacheScreenBitmap();
            videoContainer.removeAllViews();
            // clearViews runs before addView, so the floating window holds only the view being
            // moved in.
            displayLayoutHelper.clearViews();
            // The video keeps its own ratio in the floating window, while the document is added at
            // 16:9 in both directions.
            displayLayoutHelper.addView(videoView, videoWidthRatio, videoHeightRatio);
            videoContainer.addView(docComponent);
            roomLayout.setVideoDocSwitchText("切换视频");
        } else {
            ConfigUtils.isVideoMain = true;
            videoView.cacheScreenBitmap();
            videoContainer.removeAllViews();
            displayLayoutHelper.clearViews();
            displayLayoutHelper.addView(docComponent, 16, 9);

            videoContainer.addView(videoView);
            roomLayout.setVideoDocSwitchText("切换文档");
        }
    }
}
