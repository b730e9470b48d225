/*
 * Bottom bar of the back-player controls: a RelativeLayout that inflates
 * view_backplayer_controller_bottom into itself when it is constructed. The one- and two-argument
 * constructors chain to the three-argument one, so inflation happens exactly once whichever
 * constructor is used.
 */
package com.tortavo.xyandroidplayskd.view.backplyer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.view.subsectionbar.SubsectionSeekBar;

public class BottomControlView extends RelativeLayout {

    private ImageView player_control;
    private TextView player_tv_position;
    private TextView player_tv_duration;
    private TextView player_tv_speed;
    private SubsectionSeekBar player_seekbar;

    public BottomControlView(Context context) {
        this(context, null);
    }

    /**
     * Passing this as the root attaches the inflated children directly to this view.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_backplayer_controller_bottom, this);
    }

    public BottomControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
