package com.zenlazo.yixiaoerguo.new_ui.video.cc.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The cover laid over a live room's video while only its sound plays.
 */
public class SoundThumb extends TextView {
    public SoundThumb(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setText("音频模式");
    }
}
