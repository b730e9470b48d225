/*
 * A top overlay bar for the live player that forwards button taps to listeners and hides itself
 * automatically. initView finds the child views, attaches the click handlers through initEvent,
 * then starts a 5-second countdown. When the countdown ends, hiden() slides the bar up and makes
 * it INVISIBLE; show() slides it back and restarts the countdown. The fields playMode, the danmu
 * button's selected state, the user-count visibility flag and the countdown are shared between the
 * button handlers and the public setters. Every show/hide change is reported to
 * OnShowAndHidenListener.
 */
package com.tortavo.qxcclasslivepluginsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.ui.cloudnote.CloutNoteToolsView;
import com.tortavo.classcommonlib.utils.AnimatorUtils;
import com.tortavo.classcommonlib.utils.ClickUtils;
import com.tortavo.classcommonlib.utils.timer.TimeDelay;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.utils.OrientationUtils;

public class TopBarView extends BaseRelativeLayout {

    /**
     * Mode values that playMode is compared against; any other value leaves the audio icon
     * unchanged and makes isOnlyAudio return false.
     */
    public static int PLAY_MODE_VIDEO = 0;
    public static int PLAY_MODE_AUDIO = 1;

    private ImageButton backBtn;
    private ImageView danmuBtn;
    private TextView titleTextView;
    private AppCompatTextView onlineNumTv;
    private AppCompatButton topTipButton;
    private AppCompatImageView lineSwitchBtn;
    private AppCompatImageView switchScreenBtn;
    private AppCompatImageView onlyAudioBtn;
    private AppCompatImageView moreBtn;
    private AppCompatImageView managerBtn;


    private UserNumView userNumView;
    private AppCompatImageView cloudnotebtPlay;

    /**
     * Starts as video. It changes only through closeOnlyAudio, switchOnlyAudio or setPlayMode,
     * never from the audio button's own click.
     */
    private int playMode = PLAY_MODE_VIDEO;
    /**
     * Holds the pending auto-hide countdown, or null when none is running; stopTimeDelay cancels
     * it and clears it.
     */
    private TimeDelay timeDelay;
    /**
     * Wanted visibility of userNumView; it is applied only once that view holds a count.
     */
    private boolean isNeedShowUserNum = false;
    /**
     * Read only when startTimeDelay runs, so turning it off prevents later countdowns but does not
     * cancel one already running.
     */
    private boolean isNeedDelayTime = true;
    /**
     * Cloud-note toggle state reported to the listener; starts false and flips on every tap.
     */
    private boolean isOpenBotPlay = false;

    public TopBarView(Context context) {
        super(context);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_topbar;
    }

    @Override
    protected void initView() {
        danmuBtn = findViewById(R.id.danmu_btn);
        // Selected means danmu is on; the click handler reads this state to decide which value to
        // report.
        danmuBtn.setSelected(true);
        titleTextView = findViewById(R.id.title);
        managerBtn = findViewById(R.id.manager_btn);
        managerBtn.setVisibility(GONE);
        backBtn = findViewById(R.id.back_btn);
        onlineNumTv = findViewById(R.id.onlinenum_tv);
        lineSwitchBtn = findViewById(R.id.lineswitch_iv);
        topTipButton = findViewById(R.id.toptip_btn);
        switchScreenBtn = findViewById(R.id.switch_screen_iv);
        onlyAudioBtn = findViewById(R.id.onlyaudio_iv);
        userNumView = findViewById(R.id.user_num_view);
        moreBtn = findViewById(R.id.more_btn);
        cloudnotebtPlay = findViewById(R.id.cloudnotebt_shou_iv_play);
        // The cloud-note button is hidden in portrait and shown otherwise; setDotBtVisibility can
        // override this later.
        if (OrientationUtils.isVerScreen(mContext)) {
            cloudnotebtPlay.setVisibility(GONE);
        } else {
            cloudnotebtPlay.setVisibility(VISIBLE);
        }

        // Handlers are attached before the countdown starts, so the bar hides itself 5 s after
        // init unless isNeedDelayTime was already false.
        initEvent();
        startTimeDelay();

        // Applies the icon for the initial mode; the user-count visibility takes effect only if
        // userNumView already has a count.
        updateOnlyAudio(playMode);
        updateShowUserNum();
    }

