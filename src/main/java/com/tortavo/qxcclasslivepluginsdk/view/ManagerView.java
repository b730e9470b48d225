/*
 * Builds the control panel for a live class. It inflates a layout, looks up its buttons and
 * switches, and keeps boolean flags for camera, mic, chat, danmu, all-mic, hand-up, graffiti,
 * meishu, vertical-screen live and beauty. These flags set the labels and selection states. Each
 * click becomes a call on one of five optional listener interfaces, usually carrying the requested
 * or new state. Some handlers flip their flag directly, while the camera and mic buttons wait for
 * the host to report the new state through the setters. updateView redraws the labels from the
 * flags, and the vertical-live toggle swaps which button groups are shown.
 */
package com.tortavo.qxcclasslivepluginsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatButton;

import com.tortavo.classcommonlib.ui.AnimationView;
import com.tortavo.qxcclasslivepluginsdk.R;

public class ManagerView extends AnimationView {

    private AppCompatButton resetVideoButton;
    private AppCompatButton switchCameraButton;
    private AppCompatButton switchMicButton;
    private AppCompatButton switchToWbButton;
    private AppCompatButton docManagerButton;
    private AppCompatButton switchAllMicButton;
    private AppCompatButton linesSwitchButton;
    private AppCompatButton handUpBtn;
    private AppCompatButton graffitiBtn;
    private AppCompatButton userManageButton;
    private AppCompatButton verScreenLiveBtn;
    private AppCompatButton userManagerForMiniButton;
    private Switch switchChat;
    private Switch switchDanmu;
    private ViewGroup normaBtnGroup;
    private ViewGroup verScreenLiveGroup;
    private ViewGroup danmuGroup;
    private AppCompatButton meishuBtn;
    private AppCompatButton verBeautyBtn;
    private AppCompatButton verVerScreenLiveBtn;

    /**
     * Camera, mic, chat, danmu and all-mic start on, and the rest start off. init runs updateView
     * before any click, so the first labels match these values.
     */
    private boolean isOpenCamera = true;
    private boolean isOpenMic = true;
    private boolean isOpenChat = true;
    private boolean isOpenDanmu = true;
    private boolean isAllowAllMic = true;
    private boolean isHandUp = false;
    private boolean isOpenGraffitti = false;
    private boolean isOpenMeishu = false;

    /**
     * Only updateVerScreenLiveBtn changes this flag, and both vertical-live buttons share it.
     */
    private boolean isOpenVerScreenLive = false;
    private boolean isOpenBeauty = false;

    /**
     * All listeners start null. The user-manage, meishu, beauty and vertical-live listeners are
     * null-checked before use. onManagerViewListener is checked only in some handlers, so it must
     * be set before the doc, camera, mic, whiteboard, reset-video, chat or danmu controls are
     * used.
     */
    private OnManagerViewListener onManagerViewListener;
    private OnMeishuListener onMeishuListener;
    private OnBeautyListener onBeautyListener;
    private OnVerScreenLiveListener onVerScreenLiveListener;
    private OnUserManageViewListener onUserManageViewListener;

    public ManagerView(Context context) {
        super(context);
        init(context);
    }

