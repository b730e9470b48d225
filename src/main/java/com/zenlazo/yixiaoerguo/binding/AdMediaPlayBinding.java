/*
 * Holds typed references to the child views of the new_ad_media_play layout, so player code can
 * reach them without repeated lookups. Both inflate overloads build the layout and hand its root
 * to bind. bind finds each child by ID in a fixed order and passes them all to the private
 * constructor. bind can also wrap a hierarchy that already exists. The binding keeps no state
 * beyond these final references, and a missing child makes bind throw rather than return a partial
 * object.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.video.ccrecord.view.HotspotSeekBar;
import com.zenlazo.yixiaoerguo.video.view.FloatText;

/**
 * Every field is set once in the constructor and never reassigned, so the references stay tied to
 * the hierarchy that was passed to bind; inflating again yields a new binding over new views.
 */
public final class AdMediaPlayBinding implements ViewBinding {
    /**
     * The layout's top-level view, which bind casts to LinearLayout; a layout whose top element is
     * another type fails with ClassCastException during bind.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView backPlayList;

    @NonNull
    public final ProgressBar bufferProgressBar;

    @NonNull
    public final ImageView gestureIvProgress;

    @NonNull
    public final RelativeLayout gestureProgressLayout;

    @NonNull
    public final TextView gestureTvProgressTime;

    @NonNull
    public final ImageView ivCenterPlay;

    @NonNull
    public final ImageView ivFullscreen;

    @NonNull
    public final ImageView ivSpare;

    @NonNull
    public final ImageView ivTopMenu;

    /**
     * Declared only as View, and bind makes no narrower cast, so any view type carrying this ID is
     * accepted; callers must cast to reach more specific methods.
     */
    @NonNull
    public final View layoutSpeedReplayH;

    @NonNull
    public final View layoutSpeedReplayV;

    @NonNull
    public final LinearLayout llPreWatchOver;

    @NonNull
    public final LinearLayout llRewatch;

    @NonNull
    public final FloatText floatText;

    @NonNull
    public final TextView playDuration;

    @NonNull
    public final RelativeLayout playerBottomLayout;

    @NonNull
    public final TextureView playerSurfaceView;

    @NonNull
    public final RelativeLayout playerTopLayout;

    @NonNull
    public final Button replaySpeed;

    @NonNull
    public final RelativeLayout rlBelowInfo;

    @NonNull
    public final RelativeLayout rlFloatText;

    @NonNull
    public final RelativeLayout rlPlay;

