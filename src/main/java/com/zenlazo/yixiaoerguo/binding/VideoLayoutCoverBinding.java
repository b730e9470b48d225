/*
 * Holds the views of the video_layout_cover layout: a RelativeLayout root and seventeen children,
 * including images, progress and seek bars, time TextViews, two LinearLayouts, an ENDownloadView,
 * an ENPlayView and a FrameLayout. inflate inflates the layout detached, adds it to the parent
 * only when asked, and passes the root to bind. bind resolves every child by id in declaration
 * order and stops at the first one missing, throwing a NullPointerException that names it. The ids
 * come from three R classes, as written in bind.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortavo.qxcclasslivepluginsdk.R;
import com.zenlazo.yixiaoerguo.new_gsy.enviews.ENDownloadView;
import com.zenlazo.yixiaoerguo.new_gsy.enviews.ENPlayView;

public final class VideoLayoutCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  /**
   * A plain ProgressBar under bottom_progressbar, separate from seekProgress, which is the SeekBar
   * under the id named progress.
   */
  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Typed as ENDownloadView, so the view under the loading id must be that class or the cast in
   * bind fails.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final SeekBar seekProgress;

  @NonNull
  public final ImageView smallClose;

  /**
   * Typed as ENPlayView; the view under the start id must be that class for bind to succeed.
   */
  @NonNull
  public final ENPlayView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  /**
   * The thumb RelativeLayout and thumbImage are found separately, so each has its own required id.
   */
  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  private VideoLayoutCoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgress,
      @NonNull TextView currentTime, @NonNull ImageView fullscreen,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout topLayout,
      @NonNull ENDownloadView loading, @NonNull ImageView lockScreen,
      @NonNull SeekBar seekProgress, @NonNull ImageView smallClose, @NonNull ENPlayView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull ImageView thumbImage, @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgress = bottomProgress;
    this.currentTime = currentTime;
    this.fullscreen = fullscreen;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.seekProgress = seekProgress;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from the app's R class by qualified name, because the imported R
    // belongs to another package.
    View root = inflater.inflate(com.zenlazo.yixiaoerguo.R.layout.video_layout_cover, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutCoverBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each of the seventeen lookups, so a break leaves it holding the id
    // that failed, and the exception after the block reports that id and no other.
    missingId: {
      // This id is read from the imported R class, while most of the others are qualified with the
      // app's R; the lookup uses whatever value each constant holds.
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.back_tiny;
      ImageView backTiny = (ImageView) rootView.findViewById(id);
      if (backTiny == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.bottom_progressbar;
      ProgressBar bottomProgress = (ProgressBar) rootView.findViewById(id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.current;
      TextView currentTime = (TextView) rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.fullscreen;
      ImageView fullscreen = (ImageView) rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.layout_bottom;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.layout_top;
      LinearLayout topLayout = (LinearLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.loading;
      ENDownloadView loading = (ENDownloadView) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.lock_screen;
      ImageView lockScreen = (ImageView) rootView.findViewById(id);
      if (lockScreen == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.progress;
      // Cast to SeekBar, so the view under this id must be a SeekBar and not just a ProgressBar.
      SeekBar seekProgress = (SeekBar) rootView.findViewById(id);
      if (seekProgress == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.small_close;
      ImageView smallClose = (ImageView) rootView.findViewById(id);
      if (smallClose == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.start;
      ENPlayView start = (ENPlayView) rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.surface_container;
      FrameLayout surfaceContainer = (FrameLayout) rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.thumb;
      RelativeLayout thumb = (RelativeLayout) rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.thumbImage;
      ImageView thumbImage = (ImageView) rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      // This id is read from a third R class, the com.necer one, so changing the title view's id
      // in the layout must keep this constant matching.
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

      // Reached only when all seventeen lookups succeeded; the root must also be a RelativeLayout
      // for the cast to pass.
      return new VideoLayoutCoverBinding((RelativeLayout) rootView, back, backTiny, bottomProgress,
          currentTime, fullscreen, bottomLayout, topLayout, loading, lockScreen, seekProgress,
          smallClose, start, surfaceContainer, thumb, thumbImage, title, total);
    }
    // Converts the numeric id of the missing view into its package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
