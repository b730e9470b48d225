/*
 * Two buttons choose between audio-only and video play. The highlight depends on two flags: the
 * chosen mode and whether the teacher is on the mic. updateView shows video as selected whenever
 * isUpMedia is false, and otherwise follows isOnlyAudio. A tap on the mode already chosen only
 * refreshes the view; a tap that changes mode stores it and reports the new value to the listener.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveset.bottompop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.tortavo.classcommonlib.view.base.BaseLinearLayout;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.OnLivePlayModelSetListener;

public class LivePlayModelSetView extends BaseLinearLayout {

    private View playModelAudioBtn;
    private View playModelVideoBtn;

    /**
     * Starts false, so video is the default mode.
     */
    private boolean isOnlyAudio = false;
    private OnLivePlayModelSetListener onLivePlayModelSetViewListener;

    public LivePlayModelSetView(Context context) {
        super(context);
    }

    public LivePlayModelSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePlayModelSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_playmodel_set;
    }

    @Override
    protected void initData() {
        playModelAudioBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already audio-only: the view is refreshed and no callback is made.
                if(isOnlyAudio){
                    setOnlyAudio(true);
                }else {
                    // Switching from video: audio mode is stored first so the listener receives
                    // true.
                    setOnlyAudio(true);
                    if(onLivePlayModelSetViewListener != null){
                        onLivePlayModelSetViewListener.onPlayModeClick(isOnlyAudio);
                    }
                }

            }
        });
        playModelVideoBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already video: the view is refreshed and no callback is made.
                if(!isOnlyAudio){
                    setOnlyAudio(false);
                }else {
                    // Switching from audio: false is stored before the listener reads isOnlyAudio.
                    setOnlyAudio(false);
                    if(onLivePlayModelSetViewListener != null){
                        onLivePlayModelSetViewListener.onPlayModeClick(isOnlyAudio);
                    }
                }

            }
        });
    }

    @Override
    protected void initView() {
        setGravity(Gravity.CENTER_VERTICAL);

        playModelAudioBtn = bindViewId(R.id.playmode_audio_btn);
        playModelVideoBtn = bindViewId(R.id.playmode_vido_btn);

        // Draws the initial highlight as soon as both buttons are bound.
        updateView();
    }

    public void setOnLivePlayModelSetViewListener(OnLivePlayModelSetListener onLivePlayModelSetViewListener) {
        this.onLivePlayModelSetViewListener = onLivePlayModelSetViewListener;
    }

    /**
     * 设置是否播放音频模式
     * @param onlyAudio
     */
    public void setOnlyAudio(boolean onlyAudio) {
        isOnlyAudio = onlyAudio;
        updateView();
    }

    /**
     * Defaults to false, which makes updateView highlight video regardless of isOnlyAudio.
     */
    private boolean isUpMedia = false;
    /**
     * 设置老师当前上麦状态
     * @param isUpMedia
     */
    public void updateTeaUpMedia(boolean isUpMedia){
        this.isUpMedia = isUpMedia;
        updateView();
    }

    private void updateView() {
        // Before initView binds both buttons, the flags are only stored; initView's call draws
        // them.
        if(playModelVideoBtn == null || playModelAudioBtn == null)
            return;
        // E.g. isUpMedia false and isOnlyAudio true: video is still highlighted, and the stored
        // audio mode shows once isUpMedia turns true.
        if(!isUpMedia){
             playModelAudioBtn.setSelected(false);
             playModelVideoBtn.setSelected(true);
        }else {
            if(isOnlyAudio){
                playModelVideoBtn.setSelected(false);
                playModelAudioBtn.setSelected(true);
            }else {
                playModelAudioBtn.setSelected(false);
                playModelVideoBtn.setSelected(true);
            }
        }


    }

}
