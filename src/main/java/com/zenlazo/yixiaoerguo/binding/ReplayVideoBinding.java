/*
 * Gives typed access to the children of the replay_video layout, whose root must be a
 * RelativeLayout, including controls such as a SeekBar, a ProgressBar, a RecyclerView, a
 * BarrageLayout and a FloatText. Callers either inflate the layout through one of the two inflate
 * overloads, both ending in bind, or pass an existing view tree straight to bind. bind resolves
 * every child by id in a fixed order and stops at the first one missing, reporting it by resource
 * name. Only when every lookup succeeds does it call the private constructor, which stores the
 * references in final fields.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bokecc.livemodule.live.chat.barrage.BarrageLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.video.view.FloatText;

public final class ReplayVideoBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it, and it is the same object as rootView1.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final ImageView centerStart;

  @NonNull
  public final TextView current;

  @NonNull
  public final BarrageLayout barrageLayout;

  @NonNull
  public final TextView errorDes;

  @NonNull
  public final TextView errorRetry;

  @NonNull
  public final ConstraintLayout errorThumb;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id, and the same holds for
   * layoutSpeedReplayV; callers need a cast to reach subclass methods.
   */
  @NonNull
  public final View layoutSpeedReplayH;

  @NonNull
  public final View layoutSpeedReplayV;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView lineRv;

  @NonNull
  public final ImageView liveBarrage;

  @NonNull
  public final ImageView liveChangeAudioVideo;

  @NonNull
  public final ImageView liveChangeLine;

  @NonNull
  public final ImageView liveDoc;

  @NonNull
  public final ImageView liveFull;

  @NonNull
  public final ConstraintLayout liveLeftLayout;

  @NonNull
  public final ConstraintLayout liveRightLayout;

  @NonNull
  public final ImageView liveRtc;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final FloatText mFloatText;

  @NonNull
  public final TextView netSpeed;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView replaySpeed;

  /**
   * Not looked up by id: bind sets it to the root itself, so it always refers to the same
   * RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout rootView1;

  @NonNull
  public final RelativeLayout rlFloatText;

  @NonNull
  public final Button rtcBtn;

  @NonNull
  public final LinearLayout rtcConnect;

  @NonNull
  public final TextView rtcTime;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final TextView switchView;

  @NonNull
  public final RelativeLayout thumb;

  /**
   * Looked up with an id from com.necer.R rather than the app's R, so it binds whichever view in
   * the layout carries that id value.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Only stores the references. The parameter order must match the call at the end of bind
   * exactly. Many adjacent parameters share a type, such as the run of ImageViews, so a swap would
   * still compile but wire fields to the wrong views.
   */
  private ReplayVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull ImageView centerStart, @NonNull TextView current, @NonNull BarrageLayout barrageLayout,
      @NonNull TextView errorDes, @NonNull TextView errorRetry, @NonNull ConstraintLayout errorThumb,
      @NonNull ImageView fullscreen, @NonNull ImageView ivSound, @NonNull LinearLayout layoutBottom,
      @NonNull View layoutSpeedReplayH, @NonNull View layoutSpeedReplayV,
      @NonNull ConstraintLayout layoutTop, @NonNull RecyclerView lineRv,
      @NonNull ImageView liveBarrage, @NonNull ImageView liveChangeAudioVideo,
      @NonNull ImageView liveChangeLine, @NonNull ImageView liveDoc, @NonNull ImageView liveFull,
      @NonNull ConstraintLayout liveLeftLayout, @NonNull ConstraintLayout liveRightLayout,
      @NonNull ImageView liveRtc, @NonNull LinearLayout loading, @NonNull ImageView lockScreen,
      @NonNull FloatText mFloatText, @NonNull TextView netSpeed, @NonNull SeekBar progress,
      @NonNull TextView replaySpeed, @NonNull RelativeLayout rootView1,
      @NonNull RelativeLayout rlFloatText, @NonNull Button rtcBtn, @NonNull LinearLayout rtcConnect,
      @NonNull TextView rtcTime, @NonNull ImageView start, @NonNull RelativeLayout surfaceContainer,
      @NonNull TextView switchView, @NonNull RelativeLayout thumb, @NonNull TextView title,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.centerStart = centerStart;
    this.current = current;
    this.barrageLayout = barrageLayout;
    this.errorDes = errorDes;
    this.errorRetry = errorRetry;
    this.errorThumb = errorThumb;
    this.fullscreen = fullscreen;
    this.ivSound = ivSound;
    this.layoutBottom = layoutBottom;
    this.layoutSpeedReplayH = layoutSpeedReplayH;
    this.layoutSpeedReplayV = layoutSpeedReplayV;
    this.layoutTop = layoutTop;
    this.lineRv = lineRv;
    this.liveBarrage = liveBarrage;
    this.liveChangeAudioVideo = liveChangeAudioVideo;
    this.liveChangeLine = liveChangeLine;
    this.liveDoc = liveDoc;
    this.liveFull = liveFull;
    this.liveLeftLayout = liveLeftLayout;
    this.liveRightLayout = liveRightLayout;
    this.liveRtc = liveRtc;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.mFloatText = mFloatText;
    this.netSpeed = netSpeed;
    this.progress = progress;
    this.replaySpeed = replaySpeed;
    this.rootView1 = rootView1;
    this.rlFloatText = rlFloatText;
    this.rtcBtn = rtcBtn;
    this.rtcConnect = rtcConnect;
    this.rtcTime = rtcTime;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.switchView = switchView;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed narrower than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and the root stays
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so the inflater can build the root's layout
    // params; attaching happens separately below. With attachToParent true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.replay_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout in which each listed id is found on itself or
   * a descendant, and each match must have the declared class. findViewById returns a generic type
   * that the assignment casts, so a view of the wrong class throws ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public static ReplayVideoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to that view's id, so the
    // code after the block can name it; the block cannot end normally because its last statement
    // returns.
    missingId: {
      // This id comes from the com.tortavo.qxcclasslivepluginsdk R class, not the app's own. The
      // lookup matches whichever view in replay_video carries that id value.
      id = com.tortavo.qxcclasslivepluginsdk.R.id.back;
      // Each step has the same shape: set id, look up, break if null. Assigning id before
      // findViewById is what lets the error report the right name.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = rootView.findViewById(id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = rootView.findViewById(id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.center_start;
      ImageView centerStart = rootView.findViewById(id);
      if (centerStart == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.barrageLayout;
      BarrageLayout barrageLayout = rootView.findViewById(id);
      if (barrageLayout == null) {
        break missingId;
      }

      id = R.id.error_des;
      TextView errorDes = rootView.findViewById(id);
      if (errorDes == null) {
        break missingId;
      }

      id = R.id.error_retry;
      TextView errorRetry = rootView.findViewById(id);
      if (errorRetry == null) {
        break missingId;
      }

      id = R.id.error_thumb;
      ConstraintLayout errorThumb = rootView.findViewById(id);
      if (errorThumb == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = rootView.findViewById(id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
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

      id = R.id.layout_top;
      ConstraintLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.line_rv;
      RecyclerView lineRv = rootView.findViewById(id);
      if (lineRv == null) {
        break missingId;
      }

      id = R.id.live_barrage;
      ImageView liveBarrage = rootView.findViewById(id);
      if (liveBarrage == null) {
        break missingId;
      }

      id = R.id.live_change_audio_video;
      ImageView liveChangeAudioVideo = rootView.findViewById(id);
      if (liveChangeAudioVideo == null) {
        break missingId;
      }

      id = R.id.live_change_line;
      ImageView liveChangeLine = rootView.findViewById(id);
      if (liveChangeLine == null) {
        break missingId;
      }

      id = R.id.live_doc;
      ImageView liveDoc = rootView.findViewById(id);
      if (liveDoc == null) {
        break missingId;
      }

      id = R.id.live_full;
      ImageView liveFull = rootView.findViewById(id);
      if (liveFull == null) {
        break missingId;
      }

      id = R.id.live_left_layout;
      ConstraintLayout liveLeftLayout = rootView.findViewById(id);
      if (liveLeftLayout == null) {
        break missingId;
      }

      id = R.id.live_right_layout;
      ConstraintLayout liveRightLayout = rootView.findViewById(id);
      if (liveRightLayout == null) {
        break missingId;
      }

      id = R.id.live_rtc;
      ImageView liveRtc = rootView.findViewById(id);
      if (liveRtc == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = rootView.findViewById(id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.mFloatText;
      FloatText mFloatText = rootView.findViewById(id);
      if (mFloatText == null) {
        break missingId;
      }

      id = R.id.net_speed;
      TextView netSpeed = rootView.findViewById(id);
      if (netSpeed == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.replay_speed;
      TextView replaySpeed = rootView.findViewById(id);
      if (replaySpeed == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A non-RelativeLayout root therefore
      // throws ClassCastException only when every earlier id was found; a missing earlier id is
      // reported first.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.rl_float_text;
      RelativeLayout rlFloatText = rootView.findViewById(id);
      if (rlFloatText == null) {
        break missingId;
      }

      id = R.id.rtc_btn;
      Button rtcBtn = rootView.findViewById(id);
      if (rtcBtn == null) {
        break missingId;
      }

      id = R.id.rtc_connect;
      LinearLayout rtcConnect = rootView.findViewById(id);
      if (rtcConnect == null) {
        break missingId;
      }

      id = R.id.rtc_time;
      TextView rtcTime = rootView.findViewById(id);
      if (rtcTime == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.switch_view;
      TextView switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = com.necer.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // Reached only when no lookup failed, so every argument is non-null, as the @NonNull fields
      // require.
      return new ReplayVideoBinding((RelativeLayout) rootView, back, backTiny, bottomProgressbar,
          centerStart, current, barrageLayout, errorDes, errorRetry, errorThumb, fullscreen,
          ivSound, layoutBottom, layoutSpeedReplayH, layoutSpeedReplayV, layoutTop, lineRv,
          liveBarrage, liveChangeAudioVideo, liveChangeLine, liveDoc, liveFull, liveLeftLayout,
          liveRightLayout, liveRtc, loading, lockScreen, mFloatText, netSpeed, progress,
          replaySpeed, rootView1, rlFloatText, rtcBtn, rtcConnect, rtcTime, start, surfaceContainer,
          switchView, thumb, title, total);
    }
    // id is the last value assigned before the break: if replay_speed is present but rl_float_text
    // is absent, the message names rl_float_text. Reordering the lookups changes which id is named
    // when several are missing, not whether bind fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so a layout edit that drops
    // or renames a view fails at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
