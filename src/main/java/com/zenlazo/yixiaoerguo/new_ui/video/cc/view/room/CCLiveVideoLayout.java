/*
 * Live-room player view that lays side control panels over the video and drives DWLive for chat,
 * line switching and audio/video mode changes. Clicks on the side icons and the RTC button all
 * arrive in onClick, which routes each view id to a handler. The RTC icon and button pass
 * toggleLineList or toggleRtc as the callback of a PermissionHelper request. The line list is
 * built when setVideoLines is called, and a changeLine result of success marks the chosen row as
 * selected. Several base-player lifecycle hooks hide the left and right panels, and a Timer posts
 * a once-per-second counter to the UI thread for the RTC time label.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.live.chat.barrage.BarrageLayout;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.listener.LiveChangeSourceListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.new_enum.ChangeLine;
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.GSYBaseVideoPlayer;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.GSYVideoPlayer;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.adapter.VideoLineAdapter;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.ijk.IjkPlayerWrapper;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.dialog.ChatDialog;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.data.Line2;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.LiveVideoShowView;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.SoundThumb;
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

@AndroidEntryPoint
public class CCLiveVideoLayout extends Hilt_CCLiveVideoLayout {

    private ViewGroup leftLayout;
    private ViewGroup rightLayout;
    public ImageView rtcIcon;
    public ImageView changeLineIcon;
    public ImageView docIcon;
    public ImageView audioVideoIcon;
    public ImageView barrageIcon;
    public ImageView fullscreenIcon;
    public LinearLayout rtcConnectLayout;
    public TextView rtcTimeText;
    public Button rtcButton;
    /**
     * Set from outside through setIsLianMaiIng; when true, toggleLineList always shows the RTC
     * panel instead of toggling it.
     */
    private boolean lianMaiing;
    /**
     * When false, both toggleRtc and toggleLineList only show a toast and change nothing.
     */
    private boolean allowRtc;
    public RecyclerView lineRecyclerView;
    public ImageView soundIcon;
    private BarrageLayout barrageLayout;
    private ChatDialog chatDialog;
    private LiveVideoShowView liveVideoView;

    private List<Line2> videoLines;
    private int currentLineIndex;
    private VideoLineAdapter lineAdapter;

    /**
     * Seconds shown in the RTC time label; startCounter resets it to 0, and it is incremented on
     * the UI thread right after each display.
     */
    private int secondsElapsed;
    /**
     * Created lazily by startCounter and reused across calls; onReleaseUi cancels it and clears
     * the field, so the next startCounter builds a fresh one.
     */
    private Timer counterTimer;
    private TimerTask counterTask;
    /**
     * Private and only read or written in copyPlayerState, where it is carried from the source
     * instance to the target.
     */
    private boolean enlargedFlag;

    private TextView netSpeedText;
    /**
     * Flipped by the barrage click before toggleBarrage reads it; true means the normal icon and a
     * running barrage layout.
     */
    private boolean barrageOn = true;
    /**
     * True means the next mode-switch click requests audio play mode; onPlayModeChanged flips it
     * only when the callback reports mode 0.
     */
    private boolean audioMode = true;

    public CCLiveVideoLayout(Context context) {
        super(context);
    }

    public CCLiveVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_live_cc;
    }

    /**
     * Typed as Kotlin Unit and returning null so it can be the body of the permission-callback
     * lambda in onClick.
     */
    private Unit toggleRtc() {
        if (!allowRtc) {
            ToastUtils2.show(getResources().getString(R.string.notAllowRtc));
            return null;
        }

        // The button's current label acts as the state. From "apply", it resets the player and
        // switches the labels to "cancel" and "interacted". From "cancel", it calls prepare and
        // restores "apply" and "interact". From "hang up", it only calls prepareAsync and leaves
        // both labels unchanged.
        if (rtcButton.getText().equals(getResources().getString(R.string.applyForRtc))) {

            // 申请连麦
            ((IjkPlayerWrapper) (getGSYVideoManager().getPlayer())).resetPlayer();

            rtcButton.setText(getResources().getString(R.string.cancelRtc));
            rtcTimeText.setText(getResources().getString(R.string.interacted));
        } else if (rtcButton.getText().equals(getResources().getString(R.string.hangUpRtc))) {
            // 挂断
            ((IjkPlayerWrapper) (getGSYVideoManager().getPlayer())).prepareAsync();
        } else if (rtcButton.getText().equals(getResources().getString(R.string.cancelRtc))) {
            // 取消申请
            ((IjkPlayerWrapper) (getGSYVideoManager().getPlayer())).prepare();
            rtcButton.setText(getResources().getString(R.string.applyForRtc));
            rtcTimeText.setText(getResources().getString(R.string.interact));
        }
        return null;
    }

    /**
     * Runs after the click has already flipped barrageOn, so true selects the normal icon and
     * restarts the barrage layout, while false shows the banned icon and stops it.
     */
    private void toggleBarrage() {
        if (barrageOn) {
            barrageIcon.setImageResource(R.mipmap.video_ic_barrage_nor);
            resumeBarrage();
        } else {
            barrageIcon.setImageResource(R.mipmap.video_ic_barrage_ban);
            pauseBarrage();
        }
    }

    private void updateLines(List<Line2> list) {
        if (lineAdapter != null) {
            lineAdapter.setNewData(list);
        }
    }

    /**
     * Looks only inside the render proxy's show view, and only when it is a LiveVideoShowView,
     * removing the SoundThumb overlays that addSoundThumb put there.
     */
    private void removeSoundThumbs() {
        View child = getRenderProxy().getShowView();
        if (child instanceof LiveVideoShowView) {
            ViewGroup videoLayout = (ViewGroup) child;
            for (int i = 0; i < videoLayout.getChildCount(); i++) {
                View thumbView = videoLayout.getChildAt(i);
                if (thumbView instanceof SoundThumb) {
                    videoLayout.removeView(thumbView);
                }
            }
        }
    }

    private void refreshBarrageIcon() {
        // Posted to the view's queue so the icon change and the barrage start or stop run on a
        // later pass of the UI loop.
        post(() -> toggleBarrage());
    }

    /**
     * Clears every entry's flag and sets only the one at selectedIndex; for three lines and index
     * 1 the result is false, true, false, and an out-of-range index leaves all of them unselected.
     */
    private void selectLine(List<Line2> list, int selectedIndex) {
        for (int index = 0; index < list.size(); index++) {
            list.get(index).setSelected(false);
            if (selectedIndex == index) {
                list.get(index).setSelected(true);
            }
        }
    }

    private LiveVideoShowView getLiveVideoView() {
        return liveVideoView;
    }

    /**
     * Adds a full-size SoundThumb over the video, but only when the render proxy's show view is a
     * LiveVideoShowView; otherwise the new view is discarded.
     */
    private void addSoundThumb() {
        SoundThumb soundThumb = new SoundThumb(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        soundThumb.setLayoutParams(layoutParams);
        View child = getRenderProxy().getShowView();
        if (child instanceof LiveVideoShowView) {
            ((ViewGroup) child).addView(soundThumb);
        }
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);

        leftLayout = (ViewGroup) findViewById(R.id.live_left_layout);
        rightLayout = (ViewGroup) findViewById(R.id.live_right_layout);
        rtcIcon = (ImageView) findViewById(R.id.live_rtc);
        changeLineIcon = (ImageView) findViewById(R.id.live_change_line);
        audioVideoIcon = (ImageView) findViewById(R.id.live_change_audio_video);
        barrageIcon = (ImageView) findViewById(R.id.live_barrage);
        fullscreenIcon = (ImageView) findViewById(R.id.live_full);
        rtcConnectLayout = (LinearLayout) findViewById(R.id.rtc_connect);
        rtcTimeText = (TextView) findViewById(R.id.rtc_time);
        rtcButton = (Button) findViewById(R.id.rtc_btn);
        lineRecyclerView = (RecyclerView) findViewById(R.id.line_rv);
        docIcon = (ImageView) findViewById(R.id.live_doc);
        soundIcon = (ImageView) findViewById(R.id.iv_sound);
        barrageLayout = (BarrageLayout) findViewById(2131296875);
        netSpeedText = (TextView) findViewById(R.id.net_speed);

        // Every listener is this view, so all of these clicks land in onClick and are told apart
        // by view id.
        rtcIcon.setOnClickListener(this);
        changeLineIcon.setOnClickListener(this);
        docIcon.setOnClickListener(this);
        audioVideoIcon.setOnClickListener(this);
        barrageIcon.setOnClickListener(this);
        fullscreenIcon.setOnClickListener(this);
        docIcon.setOnClickListener(this);
        rtcButton.setOnClickListener(this);

        liveVideoView = new LiveVideoShowView(context);
        initChatDialog();
    }

    /**
     * Pads single digits with a leading zero: 7 gives "07", while 12 stays "12".
     */
    private String twoDigits(int value) {
        return value > 9 ? String.valueOf(value) : String.valueOf("0" + value);
    }

    private void hideSideControls() {
        setViewShowState(leftLayout, View.INVISIBLE);
        setViewShowState(rightLayout, View.INVISIBLE);
        setViewShowState(controlContainer, View.INVISIBLE);
    }

    /**
     * Splits a second count into minutes and seconds, so 125 becomes 2 and 5 and is shown as
     * "02:05" after the fixed prefix.
     */
    private String formatAudioTime(int currentTime) {
        int minutes = currentTime / 60;
        int seconds = currentTime % 60;
        return "音频连麦中: " + twoDigits(minutes) + ":" + twoDigits(seconds);
    }

    /**
     * The chat dialog is created once per initViews; onClick opens it when the panels are shown in
     * fullscreen, and it is dismissed when the panels hide or fullscreen exits.
     */
    private void initChatDialog() {
        chatDialog = new ChatDialog(getContext());
        chatDialog.setChatSendListener(new ChatDialog.ChatSendListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onSend(@NotNull String msg) {
                // Trimmed first so that a message made only of spaces counts as empty and is
                // rejected with a toast instead of being sent.
                msg = msg.trim();

                if (TextUtils.isEmpty(msg)) {
                    Toast toast = Toast.makeText(playerContext, "聊天内容不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                DWLive.getInstance().sendPublicChatMsg(msg);
                // The dialog closes only after a non-empty message has been handed to DWLive; an
                // empty message leaves it open.
                chatDialog.dismiss();
            }
        });
    }

    /**
     * Each call builds a new adapter and layout manager and replaces any earlier ones on the
     * RecyclerView, so setVideoLines can be called again with a new list.
     */
    private void initLineList() {

        lineAdapter = new VideoLineAdapter(playerContext);
        LinearLayoutManager manager = new LinearLayoutManager(playerContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        lineRecyclerView.setLayoutManager(manager);

        lineRecyclerView.setAdapter(lineAdapter);

        lineAdapter.setOnItemClickListener((adapter, view, i) -> changeLine2(adapter, view, i));
    }

    /**
     * The list row index is passed straight to DWLive as the line index, so the adapter order must
     * match DWLive's line order. Selection changes only when the callback reports
     * ChangeLine.SUCCESS; any other status leaves the list as it was.
     */
    private void changeLine2(BaseQuickAdapter adapter, View view, final int position) {
        DWLive.getInstance().changeLine(position, new LiveChangeSourceListener() {
            @Override
            public void onChange(int status) {
                if (status == ChangeLine.SUCCESS.getStatus()) {
                    selectLine(lineAdapter.getData(), position);
                    lineAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private Unit toggleLineList() {
        if (!allowRtc) {
            ToastUtils2.show(getResources().getString(R.string.notAllowRtc));
            return null;
        }
        // Three cases: while linking, the line list is hidden and the RTC panel shown; when not
        // linking and the panel is GONE, it opens the same way; when not linking and the panel is
        // VISIBLE, it is hidden. A panel that is INVISIBLE while not linking is left unchanged.
        if (lianMaiing || rtcConnectLayout.getVisibility() != View.VISIBLE) {
            if (lianMaiing) {
                lineRecyclerView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(lineRecyclerView, View.GONE);
                rtcConnectLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rtcConnectLayout, View.VISIBLE);
            } else if (rtcConnectLayout.getVisibility() == View.GONE) {
                // 显示连麦
                lineRecyclerView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(lineRecyclerView, View.GONE);
                rtcConnectLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rtcConnectLayout, View.VISIBLE);
            }
        } else {
            rtcConnectLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rtcConnectLayout, View.GONE);
        }
        return null;
    }


    private void onPlayModeChanged(int mode) {
        // Only mode 0 flips the flag. Starting from true, a click requests audio mode and a 0
        // result flips the flag to false and adds the sound overlay; the next click requests video
        // mode, and a 0 result flips it back and removes the overlays.
        if (mode == 0) {
            audioMode = !audioMode;
            if (!audioMode) { // 说明是音频
                addSoundThumb();
            } else {
                removeSoundThumbs();
            }
        }
    }

    @Override
    protected void resetControls() {
        super.resetControls();
        setViewShowState(leftLayout, INVISIBLE);
        setViewShowState(rightLayout, INVISIBLE);
    }

    @Override
    protected void onReleaseUi() {
        // Cancelling the Timer also stops any scheduled counter task. Clearing the field makes a
        // later startCounter create a new Timer, because a cancelled one cannot schedule again.
        if (counterTimer != null) {
            counterTimer.cancel();
            counterTimer = null;
        }
    }

    @Override
    protected void onClickPlayer() {
        // In locked fullscreen, a tap only reveals the lock view and leaves the side panels as
        // they are.
        if (currentIsFullscreen && lockCurScreen && needLockFull) {
            setViewShowState(lockScreenView, VISIBLE);
            return;
        }
        // The left panel's visibility decides the direction of the toggle. Hiding also collapses
        // the RTC panel and line list and closes chat; showing opens chat only in fullscreen.
        if (leftLayout.getVisibility() == View.VISIBLE) {
            setViewShowState(leftLayout, INVISIBLE);
            setViewShowState(rightLayout, INVISIBLE);
            setViewShowState(controlContainer, INVISIBLE);
            setViewShowState(rtcConnectLayout, View.GONE);
            setViewShowState(lineRecyclerView, View.GONE);
            chatDialog.dismiss();
        } else {
            setViewShowState(leftLayout, View.VISIBLE);
            setViewShowState(rightLayout, View.VISIBLE);
            setViewShowState(controlContainer, View.VISIBLE);
            if (currentIsFullscreen) {
                chatDialog.show();
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent and passed to the base class before the id-specific
        // handling below runs.
        VdsAgent.onClick(this, v);
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.live_rtc) {
            PermissionHelper helper = PermissionHelper.INSTANCE;
            helper.request(true, (BaseActivity) getActivityContext(), helper.permissions(), () -> toggleLineList());
        } else if (id == R.id.live_doc) {
            switchVideoAndDoc();
        } else if (id == R.id.live_change_line) {
            // The line list and the RTC panel share space: showing the list always hides the RTC
            // panel first, while hiding the list leaves the RTC panel alone.
            if (lineRecyclerView.getVisibility() == View.VISIBLE) {
                lineRecyclerView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(lineRecyclerView, View.GONE);
            } else {
                rtcConnectLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rtcConnectLayout, View.GONE);
                lineRecyclerView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(lineRecyclerView, View.VISIBLE);
            }
        } else if (id == R.id.live_change_audio_video) {
            // 音频模式和视频模式的切换
            DWLive.getInstance().changePlayMode(audioMode ? DWLive.LivePlayMode.PLAY_MODE_TYEP_AUDIO : DWLive.LivePlayMode.PLAY_MODE_TYEP_VIDEO,
                    (mode) -> onPlayModeChanged(mode)
            );
        } else if (id == R.id.live_barrage) {
            // Flipped here before the posted refresh, so toggleBarrage sees the new value.
            barrageOn = !barrageOn;
            refreshBarrageIcon();
        } else if (id == R.id.rtc_btn) {
            PermissionHelper helper = PermissionHelper.INSTANCE;
            helper.request(true, (BaseActivity) getActivityContext(), helper.permissions(), () -> toggleRtc());
        }
    }

    @Override
    protected void setupPlayerOverlay(Context context, GSYBaseVideoPlayer instance, FrameLayout overlay) {
        super.setupPlayerOverlay(context, instance, overlay);
    }

    @Override
    protected void onSetupView() {
        super.onSetupView();
        hideSideControls();
    }

    @Override
    protected void onPrepared() {
        super.onPrepared();
        // After preparing, the side panels and control bar are hidden only when the base class
        // says controls should hide.
        if (shouldHideControls()) {
            setViewShowState(leftLayout, View.INVISIBLE);
            setViewShowState(rightLayout, View.INVISIBLE);
            setViewShowState(controlContainer, View.INVISIBLE);
        }
    }

    @Override
    protected void hideErrorThumb() {
        super.hideErrorThumb();
        if (shouldHideControls()) {
            setViewShowState(leftLayout, View.INVISIBLE);
            setViewShowState(rightLayout, View.INVISIBLE);
            setViewShowState(controlContainer, View.INVISIBLE);
        }
        Log.e("video", "changeUiToPlayingShow---" + shouldHideControls());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In the small player, pausing hides the control bar; in fullscreen it stays as the base
        // class left it.
        if (!currentIsFullscreen) {
            setViewShowState(controlContainer, View.INVISIBLE);
        }
    }

    protected void pauseBarrage() {
        if (barrageLayout != null) {
            barrageLayout.stop();
        }
    }

    protected void resumeBarrage() {
        if (barrageLayout != null) {
            barrageLayout.start();
        }
    }


    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }

    public void stopBarrage() {
        pauseBarrage();
    }

    @Override
    protected void onAttachPlayer(View clazz, ViewGroup parent, GSYVideoPlayer targetVideoPlayer) {
        super.onAttachPlayer(clazz, parent, targetVideoPlayer);
        // The target player is assumed to be this same class; its progress, volume and brightness
        // dialogs are closed on attach.
        CCLiveVideoLayout liveVideoLayout = (CCLiveVideoLayout) targetVideoPlayer;
        if (liveVideoLayout != null) {
            liveVideoLayout.dismissProgressDialog();
            liveVideoLayout.dismissVolumeDialog();
            liveVideoLayout.dismissBrightnessDialog();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        setViewShowState(leftLayout, INVISIBLE);
        setViewShowState(rightLayout, INVISIBLE);
    }

    @Override
    protected boolean handleFullscreenExit(Context context) {
        // Chat is opened only in fullscreen, so it is closed here before the base class exits
        // fullscreen.
        if (chatDialog != null) {
            chatDialog.dismiss();
        }
        return super.handleFullscreenExit(context);
    }

    @Override
    public TextView getSwitchView() {
        return null;
    }

    /**
     * The same icon is returned for both enlarge and shrink, so the fullscreen button looks the
     * same in either state.
     */
    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.video_ic_full_nor;
    }

    @Override
    public int getShrinkImageRes() {
        return R.mipmap.video_ic_full_nor;
    }

    /**
     * The null check lets a counter tick that arrives before initViews do nothing instead of
     * failing.
     */
    public void setCounterText(int i) {
        if (rtcTimeText != null) {
            rtcTimeText.setText(formatAudioTime(i));
        }
    }

    public void setCurrentLineIndex(int index) {
        currentLineIndex = index;
    }

    public void setIsAllowRtc(boolean allowed) {
        allowRtc = allowed;
    }

    public void setIsLianMaiIng(boolean isLianMaiing) {
        lianMaiing = isLianMaiing;
    }

    /**
     * Needs initViews to have run, because initLineList sets up lineRecyclerView before the
     * adapter is filled with the given lines.
     */
    public void setVideoLines(List<Line2> lines) {
        videoLines = lines;
        initLineList();
        updateLines(lines);
    }

    /**
     * Resets the count to 0 and cancels any earlier task, so only one task is running at a time.
     * With a zero delay and a 1000 ms period, the label reads 00:00 at once, then 00:01, and so
     * on. playerContext must be an Activity, because each tick is cast to Activity to get onto the
     * UI thread.
     */
    public void startCounter() {
        secondsElapsed = 0;
        if (counterTimer == null) {
            counterTimer = new Timer();
        }
        if (counterTask != null) {
            counterTask.cancel();
        }
        counterTask = new TimerTask() {
            @Override
            public void run() {
                ((Activity) playerContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setCounterText(secondsElapsed++);
                    }
                });
            }
        };
        counterTimer.schedule(counterTask, 0L, 1000L);
    }

    /**
     * Stops the ticks but keeps the Timer and the current count; the next startCounter starts
     * again from 0.
     */
    public void stopCounter() {
        if (counterTask != null) {
            counterTask.cancel();
        }
    }

    @Override
    protected void copyPlayerState(GSYBaseVideoPlayer source, GSYBaseVideoPlayer target) {
        super.copyPlayerState(source, target);
        CCLiveVideoLayout src = (CCLiveVideoLayout) source;
        CCLiveVideoLayout dest = (CCLiveVideoLayout) target;
        dest.enlargedFlag = src.enlargedFlag;
    }

    @Override
    public void onSpeedUpdate(int kbps) {
        super.onSpeedUpdate(kbps);
        // The label is rebuilt from the base class's getNetSpeedText after it has handled the new
        // kbps value; kbps is not used directly here.
        netSpeedText.setText(getNetSpeedText());
    }

    @Override
    public ImageView getFullscreenButton() {
        return fullscreenIcon;
    }

    @Override
    @NonNull
    public String getSwitchTextStr() {
        return this.switchLabel;
    }

    @Override
    public int getVideoType() {
        return NewVideoType.LIVE.getType();
    }

    @Override
    public void onTouchStateChanged(boolean state) {
        // Whatever state is reported, both touch flags end up true after the base class has
        // handled the change.
        super.onTouchStateChanged(state);
        if (!isTouchWiget()) {
            setIsTouchWiget(true);
        }
        if (!this.isTouchWigetFull()) {
            this.setIsTouchWigetFull(true);
        }
    }

}
