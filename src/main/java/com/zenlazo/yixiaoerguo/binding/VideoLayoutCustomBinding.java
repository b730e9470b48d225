/*
 * Wraps the video_layout_custom layout, a RelativeLayout root with seventeen required children:
 * images, text views, progress views, layouts and the custom views ENDownloadView and ENPlayView.
 * inflate builds the tree and bind looks up each child by id in declared order, so its
 * NullPointerException names only the first missing id. Ids come from three R classes: back from
 * the imported R, title from a third one, and the rest plus the layout itself from the app's own
 * R; each lookup matches only a view carrying that exact integer. The private constructor stores
 * every reference once in final fields.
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
import androidx.viewbinding.ViewBinding;

import com.tortavo.qxcclasslivepluginsdk.R;
import com.zenlazo.yixiaoerguo.new_gsy.enviews.ENDownloadView;
import com.zenlazo.yixiaoerguo.new_gsy.enviews.ENPlayView;

public final class VideoLayoutCustomBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts the view it receives to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found with the id from the imported R class, unlike the other views.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  /**
   * A plain ProgressBar, apart from the SeekBar in progress.
   */
  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Typed as ENDownloadView, so the view with id loading must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView smallClose;

  /**
   * Typed as ENPlayView; bind throws ClassCastException if the view with id start is another
   * class.
   */
  @NonNull
  public final ENPlayView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  /**
   * Found with an id from a third R class, neither the imported one nor the app's.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Arguments come in the same order as the fields; several share a type, so swapping two
   * ImageView or RelativeLayout arguments would still compile but put views in the wrong fields.
   */
  private VideoLayoutCustomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull TextView current, @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull ENDownloadView loading,
      @NonNull ImageView lockScreen, @NonNull RelativeLayout previewLayout,
      @NonNull SeekBar progress, @NonNull ImageView smallClose, @NonNull ENPlayView start,
      @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.previewLayout = previewLayout;
    this.progress = progress;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is written with the app's package because the imported R class belongs to
    // another package.
    View root = inflater.inflate(com.zenlazo.yixiaoerguo.R.layout.video_layout_custom, parent, false);
    // With attachToParent true a null parent makes addView throw NullPointerException; the inflate
    // call above only used the parent for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutCustomBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id that failed,
    // which the code after the block reports.
    missingId: {
      // This id value comes from the imported R class.
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // From here on ids come from the app's own R class, except title.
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

      id = com.zenlazo.yixiaoerguo.R.id.current;
      TextView current = (TextView) rootView.findViewById(id);
      if (current == null) {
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

      id = com.zenlazo.yixiaoerguo.R.id.layout_top;
      LinearLayout layoutTop = (LinearLayout) rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.loading;
      // The cast to ENDownloadView throws ClassCastException if a view of another class has this
      // id.
      ENDownloadView loading = (ENDownloadView) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.lock_screen;
      ImageView lockScreen = (ImageView) rootView.findViewById(id);
      if (lockScreen == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.preview_layout;
      RelativeLayout previewLayout = (RelativeLayout) rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }

      // A SeekBar, found apart from the ProgressBar under bottom_progressbar.
      id = com.zenlazo.yixiaoerguo.R.id.progress;
      SeekBar progress = (SeekBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.small_close;
      ImageView smallClose = (ImageView) rootView.findViewById(id);
      if (smallClose == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.start;
      // The cast to ENPlayView throws ClassCastException if a view of another class has this id.
      ENPlayView start = (ENPlayView) rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.surface_container;
      RelativeLayout surfaceContainer = (RelativeLayout) rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.thumb;
      RelativeLayout thumb = (RelativeLayout) rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      // Read from a third R class; the view is found only if its id has this same integer value.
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

      // Reached only when all seventeen lookups succeed; the root cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new VideoLayoutCustomBinding((RelativeLayout) rootView, back, backTiny,
          bottomProgressbar, current, fullscreen, layoutBottom, layoutTop, loading, lockScreen,
          previewLayout, progress, smallClose, start, surfaceContainer, thumb, title, total);
    }
    // getResourceName gives the package:type/name form of the id that failed, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
