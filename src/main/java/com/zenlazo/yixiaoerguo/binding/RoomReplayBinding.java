/*
 * Holds typed references to every view of the replay player layout, so callers can reach them
 * without repeated lookups. The two inflate methods build the view tree from the room_replay_cc
 * layout and pass it to bind, and bind can also be used on a tree inflated elsewhere. bind looks
 * up each id in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException naming that id. Only when every lookup succeeds does it call the private
 * constructor, which stores the views in final fields. The root itself must be a RelativeLayout,
 * because it is cast for both the root and rootLayout.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortavo.qxcclasslivepluginsdk.R;
import com.zenlazo.yixiaoerguo.video.view.FloatText;

/**
 * Instances come only from bind, so once a binding exists every public field refers to a view that
 * was found.
 */
public final class RoomReplayBinding implements ViewBinding {
  /**
   * Returned by getRoot, and it is the same object that is stored in rootLayout.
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
  public final TextView errorDes;

  @NonNull
  public final TextView errorRetry;

  @NonNull
  public final ConstraintLayout errorThumb;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * This field and the next are typed as plain View, so bind accepts any widget class under the
   * two speed-replay ids without a cast.
   */
  @NonNull
  public final View layoutSpeedReplayH;

  @NonNull
  public final View layoutSpeedReplayV;

  @NonNull
  public final ConstraintLayout layoutTop;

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
   * This field is not looked up by id. bind fills it by casting the root itself, so it and getRoot
   * always refer to one view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlFloatText;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final TextView switchView;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Private, so a binding can only come from bind after every view has been found; each argument
   * is stored unchanged.
   */
  private RoomReplayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull ImageView centerStart, @NonNull TextView current, @NonNull TextView errorDes,
      @NonNull TextView errorRetry, @NonNull ConstraintLayout errorThumb,
      @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom,
      @NonNull View layoutSpeedReplayH, @NonNull View layoutSpeedReplayV,
      @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout loading,
      @NonNull ImageView lockScreen, @NonNull FloatText mFloatText, @NonNull TextView netSpeed,
      @NonNull SeekBar progress, @NonNull TextView replaySpeed, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rlFloatText, @NonNull ImageView start,
      @NonNull RelativeLayout surfaceContainer, @NonNull TextView switchView,
      @NonNull RelativeLayout thumb, @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.centerStart = centerStart;
    this.current = current;
    this.errorDes = errorDes;
    this.errorRetry = errorRetry;
    this.errorThumb = errorThumb;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutSpeedReplayH = layoutSpeedReplayH;
    this.layoutSpeedReplayV = layoutSpeedReplayV;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.mFloatText = mFloatText;
    this.netSpeed = netSpeed;
    this.progress = progress;
    this.replaySpeed = replaySpeed;
    this.rootLayout = rootLayout;
    this.rlFloatText = rlFloatText;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.switchView = switchView;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller has to add getRoot to a view tree.
   */
  @NonNull
  public static RoomReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent set to false even when attaching is requested, so the parent
   * still supplies layout params, then adds the root itself before binding. parent must be
   * non-null whenever attachToParent is true, or addView cannot be called on it.
   */
  @NonNull
  public static RoomReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zenlazo.yixiaoerguo.R.layout.room_replay_cc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomReplayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // This id comes from the imported com.tortavo.qxcclasslivepluginsdk R class, not the app's R. It
      // must resolve to the id the layout assigns, or the lookup returns null and bind throws.
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // Lookups run in field order, and that order decides which id is reported. If back_tiny and
      // loading were both absent, the first break would happen here and the message would name
      // back_tiny.
      id = com.zenlazo.yixiaoerguo.R.id.back_tiny;
      ImageView backTiny = (ImageView) rootView.findViewById(id);
      if (backTiny == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = (ProgressBar) rootView.findViewById(id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.center_start;
      ImageView centerStart = (ImageView) rootView.findViewById(id);
      if (centerStart == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.current;
      TextView current = (TextView) rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.error_des;
      TextView errorDes = (TextView) rootView.findViewById(id);
      if (errorDes == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.error_retry;
      TextView errorRetry = (TextView) rootView.findViewById(id);
      if (errorRetry == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.error_thumb;
      ConstraintLayout errorThumb = (ConstraintLayout) rootView.findViewById(id);
      if (errorThumb == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.fullscreen;
      ImageView fullscreen = (ImageView) rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.layout_speed_replay_h;
      // No cast here, so whatever view carries this id is accepted.
      View layoutSpeedReplayH = rootView.findViewById(id);
      if (layoutSpeedReplayH == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.layout_speed_replay_v;
      View layoutSpeedReplayV = rootView.findViewById(id);
      if (layoutSpeedReplayV == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.layout_top;
      ConstraintLayout layoutTop = (ConstraintLayout) rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.loading;
      LinearLayout loading = (LinearLayout) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.lock_screen;
      ImageView lockScreen = (ImageView) rootView.findViewById(id);
      if (lockScreen == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.mFloatText;
      FloatText mFloatText = (FloatText) rootView.findViewById(id);
      if (mFloatText == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.net_speed;
      TextView netSpeed = (TextView) rootView.findViewById(id);
      if (netSpeed == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.progress;
      SeekBar progress = (SeekBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.replay_speed;
      TextView replaySpeed = (TextView) rootView.findViewById(id);
      if (replaySpeed == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining ids are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = com.zenlazo.yixiaoerguo.R.id.rl_float_text;
      RelativeLayout rlFloatText = (RelativeLayout) rootView.findViewById(id);
      if (rlFloatText == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.start;
      ImageView start = (ImageView) rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.surface_container;
      RelativeLayout surfaceContainer = (RelativeLayout) rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.switch_view;
      TextView switchView = (TextView) rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.thumb;
      RelativeLayout thumb = (RelativeLayout) rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      // This id comes from the com.necer R class, not the app's R. As with back, the lookup
      // succeeds only if the constant equals the id the layout gives the title view.
      id = com.necer.R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.total;
      TextView total = (TextView) rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // Reached only after every lookup above has found its view. rootView is passed twice, once
      // as the root and once as rootLayout.
      return new RoomReplayBinding((RelativeLayout) rootView, back, backTiny, bottomProgressbar,
          centerStart, current, errorDes, errorRetry, errorThumb, fullscreen, layoutBottom,
          layoutSpeedReplayH, layoutSpeedReplayV, layoutTop, loading, lockScreen, mFloatText,
          netSpeed, progress, replaySpeed, rootLayout, rlFloatText, start, surfaceContainer,
          switchView, thumb, title, total);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form, for example package:id/back_tiny,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
