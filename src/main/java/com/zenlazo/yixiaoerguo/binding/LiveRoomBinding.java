/*
 * Binds the room_live_cc layout, keeping a typed reference to each required view below a
 * RelativeLayout root. inflate builds the tree and calls bind. bind resolves IDs one by one in a
 * fixed order, mostly from the app's R class but for two views from other packages' R classes, and
 * throws a NullPointerException naming the first ID whose view is absent. Only a complete set
 * reaches the private constructor, so every field of a binding is non-null and refers into the
 * same tree.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bokecc.livemodule.live.chat.barrage.BarrageLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.video.view.FloatText;

public final class LiveRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public rootView field holds the same object.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackTiny;

  @NonNull
  public final BarrageLayout barrageLayout;

  @NonNull
  public final TextView errorDes;

  @NonNull
  public final TextView errorRetry;

  @NonNull
  public final ConstraintLayout errorThumb;

  @NonNull
  public final ImageView ivSound;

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

  /**
   * Not found by ID but filled from the root cast in bind, so it equals getRoot(), and changes
   * through either reference affect the same view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlFloatText;

  @NonNull
  public final Button rtcBtn;

  @NonNull
  public final LinearLayout rtcConnect;

  @NonNull
  public final TextView rtcTime;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  /**
   * Private; the only way to get an instance is bind, after each argument has been checked for
   * null.
   */
  private LiveRoomBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackTiny, @NonNull BarrageLayout barrageLayout,
      @NonNull TextView errorDes, @NonNull TextView errorRetry,
      @NonNull ConstraintLayout errorThumb, @NonNull ImageView ivSound,
      @NonNull ConstraintLayout layoutTop, @NonNull RecyclerView lineRv,
      @NonNull ImageView liveBarrage, @NonNull ImageView liveChangeAudioVideo,
      @NonNull ImageView liveChangeLine, @NonNull ImageView liveDoc, @NonNull ImageView liveFull,
      @NonNull ConstraintLayout liveLeftLayout, @NonNull ConstraintLayout liveRightLayout,
      @NonNull ImageView liveRtc, @NonNull LinearLayout loading, @NonNull ImageView lockScreen,
      @NonNull FloatText mFloatText, @NonNull TextView netSpeed, @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlFloatText, @NonNull Button rtcBtn, @NonNull LinearLayout rtcConnect,
      @NonNull TextView rtcTime, @NonNull RelativeLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivBackTiny = ivBackTiny;
    this.barrageLayout = barrageLayout;
    this.errorDes = errorDes;
    this.errorRetry = errorRetry;
    this.errorThumb = errorThumb;
    this.ivSound = ivSound;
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
    this.rootView = rootView;
    this.rlFloatText = rlFloatText;
    this.rtcBtn = rtcBtn;
    this.rtcConnect = rtcConnect;
    this.rtcTime = rtcTime;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
  }

  /**
   * Returns the same RelativeLayout that bind cast and stored; a caller adding the screen to a
   * container uses this.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * No parent is given, so layout attributes on the root are not turned into layout params until
   * the caller adds the view somewhere.
   */
  @NonNull
  public static LiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand so that bind always receives the layout root;
    // inflating with attachToParent true would return the parent instead.
    View root = inflater.inflate(R.layout.room_live_cc, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants; the first null result ends the search, and
   * the exception message names that ID. On a complete pass the views are handed to the
   * constructor.
   */
  @NonNull
  public static LiveRoomBinding bind(@NonNull View rootView) {
    // Last ID looked up; read after the labeled block to build the error message.
    int id;
    // Labeled block: every failed check uses break missingId to skip to the throw, so no later
    // lookup runs once one view is missing. For example, if error_retry is absent, the lookups of
    // back through error_des succeed, id stays at R.id.error_retry, and the message names
    // error_retry.
    missingId: {
      // This ID comes from com.tortavo.qxcclasslivepluginsdk.R, not the app's R, so the back view in
      // the layout must use that package's ID.
      id = com.tortavo.qxcclasslivepluginsdk.R.id.back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // From here on the IDs come from the app's own R class again.
      id = R.id.back_tiny;
      ImageView ivBackTiny = rootView.findViewById(id);
      if (ivBackTiny == null) {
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

      id = R.id.iv_sound;
      ImageView ivSound = rootView.findViewById(id);
      if (ivSound == null) {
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
      // Declared as LinearLayout; findViewById's generic result is cast to the declared type, so a
      // view with this ID of another class throws ClassCastException here.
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

      // The root itself, cast rather than looked up, and named rootView1 because rootView is
      // already the parameter. A root that is not a RelativeLayout throws ClassCastException here,
      // after the earlier lookups have succeeded.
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

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      // Like back, this ID is taken from another package's R class, so the title view in the
      // layout must carry the ID that class defines.
      id = com.necer.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Argument order follows the constructor; many neighbouring parameters share a type, so a
      // swap compiles yet stores views under the wrong names.
      return new LiveRoomBinding((RelativeLayout) rootView, ivBack, ivBackTiny, barrageLayout,
          errorDes, errorRetry, errorThumb, ivSound, layoutTop, lineRv, liveBarrage,
          liveChangeAudioVideo, liveChangeLine, liveDoc, liveFull, liveLeftLayout, liveRightLayout,
          liveRtc, loading, lockScreen, mFloatText, netSpeed, rootView1, rlFloatText, rtcBtn,
          rtcConnect, rtcTime, surfaceContainer, thumb, title);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