    public ManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as parent lets findViewById find the children. updateView needs the
     * lookups done first because it touches the buttons. It also runs before initEvent, so its
     * setChecked calls happen before the switch listeners are attached and do not trigger them.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_manager, this);
        docManagerButton = findViewById(R.id.doc_manager_btn);
        switchCameraButton = findViewById(R.id.switch_camera_btn);
        switchMicButton = findViewById(R.id.switch_mic_btn);
        switchToWbButton = findViewById(R.id.switch_to_wb_btn);
        resetVideoButton = findViewById(R.id.reset_video_pos_btn);
        switchChat = findViewById(R.id.switch_chat);
        switchDanmu = findViewById(R.id.switch_danmu);
        userManageButton = findViewById(R.id.user_manager_btn);
        userManagerForMiniButton = findViewById(R.id.user_manager_btn1);
        switchAllMicButton = findViewById(R.id.switch_all_mic_btn);
        linesSwitchButton = findViewById(R.id.lines_switch_btn);
        handUpBtn = findViewById(R.id.open_handup_btn);
        graffitiBtn = findViewById(R.id.graffiti_btn);
        meishuBtn = findViewById(R.id.open_meishubao);
        verScreenLiveBtn = findViewById(R.id.verscreenlive_btn);
        normaBtnGroup = findViewById(R.id.normal_button_group);
        verScreenLiveGroup = findViewById(R.id.verscreenlive_button_group);
        verBeautyBtn = findViewById(R.id.ver_beauty_btn);
        verVerScreenLiveBtn = findViewById(R.id.ver_verscreenlive_btn);
        // This group is hidden along with the normal button group while vertical-screen live is
        // on.
        danmuGroup = findViewById(R.id.group5);
        updateView();
        initEvent();
    }

    private void initEvent() {
        docManagerButton.setOnClickListener(v -> onManagerViewListener.onDocManagerButtonClick());
        // The camera and mic buttons send the negated flag as the requested state but leave the
        // flag unchanged. Their labels change only when the host calls
        // setIsOpenCamera/isOpenCamera or setIsOpenMic/isOpenAudio.
        switchCameraButton.setOnClickListener(v -> onManagerViewListener.onSwitchCameraButtonClick(!isOpenCamera));
        switchMicButton.setOnClickListener(v -> onManagerViewListener.onSwitchMicButtonClick(!isOpenMic));
        switchToWbButton.setOnClickListener(v -> onManagerViewListener.onSwitchToWbButtonClick());
        resetVideoButton.setOnClickListener(v -> onManagerViewListener.onResetVideoButtonClick());
        // The chat switch is inverted: checked means chat is closed. So the listener receives
        // !isChecked, which matches updateView and setChatEnable, both of which set checked to the
        // negated open state. isOpenChat is flipped on every change rather than copied from
        // isChecked.
        switchChat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isOpenChat = !isOpenChat;
            onManagerViewListener.onSwitchChatClick(!isChecked);
        });
        // Unlike chat, danmu is not inverted: checked means open, and isChecked is passed through
        // unchanged.
        switchDanmu.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isOpenDanmu = !isOpenDanmu;
            onManagerViewListener.onSwitchDanmuClick(isChecked);
        });
        userManageButton.setOnClickListener(v -> {
            if (onUserManageViewListener != null) {
                onUserManageViewListener.onUserManagerButtonClick();
            }
        });
        // The mini button, which showUserManagerMini makes visible, triggers the same callback as
        // the full user-manager button.
        userManagerForMiniButton.setOnClickListener(v -> {
            if (onUserManageViewListener != null) {
                onUserManageViewListener.onUserManagerButtonClick();
            }
        });
        // The flag flips before the listener is called, so the listener gets the new value. For
        // example, starting from true, a click sends false and shows the not-allowed label.
        switchAllMicButton.setOnClickListener(v -> {
            isAllowAllMic = !isAllowAllMic;
            if (onManagerViewListener != null) {
                onManagerViewListener.onSwitchAllMicClick(isAllowAllMic);
            }
            if (isAllowAllMic) {
                switchAllMicButton.setText("全体静音");
            } else {
                switchAllMicButton.setText("自由发言");
            }
        });
        linesSwitchButton.setOnClickListener(v -> {
            if (onManagerViewListener != null) {
                onManagerViewListener.onLineSwitchClick();
            }
        });
        // The listener gets the requested state first. setIsHandUp then stores that state and
        // redraws the label through updateView.
        handUpBtn.setOnClickListener(v -> {
            if (onManagerViewListener != null) {
                onManagerViewListener.onHandUpBtnClick(!isHandUp);
            }
            setIsHandUp(!isHandUp);

        });
        // The graffiti flag flips only when onManagerViewListener is set; without it, a click
        // changes nothing. The isOpenGraffitti call stores the same value again and redraws the
        // label.
        graffitiBtn.setOnClickListener(v -> {
            if (onManagerViewListener != null) {
                isOpenGraffitti = !isOpenGraffitti;
                onManagerViewListener.onGraffitti(isOpenGraffitti);
                isOpenGraffitti(isOpenGraffitti);
            }
        });

        // updateView does not draw the meishu label, so the layout's own text stays until the
        // first click.
        meishuBtn.setOnClickListener((View v) -> {
            isOpenMeishu = !isOpenMeishu;
            if (isOpenMeishu) {
                meishuBtn.setText("打开镜像");
            } else {
                meishuBtn.setText("关闭镜像");
            }
            if (onMeishuListener != null) {
                onMeishuListener.onOpen(isOpenMeishu);
            }
        });
        // This button and verVerScreenLiveBtn run the same toggle, and both labels are updated
        // together.
        verScreenLiveBtn.setOnClickListener(v -> {
            updateVerScreenLiveBtn();
        });
        verBeautyBtn.setOnClickListener(v -> {
            isOpenBeauty = !isOpenBeauty;
            if (isOpenBeauty) {
                verBeautyBtn.setText("关闭美颜");
            } else {
                verBeautyBtn.setText("打开美颜");
            }
            if (onBeautyListener != null) {
                onBeautyListener.onOpen(isOpenBeauty);
            }
        });

        verVerScreenLiveBtn.setOnClickListener(v -> {
            updateVerScreenLiveBtn();
        });
    }

    /**
     * Turning the mode on shows only verScreenLiveGroup and hides the normal and danmu groups.
     * Turning it off reverses this. The listener is told the new value after the views have
     * changed.
     */
    private void updateVerScreenLiveBtn() {
        isOpenVerScreenLive = !isOpenVerScreenLive;
        if (isOpenVerScreenLive) {
            verScreenLiveBtn.setText("普通直播");
            verVerScreenLiveBtn.setText("普通直播");
            verScreenLiveGroup.setVisibility(View.VISIBLE);
            normaBtnGroup.setVisibility(View.GONE);
            danmuGroup.setVisibility(View.GONE);
        } else {
            verScreenLiveBtn.setText("竖屏直播");
            verVerScreenLiveBtn.setText("竖屏直播");
            verScreenLiveGroup.setVisibility(View.GONE);
            normaBtnGroup.setVisibility(View.VISIBLE);
            danmuGroup.setVisibility(View.VISIBLE);
        }

        if (onVerScreenLiveListener != null) {
            onVerScreenLiveListener.onOpen(isOpenVerScreenLive);
        }
    }

    /**
     * Redraws the camera, mic, all-mic, hand-up and graffiti labels, plus the selection and switch
     * states, from the flags. Meishu, beauty and vertical-live labels are not drawn here. Once
     * listeners are attached, a setChecked here that changes a switch fires its handler.
     */
    private void updateView() {
        switchCameraButton.setSelected(isOpenCamera);
        switchMicButton.setSelected(isOpenMic);
        if (isOpenCamera) {
            switchCameraButton.setText("关闭摄像头");
        } else {
            switchCameraButton.setText("打开摄像头");
        }
        if (isOpenMic) {
            switchMicButton.setText("关闭麦克风");
        } else {
            switchMicButton.setText("打开麦克风");
        }
        if (isAllowAllMic) {
            switchAllMicButton.setText("全体静音");
        } else {
            switchAllMicButton.setText("自由发言");
        }
        if (isHandUp) {
            handUpBtn.setText("关闭举手");
        } else {
            handUpBtn.setText("开启举手");
        }

        switchChat.setChecked(!isOpenChat);
        switchDanmu.setChecked(isOpenDanmu);
        if (isOpenGraffitti) {
            graffitiBtn.setText("关闭涂鸦板");
        } else {
            graffitiBtn.setText("打开涂鸦板");
        }
    }

    public void isOpenAudio(boolean isOpenMic) {
        this.isOpenMic = isOpenMic;
        updateView();
    }

    public void isOpenCamera(boolean isOpenCamera) {
        this.isOpenCamera = isOpenCamera;
        updateView();
    }

    public void isOpenGraffitti(boolean isOpenGraffitti) {
        this.isOpenGraffitti = isOpenGraffitti;
        updateView();
    }

    public void isOnlyShowStuTools() {

    }

    /**
     * Updates the all-mic state from outside without notifying the listener, and redraws only that
     * button's label.
     */
    public void setallMicAllow(boolean allow) {
        isAllowAllMic = allow;
        if (isAllowAllMic) {
            switchAllMicButton.setText("全体静音");
        } else {
            switchAllMicButton.setText("自由发言");
        }
    }

    /**
     * Nothing in this class hides these two buttons again once they are shown.
     */
    public void showUserManagerMini() {
        userManagerForMiniButton.setVisibility(View.VISIBLE);
        handUpBtn.setVisibility(View.VISIBLE);
    }

    public void isShowMeishu(boolean isShow) {
        if (meishuBtn != null) {
            meishuBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public void isShowVerScreenLiveshu(boolean isShow) {
        if (verScreenLiveBtn != null) {
            verScreenLiveBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Switches to the large-class layout: user manager, line switch and graffiti are shown, while
     * reset-video and all-mic are hidden. VISIBLE and GONE are the View constants this class
     * inherits.
     */
    public void setBigLive() {
        userManageButton.setVisibility(VISIBLE);
        resetVideoButton.setVisibility(GONE);
        switchAllMicButton.setVisibility(GONE);
        linesSwitchButton.setVisibility(VISIBLE);
        graffitiBtn.setVisibility(VISIBLE);
    }

    /**
     * Because checked means disabled, passing true unchecks the switch. If that changes the state,
     * the change listener flips isOpenChat and reports it.
     */
    public void setChatEnable(boolean isEnable) {
        switchChat.setChecked(!isEnable);
    }

    public void setOnManagerViewListener(OnManagerViewListener onManagerViewListener) {
        this.onManagerViewListener = onManagerViewListener;
    }

    public void setOnMeishuListener(OnMeishuListener onMeishuListener) {
        this.onMeishuListener = onMeishuListener;
    }

    public void setOnBeautyListener(OnBeautyListener onBeautyListener) {
        this.onBeautyListener = onBeautyListener;
    }

    public void setOnVerScreenLiveListener(OnVerScreenLiveListener onVerScreenLiveListener) {
        this.onVerScreenLiveListener = onVerScreenLiveListener;
    }


    /**
     * Boolean arguments carry the requested or new state; for example,
     * onSwitchCameraButtonClick(false) is sent while the camera is on.
     */
    public interface OnManagerViewListener {

        void onDocManagerButtonClick();

        void onSwitchCameraButtonClick(boolean isOpenCamera);

        void onSwitchMicButtonClick(boolean isOpenMic);

        void onSwitchToWbButtonClick();

        void onResetVideoButtonClick();

        void onSwitchChatClick(boolean isOpenChat);

        void onSwitchDanmuClick(boolean isOpenDanmu);

        void onSwitchAllMicClick(boolean isAllowAllMic);

        void onLineSwitchClick();

        void onHandUpBtnClick(boolean isOpen);

        void onGraffitti(boolean isOpen);

    }

    /**
     * onOpen(true) means vertical-screen live mode has just been turned on.
     */
    public interface OnVerScreenLiveListener {
        void onOpen(boolean isOpen);
    }

    public interface OnMeishuListener {
        void onOpen(boolean isOpen);
    }

    public interface OnBeautyListener {
        void onOpen(boolean isOpen);
    }


    public void setOnUserManageViewListener(OnUserManageViewListener onUserManageViewListener) {
        this.onUserManageViewListener = onUserManageViewListener;
    }

    public interface OnUserManageViewListener {

        void onUserManagerButtonClick();

    }

    public boolean isOpenBeauty() {
        return isOpenBeauty;
    }

    public boolean isOpenCamera() {
        return isOpenCamera;
    }

    public boolean isOpenMic() {
        return isOpenMic;
    }

    /**
     * This setter, like the other state setters, stores the value and then redraws through
     * updateView. The host calls them to confirm a state that a click callback asked for.
     */
    public void setIsHandUp(boolean isHandUp) {
        this.isHandUp = isHandUp;
        updateView();
    }


    public void setIsOpenCamera(boolean isOpenCamera) {
        this.isOpenCamera = isOpenCamera;
        updateView();
    }

    public void setIsOpenMic(boolean isOpenMic) {
        this.isOpenMic = isOpenMic;
        updateView();
    }
}