    @Override
    protected void initData() {
        // The flag flips before the listener is checked, so it still changes when no listener is
        // set.
        new ClickUtils(cloudnotebtPlay).setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick() {
                isOpenBotPlay = !isOpenBotPlay;
                if (onCloutBotPlayBackListener != null) {
                    onCloutBotPlayBackListener.openBot(isOpenBotPlay);
                }
            }
        });
    }

    private CloutNoteToolsView.OnCloutBotPlayBackListener onCloutBotPlayBackListener;

    public void setOnCloutBotPlayBackListener(CloutNoteToolsView.OnCloutBotPlayBackListener onCloutBotPlayBackListener) {
        this.onCloutBotPlayBackListener = onCloutBotPlayBackListener;
    }

    public void setDotBtVisibility(boolean isVisible) {
        if (isVisible) {
            cloudnotebtPlay.setVisibility(VISIBLE);
        } else {
            cloudnotebtPlay.setVisibility(GONE);
        }
    }


    /**
     * 初始化事件监听
     */
    private void initEvent() {
        // Reports the opposite of the current mode: with playMode 0 (video) the listener gets
        // true. The field and the icon stay the same until the caller calls switchOnlyAudio or
        // setPlayMode.
        onlyAudioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                int mode = PLAY_MODE_AUDIO;
                if (playMode == PLAY_MODE_AUDIO) {
                    mode = PLAY_MODE_VIDEO;
                }
                if (onOnlyAudioListener != null) {
                    onOnlyAudioListener.onClick(mode == PLAY_MODE_AUDIO);

                }
            }
        });
        // The bar hides after the tap only when a listener is set; with none, nothing happens.
        topTipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (onTopBarListener != null) {
                    onTopBarListener.topTipClick();
                    hiden();
                }
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (onTopBarListener != null) {
                    onTopBarListener.onBackClick();
                }
            }
        });
        managerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (onTopBarListener != null) {
                    onTopBarListener.onManagerClick();
                }
            }
        });
        danmuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Selected (on) reports false, unselected reports true. The selection then flips
                // whether or not a listener exists.
                if (danmuBtn.isSelected()) {
                    if (onTopBarListener != null) {
                        onTopBarListener.onDanmuClick(false);
                    }
                } else {
                    if (onTopBarListener != null) {
                        onTopBarListener.onDanmuClick(true);
                    }
                }
                danmuBtn.setSelected(!danmuBtn.isSelected());
            }
        });
        lineSwitchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (onTopBarListener != null) {
                    onTopBarListener.lineSwitchClick();
                }
            }
        });
        switchScreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (onSwitchScreenListener != null) {
                    onSwitchScreenListener.onClick();
                }
            }
        });
        // The more button reports the same callback as the manager button, onManagerClick.
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (onTopBarListener != null) {
                    onTopBarListener.onManagerClick();
                }
            }
        });
    }

    /**
     * Stopping first ensures at most one countdown runs; after 5 * 1000 ms = 5 s it calls hiden().
     */
    private void startTimeDelay() {
        stopTimeDelay();

        if (!isNeedDelayTime) {
            return;
        }

        timeDelay = new TimeDelay();
        timeDelay.startTimeDelay(5 * 1000, new TimeDelay.OnTimeDelayListener() {
            @Override
            public void onTimeOn() {
                hiden();
            }
        });
    }

    private void stopTimeDelay() {
        if (timeDelay != null) {
            // Clearing the reference after stopping makes a second call a no-op.
            timeDelay.stopTimeDelay();
            timeDelay = null;
        }
    }

    public void closeOnlyAudio() {
        playMode = PLAY_MODE_VIDEO;
        updateOnlyAudio(playMode);
    }

    public void hidenOnlyAudio() {
        onlyAudioBtn.setVisibility(GONE);
    }

    public void showOnlyAudio() {
        onlyAudioBtn.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    /**
     * The text is built around the number, e.g. 25 becomes "在线25人". It is independent of the count
     * shown by userNumView.
     */
    public void setUserNum(int num) {
        String numText = "" + num;
        onlineNumTv.setText("在线" + numText + "人");
    }

    public void showUserNum() {
        onlineNumTv.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(onlineNumTv, VISIBLE);
    }

    /**
     * Line switching takes the place of both the danmu and manager buttons.
     */
    public void showLineSwitch() {
        lineSwitchBtn.setVisibility(VISIBLE);
        danmuBtn.setVisibility(View.GONE);
        managerBtn.setVisibility(View.GONE);
    }

    public void showDanmuBtn(boolean isShow) {
        danmuBtn.setVisibility(isShow ? VISIBLE : View.GONE);
    }

    public void showManagerBtn(boolean isShow) {
        managerBtn.setVisibility(isShow ? VISIBLE : View.GONE);
    }

    /**
     * Unconditionally shows the manager button and hides the danmu button; it returns nothing.
     */
    public void isShowManagerBtn() {
        danmuBtn.setVisibility(View.GONE);
        managerBtn.setVisibility(View.VISIBLE);
    }

    public void closeManageAndDanmu() {
        danmuBtn.setVisibility(View.GONE);
        managerBtn.setVisibility(View.GONE);
    }

    public void isShowTopTip(boolean isShowTopTip) {
        int visibility = isShowTopTip ? VISIBLE : GONE;
        topTipButton.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(topTipButton, visibility);
    }

    public void switchOnlyAudio(boolean isAudioMode) {
        // true selects PLAY_MODE_AUDIO, false selects PLAY_MODE_VIDEO; the icon is refreshed right
        // away.
        playMode = isAudioMode ? PLAY_MODE_AUDIO : PLAY_MODE_VIDEO;
        updateOnlyAudio(playMode);
    }

    /**
     * The parameter shadows the field and is not stored. Audio mode shows icon_videoaudio, video
     * mode shows icon_onlyaudio, and any other value leaves the current image unchanged.
     */
    public void updateOnlyAudio(int playMode) {
        if (playMode == PLAY_MODE_AUDIO) {
            onlyAudioBtn.setImageResource(R.drawable.icon_videoaudio);
        } else if (playMode == PLAY_MODE_VIDEO) {
            onlyAudioBtn.setImageResource(R.drawable.icon_onlyaudio);
        }
    }

    /**
     * Stores any int as given, so values other than the two constants keep the old icon.
     */
    public void setPlayMode(int playMode) {
        this.playMode = playMode;
        updateOnlyAudio(this.playMode);
    }

    public boolean isOnlyAudio() {
        return playMode == PLAY_MODE_AUDIO;
    }

    public void showSwitchScreen() {
        switchScreenBtn.setVisibility(VISIBLE);
    }

    public void updateSwitchScreen(boolean isFullscreen) {
        if (isFullscreen) {
            switchScreenBtn.setImageResource(R.drawable.tohor_icon);
        } else {
            switchScreenBtn.setImageResource(R.drawable.tover_icon);
        }
    }

    public void setBigClassUserNum(int userNum) {
        // After the count is set, visibility is reapplied, because updateShowUserNum does nothing
        // while no count is known.
        if (userNumView != null) {
            userNumView.setUserNum(userNum);
            updateShowUserNum();
        }
    }

    private void updateShowUserNum() {
        if (userNumView == null) {
            return;
        }
        // With no count yet, the layout's default visibility stays. For example,
        // isShowBisClassUserNum(true) has no visible effect until setBigClassUserNum is called.
        if (userNumView.hasUserNum()) {
            int visibility = isNeedShowUserNum ? VISIBLE : GONE;
            userNumView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(userNumView, visibility);
        }
    }

    public void isShowBisClassUserNum(boolean isShow) {
        isNeedShowUserNum = isShow;
        updateShowUserNum();
    }

    public void setNeedDelayTime(boolean needDelayTime) {
        isNeedDelayTime = needDelayTime;
    }

    /**
     * Cancels the countdown, slides the bar from y 0 to -height, and sets it INVISIBLE only when
     * the animation ends, so it keeps its layout space. The listener receives false right away,
     * before the animation finishes, and even if the bar was already hidden.
     */
    public void hiden() {
        stopTimeDelay();
        startAnimation(AnimatorUtils.creatMoveAnimation(getX(), 0f, getX(), -getHeight(), new AnimatorUtils.OnAnimatorListener() {
            @Override
            public void onAnimationRepeat() {

            }

            @Override
            public void onAnimationEnd() {
                TopBarView.this.setVisibility(INVISIBLE);
                VdsAgent.onSetViewVisibility(TopBarView.this, INVISIBLE);
            }

            @Override
            public void onAnimationStart() {

            }
        }));

        if (onShowAndHidenListener != null) {
            onShowAndHidenListener.showAndHiden(false);
        }
    }

    /**
     * Hides at once, with no animation, without cancelling a running countdown and without
     * notifying the listener. A pending countdown can therefore still fire hiden() later.
     */
    public void directHiden() {
        setVisibility(INVISIBLE);
        VdsAgent.onSetViewVisibility(this, INVISIBLE);
    }

    public void show() {
        // Restarts the countdown before the visibility check, so calling show() on a visible bar
        // just resets the 5 s. The early return skips both the slide-in animation and the
        // listener.
        startTimeDelay();

        if (getVisibility() == VISIBLE) {
            return;
        }
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        startAnimation(AnimatorUtils.creatMoveAnimation(getX(), -getHeight(), getX(), 0f, null));

        if (onShowAndHidenListener != null) {
            onShowAndHidenListener.showAndHiden(true);
        }
    }


    private OnSwitchScreenListener onSwitchScreenListener;
    private OnOnlyAudioListener onOnlyAudioListener;

    private OnShowAndHidenListener onShowAndHidenListener;

    public void setOnShowAndHidenListener(OnShowAndHidenListener onShowAndHidenListener) {
        this.onShowAndHidenListener = onShowAndHidenListener;
    }

    public interface OnShowAndHidenListener {
        void showAndHiden(boolean isShow);
    }

    public void setOnSwitchScreenListener(OnSwitchScreenListener onSwitchScreenListener) {
        this.onSwitchScreenListener = onSwitchScreenListener;
    }

    public void setOnOnlyAudioListener(OnOnlyAudioListener onOnlyAudioListener) {
        this.onOnlyAudioListener = onOnlyAudioListener;
    }

    public interface OnOnlyAudioListener {
        /**
         * Receives true when the tap asks for audio-only mode and false when it asks for video.
         */
        void onClick(boolean isClean);
    }

    public interface OnSwitchScreenListener {
        void onClick();
    }

    /**
     * Both the manager and the more buttons route to onManagerClick.
     */
    public interface OnTopBarListener {

        void onBackClick();

        void onManagerClick();

        void onDanmuClick(boolean open);

        void topTipClick();

        void lineSwitchClick();
    }

    private OnTopBarListener onTopBarListener;

    public void setOnTopBarListener(OnTopBarListener topBarListener) {
        this.onTopBarListener = topBarListener;
    }
}
