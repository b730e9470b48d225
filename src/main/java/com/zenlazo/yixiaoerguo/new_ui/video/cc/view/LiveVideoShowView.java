package com.zenlazo.yixiaoerguo.new_ui.video.cc.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame a live room's video is drawn in; the render view and the audio-only cover
 * (SoundThumb) are its children.
 */
public class LiveVideoShowView extends FrameLayout {
    public LiveVideoShowView(Context context) {
        super(context);
    }
}
