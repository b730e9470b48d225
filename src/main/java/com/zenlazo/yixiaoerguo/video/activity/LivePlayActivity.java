/*
 * Plays a live stream with the video in a top area whose size follows the screen rotation, and a
 * tabbed pager below for the chat, Q&A and intro panels. When the room has a document view, it
 * floats in a popup and can swap places with the video. initData reads the section id and
 * registers an accelerometer listener. initView finds the views, builds the tabs and binds the
 * room callbacks. onResume starts the video after one second and then opens the document popup.
 * Forced rotations share three fields between the sensor callback, the room's full-screen requests
 * and onConfigurationChanged. When the stream ends, a rating popup posts a score, tags and text as
 * a comment.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bokecc.livemodule.live.DWLiveBarrageListener;
import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.bokecc.livemodule.live.chat.LiveChatComponent;
import com.bokecc.livemodule.live.chat.barrage.BarrageLayout;
import com.bokecc.livemodule.live.doc.LiveDocComponent;
import com.bokecc.livemodule.live.intro.LiveIntroComponent;
import com.bokecc.livemodule.live.qa.LiveQAComponent;
import com.bokecc.livemodule.live.room.LiveRoomLayout;
import com.bokecc.livemodule.live.video.LiveVideoView;
import com.bokecc.livemodule.utils.ConfigUtils;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.utils.PlaybackUtils;
import com.zenlazo.yixiaoerguo.utils.ScreenUtil;
import com.zenlazo.yixiaoerguo.utils.SpUtil;
import com.zenlazo.yixiaoerguo.utils.ToastUtil;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.sensor.OrientationListener;
import com.zenlazo.yixiaoerguo.popup.ExitPopupWindow;
import com.zenlazo.yixiaoerguo.popup.FloatingPopupWindow;
import com.zenlazo.yixiaoerguo.course.api.CommentApi;
import com.zenlazo.yixiaoerguo.video.view.FloatText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the barrage listener so the live core handler can turn the scrolling comment layer on
 * and off; it is registered in setupComponents only when a handler instance exists.
 */
public class LivePlayActivity extends BaseActivity implements DWLiveBarrageListener {
    View rootView;
    RelativeLayout topLayout;
    LinearLayout msgLayout;
    RelativeLayout videoContainer;

    FloatText floatText;

    LiveVideoView videoView;
    /**
     * Audio-only placeholder, inflated at the end of initViews and put in place of the video
     * whenever video is off or the media side is not video.
     */
    View radioView;
    /**
     * Full-size params used when the audio placeholder fills videoContainer.
     */
    ViewGroup.LayoutParams matchParentParams;

    BarrageLayout barrageLayout;


    //视频默认宽高比
    private int videoWidthRatio = 16;
    /**
     * Replaced by the ratio reported in onLivePrepared; the defaults hold until then and are also
     * used when the video moves into the floating popup.
     */
    private int videoHeightRatio = 9;
    /**
     * Screen width × 9 / 16, set once in initViews; a 1080 px wide screen gives 607.5, truncated
     * to 607 wherever it becomes a height.
     */
    private float portraitVideoHeight;
    /**
     * Set only in onLivePrepared as portraitVideoHeight × width ratio / height ratio, and used as
     * the video width in portrait; it stays 0 until the stream is prepared.
     */
    private float landscapeVideoWidth;


    // 禁用旋转时,savedOrientation为第一次禁用时的方向,用作启用的判断
    private int savedOrientation = 0;

    /**
     * Copied from orientationForced in onConfigurationChanged and cleared by the sensor callback,
     * so after a forced switch the sensor can hand rotation back to the user exactly once.
     */
    private boolean rotationAllowed = false;
    // 横竖屏切换是否为强制
    private boolean orientationForced = false;

    LiveRoomLayout roomLayout;

    // 根布局
    View contentView;
    /**
     * Confirmation popup for leaving; exitListener is attached each time just before it is shown.
     */
    ExitPopupWindow exitHelper;
    /**
     * Holds whichever of the document or the media view is not in videoContainer; a double click
     * on it swaps the two.
     */
    FloatingPopupWindow layoutSwitcher;
    // 直播信息区
    ViewPager infoPager;

    RadioGroup infoTabGroup;

    RadioButton introTab;

    RadioButton qaTab;

    RadioButton chatTab;

    RadioButton docTab;

    RelativeLayout floatTextLayout;