    /**
     * Same object as root: bind takes it by casting the root view, not by an ID lookup.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Typed as HotspotSeekBar, so the element with this ID must be that class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final HotspotSeekBar skbProgress;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tvPreWatchOver;

    @NonNull
    public final TextView videoDuration;

    @NonNull
    public final TextView videoIdText;

    /**
     * Parameters are matched to fields by position only. Where neighbours share a type, such as
     * the four ImageViews or the four trailing TextViews, reordering the arguments in bind would
     * still compile but wire views to the wrong fields.
     */
    private AdMediaPlayBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView,
            @NonNull ProgressBar progressBar, @NonNull ImageView imageView2,
            @NonNull RelativeLayout relativeLayout, @NonNull TextView textView,
            @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
            @NonNull ImageView imageView6, @NonNull View view, @NonNull View view2,
            @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
            @NonNull FloatText floatText, @NonNull TextView textView2,
            @NonNull RelativeLayout relativeLayout2, @NonNull TextureView textureView,
            @NonNull RelativeLayout relativeLayout3, @NonNull Button button,
            @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5,
            @NonNull RelativeLayout relativeLayout6, @NonNull LinearLayout linearLayout4,
            @NonNull HotspotSeekBar hotspotSeekBar, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.root = linearLayout;
        this.backPlayList = imageView;
        this.bufferProgressBar = progressBar;
        this.gestureIvProgress = imageView2;
        this.gestureProgressLayout = relativeLayout;
        this.gestureTvProgressTime = textView;
        this.ivCenterPlay = imageView3;
        this.ivFullscreen = imageView4;
        this.ivSpare = imageView5;
        this.ivTopMenu = imageView6;
        this.layoutSpeedReplayH = view;
        this.layoutSpeedReplayV = view2;
        this.llPreWatchOver = linearLayout2;
        this.llRewatch = linearLayout3;
        this.floatText = floatText;
        this.playDuration = textView2;
        this.playerBottomLayout = relativeLayout2;
        this.playerSurfaceView = textureView;
        this.playerTopLayout = relativeLayout3;
        this.replaySpeed = button;
        this.rlBelowInfo = relativeLayout4;
        this.rlFloatText = relativeLayout5;
        this.rlPlay = relativeLayout6;
        this.rootLayout = linearLayout4;
        this.skbProgress = hotspotSeekBar;
        this.subtitleText = textView3;
        this.tvPreWatchOver = textView4;
        this.videoDuration = textView5;
        this.videoIdText = textView6;
    }

    /**
     * Returns the LinearLayout that bind received, which is also what rootLayout holds.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the root's layout_* attributes get no LayoutParams from a parent and
     * the caller must attach the view itself.
     */
    @NonNull
    public static AdMediaPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdMediaPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here so the inflater returns the layout root rather than the
        // parent. A given parent only supplies LayoutParams for the root, and the addView below
        // does the attaching, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.new_ad_media_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdMediaPlayBinding bind(@NonNull View rootView) {
        // id always holds the last ID tried, so when a lookup fails and control jumps past the
        // labeled block, the exception names exactly the view that was missing.
        int id;
        // Each break leaves this block and skips the constructor call; the return inside runs only
        // when all twenty-seven lookups succeed. findViewById searches the root and all its
        // descendants, so the nesting depth of a child does not matter.
        missingId: {
            id = R.id.backPlayList;
            ImageView backPlayList = rootView.findViewById(id);
            if (backPlayList == null) {
                break missingId;
            }

            id = R.id.bufferProgressBar;
            ProgressBar bufferProgressBar = rootView.findViewById(id);
            if (bufferProgressBar == null) {
                break missingId;
            }

            id = R.id.gesture_iv_progress;
            ImageView gestureIvProgress = rootView.findViewById(id);
            if (gestureIvProgress == null) {
                break missingId;
            }

            id = R.id.gesture_progress_layout;
            RelativeLayout gestureProgressLayout = rootView.findViewById(id);
            if (gestureProgressLayout == null) {
                break missingId;
            }

            id = R.id.geture_tv_progress_time;
            TextView gestureTvProgressTime = rootView.findViewById(id);
            if (gestureTvProgressTime == null) {
                break missingId;
            }

            id = R.id.iv_center_play;
            ImageView ivCenterPlay = rootView.findViewById(id);
            if (ivCenterPlay == null) {
                break missingId;
            }

            id = R.id.iv_fullscreen;
            ImageView ivFullscreen = rootView.findViewById(id);
            if (ivFullscreen == null) {
                break missingId;
            }

            // This lookup passes a numeric literal rather than a named R.id constant; the value is
            // used as it stands and the result is stored as ivSpare.
            id = 2131297648;
            ImageView ivSpare = rootView.findViewById(id);
            if (ivSpare == null) {
                break missingId;
            }

            id = R.id.iv_top_menu;
            ImageView ivTopMenu = rootView.findViewById(id);
            if (ivTopMenu == null) {
                break missingId;
            }

            id = R.id.layout_speed_replay_h;
            View layoutSpeedReplayH = rootView.findViewById(id);
            if (layoutSpeedReplayH == null) {
                break missingId;
            }

            id = R.id.layout_speed_replay_v;
            View layoutSpeedReplayV = rootView.findViewById(id);
            if (layoutSpeedReplayV == null) {
                break missingId;
            }

            id = R.id.ll_pre_watch_over;
            LinearLayout llPreWatchOver = rootView.findViewById(id);
            if (llPreWatchOver == null) {
                break missingId;
            }

            id = R.id.ll_rewatch;
            LinearLayout llRewatch = rootView.findViewById(id);
            if (llRewatch == null) {
                break missingId;
            }

            id = R.id.mFloatText;
            FloatText floatText = rootView.findViewById(id);
            if (floatText == null) {
                break missingId;
            }

            id = R.id.playDuration;
            TextView playDuration = rootView.findViewById(id);
            if (playDuration == null) {
                break missingId;
            }

            id = R.id.playerBottomLayout;
            RelativeLayout playerBottomLayout = rootView.findViewById(id);
            if (playerBottomLayout == null) {
                break missingId;
            }

            id = R.id.playerSurfaceView;
            TextureView playerSurfaceView = rootView.findViewById(id);
            if (playerSurfaceView == null) {
                break missingId;
            }

            id = R.id.playerTopLayout;
            RelativeLayout playerTopLayout = rootView.findViewById(id);
            if (playerTopLayout == null) {
                break missingId;
            }

            id = R.id.replay_speed;
            Button replaySpeed = rootView.findViewById(id);
            if (replaySpeed == null) {
                break missingId;
            }

            id = R.id.rl_below_info;
            RelativeLayout rlBelowInfo = rootView.findViewById(id);
            if (rlBelowInfo == null) {
                break missingId;
            }

            id = R.id.rl_float_text;
            RelativeLayout rlFloatText = rootView.findViewById(id);
            if (rlFloatText == null) {
                break missingId;
            }

            id = R.id.rl_play;
            RelativeLayout rlPlay = rootView.findViewById(id);
            if (rlPlay == null) {
                break missingId;
            }

            // The root becomes rootLayout by cast, with no missing-ID check. A root that is not a
            // LinearLayout throws ClassCastException here, after the first twenty-two lookups have
            // already run.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.skbProgress;
            HotspotSeekBar skbProgress = rootView.findViewById(id);
            if (skbProgress == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_pre_watch_over;
            TextView tvPreWatchOver = rootView.findViewById(id);
            if (tvPreWatchOver == null) {
                break missingId;
            }

            id = R.id.videoDuration;
            TextView videoDuration = rootView.findViewById(id);
            if (videoDuration == null) {
                break missingId;
            }

            id = R.id.videoIdText;
            TextView videoIdText = rootView.findViewById(id);
            if (videoIdText == null) {
                break missingId;
            }

            // The root is cast again for the private root field, so root and rootLayout always
            // refer to one object.
            return new AdMediaPlayBinding((LinearLayout) rootView, backPlayList, bufferProgressBar,
                    gestureIvProgress, gestureProgressLayout, gestureTvProgressTime, ivCenterPlay,
                    ivFullscreen, ivSpare, ivTopMenu, layoutSpeedReplayH, layoutSpeedReplayV,
                    llPreWatchOver, llRewatch, floatText, playDuration, playerBottomLayout,
                    playerSurfaceView, playerTopLayout, replaySpeed, rlBelowInfo, rlFloatText, rlPlay,
                    rootLayout, skbProgress, subtitleText, tvPreWatchOver, videoDuration, videoIdText);
        }

        // Worked example: if the layout lacked rl_below_info, the first nineteen lookups succeed
        // and id is left at R.id.rl_below_info. The message then ends with that resource's full
        // name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never get a binding with an absent view and
        // every public field is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
