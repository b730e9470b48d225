/*
 * Connects MusicPlayerActivity's five annotated view fields to views found by id, and clears them
 * again. The one-argument constructor uses the window's decor view as the lookup root. The
 * two-argument one resolves each id under source and fails if a view is missing or has the wrong
 * type. unbind nulls the fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.widget.DiscView;

public class MusicPlayerActivity_ViewBinding implements Unbinder {
    private MusicPlayerActivity target;

    @UiThread
    public MusicPlayerActivity_ViewBinding(MusicPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MusicPlayerActivity_ViewBinding(MusicPlayerActivity target, View source) {
        this.target = target;

        // Each lookup passes the field name so that a failed binding reports which field it was.
        target.disc = Utils.findRequiredViewAsType(source, R.id.disc, "field 'disc'", DiscView.class);
        target.tvCurrentDuration = Utils.findRequiredViewAsType(source, R.id.tv_current_duration, "field 'tvCurrentDuration'", TextView.class);
        target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tv_total_duration, "field 'tvTotalDuration'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicPlayerActivity target = this.target;
        // Prevents clearing the same bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.disc = null;
        target.tvCurrentDuration = null;
        target.tvTotalDuration = null;
        target.seekBar = null;
        target.ivPlay = null;
    }
}
