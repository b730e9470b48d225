/*
 * Holds typed references to the play_top_menu layout under its LinearLayout root: a screen-size
 * radio group and a subtitle radio group, plus their six radio buttons. inflate creates the layout
 * and hands it to bind. bind looks up all eight children by id in a fixed order and either builds
 * the holder or throws a NullPointerException naming the first id it did not find.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

/**
 * <p>ViewBinding</p>
 */
public final class PlayTopMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to rb_screensize_100; Rb50p, Rb75p and RbFull come from rb_screensize_50,
   * rb_screensize_75 and rb_screensize_full.
   */
  @NonNull
  public final RadioButton Rb100p;

  @NonNull
  public final RadioButton Rb50p;

  @NonNull
  public final RadioButton Rb75p;

  @NonNull
  public final RadioButton RbFull;

  /**
   * The subtitle buttons come from rb_subtitle_close and rb_subtitle_open, and the two groups come
   * from rg_screensize and rg_subtitle.
   */
  @NonNull
  public final RadioButton RbSubtitleClose;

  @NonNull
  public final RadioButton RbSubtitleOpen;

  @NonNull
  public final RadioGroup RgScreensize;

  @NonNull
  public final RadioGroup RgSubtitle;

  private PlayTopMenuBinding(@NonNull LinearLayout rootView, @NonNull RadioButton Rb100p,
      @NonNull RadioButton Rb50p, @NonNull RadioButton Rb75p, @NonNull RadioButton RbFull,
      @NonNull RadioButton RbSubtitleClose, @NonNull RadioButton RbSubtitleOpen,
      @NonNull RadioGroup RgScreensize, @NonNull RadioGroup RgSubtitle) {
    this.rootView = rootView;
    this.Rb100p = Rb100p;
    this.Rb50p = Rb50p;
    this.Rb75p = Rb75p;
    this.RbFull = RbFull;
    this.RbSubtitleClose = RbSubtitleClose;
    this.RbSubtitleOpen = RbSubtitleOpen;
    this.RgScreensize = RgScreensize;
    this.RgSubtitle = RgSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout itself is returned, then adds it to parent by hand;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.play_top_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayTopMenuBinding bind(@NonNull View rootView) {
    int id;
    // The buttons are looked up first, then the groups. Because id is overwritten before each
    // lookup, the error names only the first missing view; for example, if both groups are absent,
    // it reports rg_screensize.
    missingId: {
      id = R.id.rb_screensize_100;
      RadioButton Rb100p = rootView.findViewById(id);
      if (Rb100p == null) {
        break missingId;
      }

      id = R.id.rb_screensize_50;
      RadioButton Rb50p = rootView.findViewById(id);
      if (Rb50p == null) {
        break missingId;
      }

      id = R.id.rb_screensize_75;
      RadioButton Rb75p = rootView.findViewById(id);
      if (Rb75p == null) {
        break missingId;
      }

      id = R.id.rb_screensize_full;
      RadioButton RbFull = rootView.findViewById(id);
      if (RbFull == null) {
        break missingId;
      }

      id = R.id.rb_subtitle_close;
      RadioButton RbSubtitleClose = rootView.findViewById(id);
      if (RbSubtitleClose == null) {
        break missingId;
      }

      id = R.id.rb_subtitle_open;
      RadioButton RbSubtitleOpen = rootView.findViewById(id);
      if (RbSubtitleOpen == null) {
        break missingId;
      }

      id = R.id.rg_screensize;
      RadioGroup RgScreensize = rootView.findViewById(id);
      if (RgScreensize == null) {
        break missingId;
      }

      id = R.id.rg_subtitle;
      RadioGroup RgSubtitle = rootView.findViewById(id);
      if (RgSubtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new PlayTopMenuBinding((LinearLayout) rootView, Rb100p, Rb50p, Rb75p, RbFull,
          RbSubtitleClose, RbSubtitleOpen, RgScreensize, RgSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
