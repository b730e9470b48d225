/*
 * Shows two buttons, audio-only and video, and highlights one of them based on two flags: the one
 * set by updateTeaUpMedia and isOnlyAudio. A tap sets isOnlyAudio, refreshes the highlight and
 * reports the flag to the listener. updateTeaUpMedia changes only its own flag and refreshes.
 * updateView is the single place that turns the two flags into the highlight.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveset.rightpop;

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
    private boolean isOnlyAudio = false;
    /**
     * False until updateTeaUpMedia is called; while it is false the video button is highlighted
     * whatever isOnlyAudio holds.
     */
    private boolean isUpMedia = false;
    private OnLivePlayModelSetListener onLivePlayModelSetViewListener;

    public LivePlayModelSetView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_playmodel_set1;
    }

    @Override
    protected void initData() {
        playModelAudioBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told after the highlight is refreshed, and it gets the flag even
                // when a repeat tap did not change it.
                setOnlyAudio(true);
                if (onLivePlayModelSetViewListener != null) {
                    onLivePlayModelSetViewListener.onPlayModeClick(isOnlyAudio);
                }
            }
        });


        playModelVideoBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnlyAudio(false);
                if (onLivePlayModelSetViewListener != null) {
                    onLivePlayModelSetViewListener.onPlayModeClick(isOnlyAudio);
                }
            }
        });
    }

    @Override
    protected void initView() {
        setGravity(Gravity.CENTER_VERTICAL);
        playModelAudioBtn = bindViewId(R.id.playmode_audio_btn);
        playModelVideoBtn = bindViewId(R.id.playmode_vido_btn);
        // Applies the default flags as soon as the buttons are bound.
        updateView();
    }

    private void updateView() {
        if (playModelVideoBtn != null && playModelAudioBtn != null) {
            // Example: with isUpMedia false, an audio tap sets isOnlyAudio true but video stays
            // highlighted. Once updateTeaUpMedia(true) runs, the audio button is highlighted
            // instead.
            if (!isUpMedia) {
                playModelAudioBtn.setSelected(false);
                playModelVideoBtn.setSelected(true);
            } else {
                if (isOnlyAudio) {
                    playModelVideoBtn.setSelected(false);
                    playModelAudioBtn.setSelected(true);
                } else {
                    playModelAudioBtn.setSelected(false);
                    playModelVideoBtn.setSelected(true);
                }
            }
        }
    }

    public void setOnlyAudio(boolean onlyAudio) {
        isOnlyAudio = onlyAudio;
        updateView();
    }

    /**
     * 老师是否上麦
     */
    public void updateTeaUpMedia(boolean isUpMedia) {
        this.isUpMedia = isUpMedia;

        updateView();
    }

    public void setOnLivePlayModelSetViewListener(OnLivePlayModelSetListener onLivePlayModelSetViewListener) {
        this.onLivePlayModelSetViewListener = onLivePlayModelSetViewListener;
    }

    public LivePlayModelSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePlayModelSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