    // 简介
    LiveIntroComponent introComponent;
    // 问答
    LiveQAComponent qaComponent;
    // 聊天
    LiveChatComponent chatComponent;
    // 文档
    LiveDocComponent docComponent;
    // 屏幕旋转监听
    private SensorManager sensorManager;
    /**
     * Registered in initData and unregistered in onDestroy; its callback reads and clears the
     * rotation flags above.
     */
    private OrientationListener rotationListener;
    /**
     * Read from the launching intent's extras; stays null when there are no extras and is sent as
     * is with the comment.
     */
    private String sectionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set on the window before the base class's onCreate runs, so the screen stays on for the
        // whole lifetime of the activity.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //保持屏幕常亮
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // floatText must already be bound by initViews when this runs, or setText is called on
        // null.
        showFindYouText();
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            sectionId = extras.getString("sectionId");
        }
        // 监听屏幕旋转
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        rotationListener = new OrientationListener(new OrientationListener.OrientationCallback() {
            @Override
            public void onOrientationChanged(int newOrientation) {
                try {
                    // Acts only when system auto-rotate is on; a missing setting is caught and
                    // logged and leaves the flags unchanged.
                    if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) { // 判断系统是否已开启旋转功能
                        if (rotationAllowed) {// 判断界面是否是放大模式
                            // savedOrientation is 0 after setLandscape and the rotation at the
                            // time of the call after setPortrait; only a reading that differs from
                            // it unlocks rotation.
                            if (newOrientation != savedOrientation) { // 判断是否已经旋转过
                                // Hands orientation back to the user's preference and clears both
                                // flags, so a later configuration change does not re-arm the
                                // unlock.
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                                orientationForced = false;
                                rotationAllowed=false;
                            }

                        }
                    }
                } catch (Settings.SettingNotFoundException e1) {
                    e1.printStackTrace();
                }
            }
        });
        // Uses the default accelerometer at the normal rate; the listener stays registered through
        // pause and is removed only in onDestroy.
        sensorManager.registerListener(rotationListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_play;
    }

    @Override
    protected void onViewsBound() {
        ScreenUtil.setStatusBarMode(this,true);
        getToolbar().setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        initViews();
        setupInfoPager();
        bindRoomListener();
    }

    /**
     * Posted from onResume with a one-second delay and removed in onPause and onDestroy. It calls
     * refreshVideoLayout after start, and that method reads topLayout's measured height, so by
     * then layout must have run.
     */
    private final Runnable startVideoRunnable = new Runnable() {
        @Override
        public void run() {
            videoView.start();
            refreshVideoLayout();
        }
    };

    protected void showFindYouText() {
        // The default is an empty string, so with nothing stored the floating text is empty.
        String myOcard = (String) SpUtil.get(this, "findYouId", "");
        floatText.setText(myOcard);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 弹幕开启时恢复滚动
        if (barrageEnabled) {
            barrageLayout.start();
        }

        // Each resume posts a fresh start; if the activity pauses within the second and background
        // play is off, onPause removes it before it runs.
        contentView.postDelayed(startVideoRunnable, 1000);

        // 计算悬浮框位置和大小
        topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int floatTextMarginBottom = topLayout.getHeight() + ScreenUtil.dp2px(203f);
                int floatTextMarginLeft = topLayout.getWidth() + ScreenUtil.dp2px(360f);
                floatText.setRange(floatTextMarginLeft, floatTextMarginBottom)
                        .setSpeed(10)
                        .start();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // With background play enabled nothing is stopped here and the pending start is kept; the
        // exit and kick-out paths then stop playback themselves before finishing.
        if (!PlaybackUtils.isBackgroundPlayEnabled()) {
            if (contentView != null) {
                contentView.removeCallbacks(startVideoRunnable);
            }
            if (barrageLayout != null) {
                barrageLayout.stop();
            }

            if (floatText != null) {
                // 停止悬浮文字
                floatText.stop();
            }

            if (videoView != null) {
                videoView.stop();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cleans up whatever the background-play setting: it cancels the pending start, closes the
        // document popup, releases the video and removes the sensor listener.
        super.onDestroy();
        if (contentView != null) {
            contentView.removeCallbacks(startVideoRunnable);
        }
        if (layoutSwitcher != null) {
            layoutSwitcher.dismiss();
        }
        if (videoView != null) {
            videoView.destroy();
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(rotationListener);
        }

    }

    @Override
    public void onBackPressed() {
        // In landscape, back only leaves full screen. In portrait the chat panel may consume it
        // first, and otherwise the exit popup is shown.
        if (!ScreenUtil.isPortrait()) {
            // 如果为横屏模式
            roomLayout.quitFullScreen();
        } else {
            if (chatComponent != null && chatComponent.onBackPressed()) {
                return;
            }

            // 显示退出询问窗
            if (exitHelper != null) {
                exitHelper.setListener(exitListener);
                exitHelper.show(contentView);

            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lays the screen out again for the new rotation, then arms the sensor unlock only if the
        // change came from setLandscape or setPortrait.
        applyOrientation(ScreenUtil.getScreenRotation(this));
        rotationAllowed = orientationForced; // 强制旋转的只允许旋转一次
    }

    /**
     * Takes the rotation in degrees: 0 and 180 give the portrait layout, 90 and 270 the
     * full-screen landscape layout, and any other value only resets the barrage layer. It is
     * called from onLivePrepared and onConfigurationChanged.
     */
    public void applyOrientation(int rotation) {
        if (rotation == 0 || rotation == 180) {// 竖屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rootView.setPadding(0, 0, 0, 0);
            // The video is landscapeVideoWidth wide and portraitVideoHeight tall. On a 1080 px
            // screen, 16:9 gives 1080 × 607, while 4:3 gives 607.5 × 4 / 3 = 810 px wide in the
            // same height.
            LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) portraitVideoHeight);
            topLayout.setLayoutParams(topParams);
            RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            videoParams.width = (int) landscapeVideoWidth;
            videoParams.height = (int) portraitVideoHeight;
            videoView.setLayoutParams(videoParams);

            // 计算悬浮框位置和大小
            topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    topLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int floatTextMarginBottom = topLayout.getHeight() + ScreenUtil.dp2px(203f);
                    int floatTextMarginLeft = topLayout.getWidth() + ScreenUtil.dp2px(360f);
                    floatText.setRange(floatTextMarginLeft, floatTextMarginBottom)
                            .setSpeed(10)
                            .start();
                }
            });

            // The room layout is told it is in portrait and leaves full screen, keeping its own
            // controls in step with the window.
            roomLayout.onConfigurationChanged(true);
            roomLayout.quitFullScreen();
        } else if (rotation == 90 || rotation == 270) { // 横屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The landscape video width is derived from this value and the current ratio.
            float landscapeHeight = ScreenUtil.getScreenWidth(this);
            // When a navigation bar exists, padding equal to its height goes on the left for
            // rotation 90 and on the right for 270; otherwise the padding is cleared.
            if (ScreenUtil.hasNavigationBar(this)) { //有虚拟键时，处理虚拟键显示问题
                int virtualKeyHeight = ScreenUtil.getNavigationBarHeight(this);
                if (rotation == 90) {
                    rootView.setPadding(virtualKeyHeight, 0, 0, 0);
                } else {
                    rootView.setPadding(0, 0, virtualKeyHeight, 0);
                }
            } else {
                rootView.setPadding(0, 0, 0, 0);
            }
            LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            topLayout.setLayoutParams(topParams);
            RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            // Float arithmetic: 1080 × 16 / 9 = 1920 px, and at 4:3 it is 1080 × 4 / 3 = 1440 px;
            // the height fills the parent.
            videoParams.width = (int) (landscapeHeight * videoWidthRatio / videoHeightRatio);
            videoParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            videoView.setLayoutParams(videoParams);
            // 计算悬浮框位置和大小
            topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    topLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // Landscape uses larger dp offsets (360 and 640) than portrait (203 and 360).
                    int floatTextMarginBottom = topLayout.getHeight() + ScreenUtil.dp2px(360f);
                    int floatTextMarginLeft = topLayout.getWidth() + ScreenUtil.dp2px(640f);
                    floatText.setRange(floatTextMarginLeft, floatTextMarginBottom)
                            .setSpeed(10)
                            .start();
                }
            });
            roomLayout.onConfigurationChanged(false);
            roomLayout.intoFullScreen();
        }
        // Both orientation branches end here, stretching the barrage layer over its parent and
        // reinitialising it for the new size.
        barrageLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        barrageLayout.init();
    }

    private void initViews() {
        // 初始化View
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = findViewById(R.id.root_view);
        topLayout = (RelativeLayout) findViewById(R.id.rl_pc_live_top_layout);

        // Always a 16:9 box from the screen width, whatever ratio the stream reports later.
        portraitVideoHeight = ScreenUtil.getScreenWidth(this) * 9f / 16f;

        LinearLayout.LayoutParams topParams;
        // Sets the first layout from the current orientation; applyOrientation takes over once the
        // stream is prepared.
        if (!ScreenUtil.isPortrait()) {// 横屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            topParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        } else {// 竖屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            topParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) (portraitVideoHeight));
        }
        topLayout.setLayoutParams(topParams);


        videoContainer = (RelativeLayout) findViewById(R.id.rl_video_container);
        videoView = (LiveVideoView) findViewById(R.id.live_video_view);
        // The reported ratio replaces the 16:9 defaults, landscapeVideoWidth is recomputed, and
        // the layout is applied again for the current rotation.
        videoView.setOnLivePreparedListener(new LiveVideoView.OnLivePreparedListener() {
            @Override
            public void onLivePrepared(int videoWidthRatio, int videoHeightRatio) {
                LivePlayActivity.this.videoWidthRatio = videoWidthRatio;
                LivePlayActivity.this.videoHeightRatio = videoHeightRatio;
                landscapeVideoWidth = portraitVideoHeight * LivePlayActivity.this.videoWidthRatio / LivePlayActivity.this.videoHeightRatio;
                applyOrientation(ScreenUtil.getScreenRotation(LivePlayActivity.this));

            }
        });

        videoView.setOnLiveEndListener(new LiveVideoView.OnLiveEndListener() {
            @Override
            public void onLiveEnd() {
                // Skipped while the activity is finishing, so leaving the room does not open the
                // rating popup.
                if (!isFinishing()){
                    showEvaluatePopup(R.layout.evaluate_popupwindow);
                }
            }
        });

        roomLayout = (LiveRoomLayout) findViewById(R.id.live_room_layout);
        barrageLayout = (BarrageLayout) findViewById(R.id.live_barrage);
        msgLayout = (LinearLayout) findViewById(R.id.ll_pc_live_msg_layout);
        // 区域切换tab
        infoPager = (ViewPager) findViewById(R.id.live_portrait_container_viewpager);
        infoTabGroup = (RadioGroup) findViewById(R.id.rg_infos_tag);
        introTab= (RadioButton) findViewById(R.id.live_portrait_info_intro);
        qaTab= (RadioButton) findViewById(R.id.live_portrait_info_qa);
        chatTab= (RadioButton) findViewById(R.id.live_portrait_info_chat);
        docTab= (RadioButton) findViewById(R.id.live_portrait_info_document);


        floatText = (FloatText) findViewById(R.id.mFloatText);
        floatTextLayout = (RelativeLayout) findViewById(R.id.rl_float_text);
        // 退出询问助手
        exitHelper = new ExitPopupWindow(this);
        // 视频
        ConfigUtils.isVideoMain = true;
        // 文档
        layoutSwitcher = new FloatingPopupWindow(this);
        // Swaps main and floating content. ConfigUtils.isVideo chooses the media side: the audio
        // placeholder when false, or the video view at its own ratio when true. Whichever side
        // floats, the document is shown at 16:9. Both holders are emptied first because a view can
        // have only one parent.
        layoutSwitcher.setDoubleClickListener(new FloatingPopupWindow.DoubleClickListener() {
            @Override
            public void doubleClick() {
                // The swap changes the view tree, so it is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ConfigUtils.isVideo) {
                            if (ConfigUtils.isVideoMain) {
                                // 图片切换成主屏
                                ConfigUtils.isVideoMain = false;
                                videoContainer.removeAllViews();
                                layoutSwitcher.clearViews();
                                layoutSwitcher.addView(radioView, 16, 9);
                                videoContainer.addView(docComponent);
                            } else {
                                // 视频切换成主屏
                                ConfigUtils.isVideoMain = true;
                                videoContainer.removeAllViews();
                                layoutSwitcher.clearViews();
                                layoutSwitcher.addView(docComponent, 16, 9);
                                videoContainer.addView(radioView, matchParentParams);
                            }
                        } else {
                            if (ConfigUtils.isVideoMain) {
                                // 图片切换成主屏
                                ConfigUtils.isVideoMain = false;
                                videoContainer.removeAllViews();
                                layoutSwitcher.clearViews();
                                layoutSwitcher.addView(videoView, videoWidthRatio, videoHeightRatio);
                                videoContainer.addView(docComponent);
                            } else {
                                // 视频切换成主屏
                                ConfigUtils.isVideoMain = true;
                                videoContainer.removeAllViews();
                                layoutSwitcher.clearViews();
                                layoutSwitcher.addView(docComponent, 16, 9);
                                videoContainer.addView(videoView);
                            }
                        }
                    }
                });
            }
        });
        // Inflated without a parent so it can later be added to either holder.
        radioView = LayoutInflater.from(this).inflate(R.layout.view_live_radio, null);
        matchParentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Toggle state of the six tag buttons in the rating popup; it lives on the activity, so it
     * carries over if the popup is shown again.
     */
    boolean option1Checked,option2Checked,option3Checked,option4Checked,option5Checked, option6Checked;
    PopupWindow evaluatePopup;
    /**
     * Starts at 5 and is kept at 1 or more by the rating bar listener.
     */
    int rating = 5;
    /**
     * Starts at 1 and is set to 0 whenever a submission includes typed text.
     */
    int commentStatus = 1;
    String commentContent="";
    String commentTags="";
    String commentText="";

    /**
     * Builds and shows a full-screen rating popup from the given layout, which must contain every
     * view looked up here: rating bar, close icon, six tag buttons, text field and submit button.
     */
    public void showEvaluatePopup(int layout) {
        View view = LayoutInflater.from(this).inflate(layout, null,false);
        // The rating bar's height is set to the star bitmap's pixel height, and its width wraps
        // its content.
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stars_bright);
        int bitmapHeight = bitmap.getHeight();
        RatingBar ratingBar = (RatingBar)view.findViewById(R.id.rb_evaluate);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = bitmapHeight;//改变布局的高度
        ratingBar.setLayoutParams(layoutParams);
        view.findViewById(R.id.iv_close);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evaluatePopup.dismiss();
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // The rating is truncated to whole stars, and 0 is pushed back to 1, so the score
                // sent is never below 1.
                rating = (int) ratingBar.getRating();
                if (rating==0){
                    rating = 1;
                    ratingBar.setRating(1);
                }
            }
        });
        Button btn_1 = (Button) view.findViewById(R.id.btn_1);
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tag button flips its own flag and swaps its background and text colour;
                // only the flag decides what is sent, and the other five buttons work the same
                // way.
                option1Checked = !option1Checked;
                if (option1Checked){
                    btn_1.setBackgroundResource(R.mipmap.bg_select);
                    btn_1.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btn_1.setBackgroundResource(R.mipmap.bg_normal);
                    btn_1.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        Button btn_2 = (Button) view.findViewById(R.id.btn_2);
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option2Checked = !option2Checked;
                if (option2Checked){
                    btn_2.setBackgroundResource(R.mipmap.bg_select);
                    btn_2.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btn_2.setBackgroundResource(R.mipmap.bg_normal);
                    btn_2.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        Button btn_3 = (Button) view.findViewById(R.id.btn_3);
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option3Checked = !option3Checked;
                if (option3Checked){
                    btn_3.setBackgroundResource(R.mipmap.bg_select);
                    btn_3.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btn_3.setBackgroundResource(R.mipmap.bg_normal);
                    btn_3.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        Button btn_4 = (Button) view.findViewById(R.id.btn_4);
        btn_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option4Checked = !option4Checked;
                if (option4Checked){
                    btn_4.setBackgroundResource(R.mipmap.bg_select);
                    btn_4.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btn_4.setBackgroundResource(R.mipmap.bg_normal);
                    btn_4.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        Button btn_5 = (Button) view.findViewById(R.id.btn_5);
        btn_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option5Checked = !option5Checked;
                if (option5Checked){
                    btn_5.setBackgroundResource(R.mipmap.bg_select);
                    btn_5.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btn_5.setBackgroundResource(R.mipmap.bg_normal);
                    btn_5.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        Button btn_6 = (Button) view.findViewById(R.id.btn_6);
        btn_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option6Checked = !option6Checked;
                if (option6Checked){
                    btn_6.setBackgroundResource(R.mipmap.bg_select);
                    btn_6.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btn_6.setBackgroundResource(R.mipmap.bg_normal);
                    btn_6.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        EditText evaluate = (EditText)view.findViewById(R.id.et_evaluate);
        view.findViewById(R.id.btn_evaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 每次提交重新拼接标签
                commentTags = "";
                if (option1Checked){
                    commentTags+=",干货满满";
                }
                if (option2Checked){
                    commentTags+=",非常棒";
                }
                if (option3Checked){
                    commentTags+=",我是死忠粉";
                }
                if (option4Checked){
                    commentTags+=",性价比高";
                }
                if (option5Checked){
                    commentTags+=",体贴耐心";
                }
                if (option6Checked){
                    commentTags+=",从头笑到尾";
                }
                if (!TextUtils.isEmpty(commentTags)){
                    commentTags = commentTags.substring(1, commentTags.length());
                }
                // The text is taken as typed, so whitespace alone counts as text.
                commentText = evaluate.getText().toString();
                // With neither tags nor text, only a toast is shown and nothing is posted.
                if (TextUtils.isEmpty(commentTags)&&TextUtils.isEmpty(commentText)){
                    ToastUtil.show("请先评论");
                }else {
                    // Tags only sends the tag list and leaves commentStatus as it was. Text only
                    // sends the text, and both sends tags and text joined by a comma; both of
                    // these set commentStatus to 0.
                    if (!TextUtils.isEmpty(commentTags)&&TextUtils.isEmpty(commentText)){
                        commentContent = commentTags;
                    }
                    if (TextUtils.isEmpty(commentTags)&&!TextUtils.isEmpty(commentText)){
                        commentStatus = 0;
                        commentContent = commentText;
                    }
                    if (!TextUtils.isEmpty(commentTags)&&!TextUtils.isEmpty(commentText)) {
                        commentStatus = 0;
                        commentContent = commentTags+","+commentText;
                    }
                    // sectionId is whatever the intent carried, possibly null.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("sectionId", sectionId);
                    params.put("score", rating);
                    params.put("content",commentContent);
                    params.put("commentStatus",commentStatus);

                    // The popup stays open until the callback delivers a result, and then it is
                    // dismissed.
                    CommentApi.postComment(LivePlayActivity.this, params, new CommentApi.CommentCallback() {
                        @Override
                        public void onResult(BaseEntity<Object> entity) {
                            ToastUtil.show("评价成功");
                            evaluatePopup.dismiss();
                        }
                    });
                }

            }
        });
        // A focusable full-screen popup; giving it a background drawable lets outside touches and
        // back dismiss it.
        evaluatePopup = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,true);
        evaluatePopup.setBackgroundDrawable(new BitmapDrawable());
        // Resize mode keeps the text field above the soft keyboard.
        evaluatePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//软件盘弹出方式
        evaluatePopup.showAtLocation(view, Gravity.CENTER,0,0);

        // Restores full window opacity whenever the popup goes away, by close icon, submit or
        // outside touch.
        evaluatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 设置popupWindow显示消失时屏幕背景透明度
                ScreenUtil.setBackgroundAlpha(LivePlayActivity.this, 1f);
            }
        });
    }

    /**
     * Run after initViews, so roomLayout is normally bound; the null check only skips binding.
     */
    private void bindRoomListener() {
        if (roomLayout != null) {
            roomLayout.setLiveRoomStatusListener(roomStatusListener);
        }
    }

    /**
     * Callbacks from the room layout; the ones that change views or finish the activity post their
     * work to the UI thread.
     */
    LiveRoomLayout.LiveRoomStatusListener roomStatusListener = new LiveRoomLayout.LiveRoomStatusListener() {

        @Override
        public void switchVideoDoc() {
            // 视频文档切换
            DWLiveCoreHandler handler = DWLiveCoreHandler.getInstance();
            // Swaps only when the room has a document view, because docComponent is created only
            // in that case.
            if (handler != null && handler.hasPdfView()) {
                LivePlayActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ConfigUtils.isVideo) {
                            if (ConfigUtils.isVideoMain) {
                                // 图片切换成主屏
                                ConfigUtils.isVideoMain = false;
                                videoContainer.removeAllViews();
                                layoutSwitcher.clearViews();
                                layoutSwitcher.addView(radioView, 16, 9);
                                videoContainer.addView(docComponent);
                            } else {
                                // 视频切换成主屏
                                ConfigUtils.isVideoMain = true;
                                videoContainer.removeAllViews();
                                layoutSwitcher.clearViews();
                                layoutSwitcher.addView(docComponent, 16, 9);
                                videoContainer.addView(radioView, matchParentParams);
                            }
                        } else {
                            if (ConfigUtils.isVideoMain) {
                                // 图片切换成主屏
                                ConfigUtils.isVideoMain = false;
                                videoContainer.removeAllViews();
                                layoutSwitcher.clearViews();
                                layoutSwitcher.addView(videoView, videoWidthRatio, videoHeightRatio);
                                videoContainer.addView(docComponent);
                            } else {
                                // 视频切换成主屏
                                ConfigUtils.isVideoMain = true;
                                videoContainer.removeAllViews();
                                layoutSwitcher.clearViews();
                                layoutSwitcher.addView(docComponent, 16, 9);
                                videoContainer.addView(videoView);
                            }
                        }
                    }
                });

            }
        }

        // Keeps the current main/floating arrangement and only replaces the media view in
        // whichever holder has it: the audio placeholder when video is off, the video view when it
        // is on.
        @Override
        public void changeVideoAudioStatus(boolean videoEnabled) {
            // 切换视频/音频模式
            videoView.changeVideoAudioStatus(videoEnabled);
            if (!videoEnabled) {
                // 只有音频时显示音频占位视图
                if (!ConfigUtils.isVideoMain) {
                    layoutSwitcher.clearViews();
                    layoutSwitcher.addView(radioView, 16, 9);
                } else {
                    videoContainer.removeAllViews();
                    videoContainer.addView(radioView, matchParentParams);
                }
            } else {
                if (!ConfigUtils.isVideoMain) {
                    layoutSwitcher.clearViews();
                    layoutSwitcher.addView(videoView, videoWidthRatio, videoHeightRatio);
                } else {
                    videoContainer.removeAllViews();
                    videoContainer.addView(videoView);
                }
            }
        }

        // Runs on the UI thread and shows the same exit confirmation that back opens in portrait.
        @Override
        public void closeRoom() {
            //直播间结束时，显示退出对话框
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (exitHelper != null) {
                        exitHelper.setListener(exitListener);
                        exitHelper.show(contentView);
                    }
                }
            });
        }

        // Goes through setLandscape or setPortrait, which set orientationForced so
        // onConfigurationChanged arms the one-time sensor unlock.
        @Override
        public void fullScreen(boolean isFullScreen) {
            // 全屏
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFullScreen) {
                        setLandscape();
                    } else {
                        setPortrait();
                    }
                }
            });
        }

        // When background play is on, onPause leaves playback running, so it is stopped here
        // before finish.
        @Override
        public void kickOut() {
            // 用户被踢线
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(LivePlayActivity.this, "您已经被踢出直播间", Toast.LENGTH_SHORT).show();
                    if (PlaybackUtils.isBackgroundPlayEnabled()) {
                        if (barrageLayout != null) {
                            barrageLayout.stop();
                        }

                        if (floatText != null) {
                            // 停止悬浮文字
                            floatText.stop();
                        }

                        if (videoView != null) {
                            videoView.stop();
                        }
                    }
                    finish();
                }
            });
        }
    };

    // 禁用旋转
    private void setLandscape() {
        // Recording 0 means any later sensor reading other than 0 unlocks rotation after the
        // forced landscape switch.
        savedOrientation = 0;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        orientationForced = true;
    }

    private void setPortrait() {
        // Saves the current rotation before forcing portrait, so the sensor unlocks rotation only
        // once the device turns away from it.
        savedOrientation = ScreenUtil.getScreenRotation(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        orientationForced = true;
    }

    // 退出询问窗确认退出的回调
    ExitPopupWindow.ExitListener exitListener = new ExitPopupWindow.ExitListener() {

        @Override
        public void onExit() {
            LivePlayActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    exitHelper.dismiss();
                    if (PlaybackUtils.isBackgroundPlayEnabled()) {
                        if (barrageLayout != null) {
                            barrageLayout.stop();
                        }

                        if (floatText != null) {
                            // 停止悬浮文字
                            floatText.stop();
                        }

                        if (videoView != null) {
                            videoView.stop();
                        }
                    }

                    finish();
                }
            });
        }
    };

    // 弹幕是否开启
    private boolean barrageEnabled = true;

    @Override
    public void onBarrageOn() {
        // Starts the barrage and records the state so that onResume restarts it later.
        if (barrageLayout != null) {
            // 开启允许弹幕
            barrageLayout.start();
            barrageEnabled = true;
        }
    }

    @Override
    public void onBarrageOff() {
        // Stops the barrage and records the state so that onResume leaves it stopped.
        if (barrageLayout != null) {
            // 关闭允许弹幕
            barrageLayout.stop();
            barrageEnabled = false;
        }
    }


    // 互动空间Tab
    List<View> pageViews = new ArrayList<View>();

    // 各页面对应的Tab id
    List<Integer> pageIds = new ArrayList<>();

    List<RadioButton> tabButtons = new ArrayList<>();

    /**
     * Builds the page lists first, so the adapter sees its final count, then links pager and tab
     * group both ways and selects the first tab.
     */
    private void setupInfoPager() {
        // 初始化组件
        setupComponents();
        PagerAdapter pagerAdapter = new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                // 当前有几个界面
                return pageViews.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are views built in advance, so instantiating one attaches the stored view
                // and returns that view as its own key.
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(pageViews.get(position));
            }
        };
        infoPager.setAdapter(pagerAdapter);
        infoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Checking the tab triggers the tab group's listener, which asks the pager for the
                // page it is already showing.
                tabButtons.get(position).setChecked(true);
                // 切换页面时隐藏键盘
                hideKeyboard();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        infoTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // indexOf maps the checked tab's id back to its page position in pageIds.
                infoPager.setCurrentItem(pageIds.indexOf(checkedId), true);
            }
        });

        // 默认选中第一个Tab
        if (tabButtons != null && tabButtons.size() > 0) {
            // The first tab added is chat if present, then Q&A, then intro; clicking it checks it
            // and moves the pager to page 0.
            tabButtons.get(0).performClick();
        }
    }

    // 初始化组件,并绑定弹幕监听器
    private void setupComponents() {
        DWLiveCoreHandler handler = DWLiveCoreHandler.getInstance();
        if (handler != null) {
            //判断是否有图文组件，有则加载相应组件
            if (handler.hasPdfView()) {
                addDocTab();
            }
            if (handler.hasChatView()) {
                addChatTab();
            }
            if (handler.hasQaView()) {
                addQaTab();
            }
            addIntroTab();

            handler.setDwLiveBarrageListener(this);
        }
    }

    /**
     * Each add method appends to all three page lists, makes its tab visible and creates the
     * panel.
     */
    private void addIntroTab() {
        pageIds.add(R.id.live_portrait_info_intro);
        tabButtons.add(introTab);
        introTab.setVisibility(View.VISIBLE);
        introComponent = new LiveIntroComponent(this);
        pageViews.add(introComponent);
    }

    private void addQaTab() {
        pageIds.add(R.id.live_portrait_info_qa);
        tabButtons.add(qaTab);
        qaTab.setVisibility(View.VISIBLE);
        qaComponent = new LiveQAComponent(this);
        pageViews.add(qaComponent);
    }

    /**
     * barrageLayout must already be bound by initViews when the chat component receives it here.
     */
    private void addChatTab() {
        pageIds.add(R.id.live_portrait_info_chat);
        tabButtons.add(chatTab);
        chatTab.setVisibility(View.VISIBLE);
        // 可以聊天交互
        chatComponent = new LiveChatComponent(this);
        pageViews.add(chatComponent);
        chatComponent.setBarrageLayout(barrageLayout);
    }

    /**
     * The document is not a pager page; it starts in the floating popup at 16:9, which matches
     * isVideoMain being set to true in initViews.
     */
    private void addDocTab() {
        docComponent = new LiveDocComponent(this);
        layoutSwitcher.addView(docComponent, 16, 9);
    }

    // 显示文档小窗
    private void refreshVideoLayout() {
        DWLiveCoreHandler handler = DWLiveCoreHandler.getInstance();
        if (handler != null && handler.hasPdfView() && !layoutSwitcher.isShowing()) {
            int screenWidth = ScreenUtil.getScreenWidth(this);
            float topLayoutHeight = topLayout.getHeight();
            float navigationBarHeight = ScreenUtil.getNavigationBarHeight(this);
            float buttonLayoutHeight = ScreenUtil.dp2px(41f);
            int videoHeight = (int) (topLayoutHeight + buttonLayoutHeight + navigationBarHeight);
            layoutSwitcher.show(contentView, screenWidth, videoHeight);
        }
    }

    /**
     * Uses topLayout's window token, so it works whichever field or panel holds focus.
     */
    private void hideKeyboard() {
        // 强制关闭键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(topLayout.getWindowToken(), 0);
        }
    }


    /**
     * Handles request code 200 on API 23 and up, and looks only at the first result. On a denial
     * where no rationale is to be shown, it points the user to the app's settings; on a grant it
     * notifies roomLayout through getPermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200 && grantResults.length > 0) {
            if (Build.VERSION.SDK_INT >= 23) {
                // 获取权限失败
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    boolean showRequestPermission = shouldShowRequestPermissionRationale(permissions[0]);
                    if (!showRequestPermission) {
                        ToastUtil.show("请在-应用设置-权限-中，允许录音权限");
                    }
                } else {
                    // 获取权限成功
                    Toast.makeText(LivePlayActivity.this, "权限获取成功", Toast.LENGTH_SHORT).show();
                    roomLayout.getPermission();
                }
            }
        }
    }
}
