/*
 * Wraps the views of a video player layout: a RelativeLayout root with seventeen required
 * children, among them an ENDownloadView, an ENPlayView, a SeekBar, a bottom ProgressBar and a
 * FrameLayout container. Inflation always goes through inflateViewWithParent, which hands the view
 * to bindView. bindView resolves the children one id at a time in a fixed order and throws on the
 * first absent one, so a constructed binding never holds a null field.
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

/**
 * sample_video_normal.xml
 */
public final class SampleVideoNormalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the view to add to a window or parent.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView backTinyImage;

  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final TextView currentTimeView;

  @NonNull
  public final ImageView fullscreenImage;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Custom view type; bindView casts to it, so the view with the loading id must be an
   * ENDownloadView.
   */
  @NonNull
  public final ENDownloadView loadingView;

  @NonNull
  public final ImageView lockScreenImage;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final ImageView smallCloseImage;

  @NonNull
  public final ENPlayView startView;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumbLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView totalTimeView;

  private SampleVideoNormalBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView backImage,
      @NonNull ImageView backTinyImage, @NonNull ProgressBar bottomProgressBar,
      @NonNull TextView currentTimeView, @NonNull ImageView fullscreenImage,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull ENDownloadView loadingView, @NonNull ImageView lockScreenImage,
      @NonNull RelativeLayout previewLayout, @NonNull SeekBar progressSeekBar,
      @NonNull ImageView smallCloseImage, @NonNull ENPlayView startView,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumbLayout,
      @NonNull TextView titleView, @NonNull TextView totalTimeView) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.backTinyImage = backTinyImage;
    this.bottomProgressBar = bottomProgressBar;
    this.currentTimeView = currentTimeView;
    this.fullscreenImage = fullscreenImage;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loadingView = loadingView;
    this.lockScreenImage = lockScreenImage;
    this.previewLayout = previewLayout;
    this.progressSeekBar = progressSeekBar;
    this.smallCloseImage = smallCloseImage;
    this.startView = startView;
    this.surfaceContainer = surfaceContainer;
    this.thumbLayout = thumbLayout;
    this.titleView = titleView;
    this.totalTimeView = totalTimeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent and false, so the view is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static SampleVideoNormalBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithParent(inflater, null, false);
  }

  @NonNull
  public static SampleVideoNormalBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fully qualified because the imported R class belongs to com.tortavo.qxcclasslivepluginsdk and
    // not to the app. Inflates detached, then adds to root when attachToRoot is set, which needs a
    // non-null root.
    View view = inflater.inflate(com.zenlazo.yixiaoerguo.R.layout.sample_video_normal, root, false);
    if (attachToRoot) {
      // The view is added before bindView runs, so if bindView throws, the view is already in
      // root.
      root.addView(view);
    }
    return bindView(view);
  }

  @NonNull
  public static SampleVideoNormalBinding bindView(@NonNull View view) {
    // Holds the id of the current lookup; when a break leaves the block it names the first missing
    // view, which the code after the block reports.
    int id;
    missingId: {
      // Unqualified R here is the imported com.tortavo.qxcclasslivepluginsdk.R. All other ids except
      // title are qualified with the app package.
      id = R.id.back;
      // findViewById searches the whole subtree, including the root itself, so the view may sit at
      // any depth.
      ImageView backImage = (ImageView) view.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.back_tiny;
      ImageView backTinyImage = (ImageView) view.findViewById(id);
      if (backTinyImage == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.bottom_progressbar;
      ProgressBar bottomProgressBar = (ProgressBar) view.findViewById(id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      // The lookup order matches the constructor's parameter order, so a missing early view is
      // reported even when later ones are also missing.
      id = com.zenlazo.yixiaoerguo.R.id.current;
      TextView currentTimeView = (TextView) view.findViewById(id);
      if (currentTimeView == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.fullscreen;
      ImageView fullscreenImage = (ImageView) view.findViewById(id);
      if (fullscreenImage == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) view.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.layout_top;
      LinearLayout layoutTop = (LinearLayout) view.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.loading;
      // If the view found under this id is not an ENDownloadView, the cast throws
      // ClassCastException instead of breaking out with a missing-id error.
      ENDownloadView loadingView = (ENDownloadView) view.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.lock_screen;
      ImageView lockScreenImage = (ImageView) view.findViewById(id);
      if (lockScreenImage == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.preview_layout;
      RelativeLayout previewLayout = (RelativeLayout) view.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.progress;
      SeekBar progressSeekBar = (SeekBar) view.findViewById(id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.small_close;
      ImageView smallCloseImage = (ImageView) view.findViewById(id);
      if (smallCloseImage == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.start;
      // Same cast rule as the loading view: a view here of any type other than ENPlayView throws
      // ClassCastException.
      ENPlayView startView = (ENPlayView) view.findViewById(id);
      if (startView == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.surface_container;
      FrameLayout surfaceContainer = (FrameLayout) view.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.thumb;
      RelativeLayout thumbLayout = (RelativeLayout) view.findViewById(id);
      if (thumbLayout == null) {
        break missingId;
      }

      // findViewById compares only the integer id, so this lookup succeeds only if the value from
      // this R class matches the id used in the layout.
      id = com.necer.R.id.title;
      TextView titleView = (TextView) view.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.total;
      TextView totalTimeView = (TextView) view.findViewById(id);
      if (totalTimeView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast requires
      // sample_video_normal to have a RelativeLayout root.
      return new SampleVideoNormalBinding((RelativeLayout) view, backImage,
          backTinyImage, bottomProgressBar, currentTimeView, fullscreenImage, layoutBottom,
          layoutTop, loadingView, lockScreenImage, previewLayout, progressSeekBar, smallCloseImage,
          startView, surfaceContainer, thumbLayout, titleView, totalTimeView);
    }
    // getResourceName gives the full package:type/name of the missing id, for example a name
    // ending in total if the total-time text view is absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
