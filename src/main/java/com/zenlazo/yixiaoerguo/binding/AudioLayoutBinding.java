/*
 * Gives typed access to a LinearLayout holding three ImageViews, a SeekBar and three TextViews.
 * The inflate overloads create the view tree and pass it to bind. bind checks the required ids one
 * after another and builds the binding only when every one is found, so a constructed binding
 * holds no null view.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class AudioLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backward15sView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final ImageView forward15sView;

  /**
   * Holds the same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final ImageView playPauseView;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView speedView;

  private AudioLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backward15sView, @NonNull TextView currentTime,
      @NonNull TextView durationTime, @NonNull ImageView forward15sView,
      @NonNull LinearLayout controlsLayout, @NonNull ImageView playPauseView,
      @NonNull SeekBar progressBar, @NonNull TextView speedView) {
    this.rootView = rootView;
    this.backward15sView = backward15sView;
    this.currentTime = currentTime;
    this.durationTime = durationTime;
    this.forward15sView = forward15sView;
    this.controlsLayout = controlsLayout;
    this.playPauseView = playPauseView;
    this.progressBar = progressBar;
    this.speedView = speedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the inflated root itself; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.audio_layout, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // Lookups run in the order below, and the first null stops the search. If both
    // audio_current_time and audioProgress are missing, for example, only audio_current_time is
    // named in the exception.
    missingId: {
      id = R.id.audio_back_15s_view;
      ImageView backward15sView = (ImageView) rootView.findViewById(id);
      if (backward15sView == null) {
        break missingId;
      }

      id = R.id.audio_current_time;
      TextView currentTime = (TextView) rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.audio_duration_time;
      TextView durationTime = (TextView) rootView.findViewById(id);
      if (durationTime == null) {
        break missingId;
      }

      id = R.id.audio_forward_15s_view;
      ImageView forward15sView = (ImageView) rootView.findViewById(id);
      if (forward15sView == null) {
        break missingId;
      }

      // Needs no lookup because it is the root itself; this cast and the one in the constructor
      // call throw ClassCastException if the root is not a LinearLayout.
      LinearLayout controlsLayout = (LinearLayout) rootView;

      id = R.id.audio_play_pause;
      ImageView playPauseView = (ImageView) rootView.findViewById(id);
      if (playPauseView == null) {
        break missingId;
      }

      id = R.id.audioProgress;
      SeekBar progressBar = (SeekBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.audio_speed;
      TextView speedView = (TextView) rootView.findViewById(id);
      if (speedView == null) {
        break missingId;
      }

      return new AudioLayoutBinding((LinearLayout) rootView, backward15sView, currentTime,
          durationTime, forward15sView, controlsLayout, playPauseView, progressBar, speedView);
    }
    // id still holds the lookup that failed and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
