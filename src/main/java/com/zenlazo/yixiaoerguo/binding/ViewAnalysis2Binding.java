/*
 * Holds typed references to the views of the view_analysis_2 layout, which combine a VideoView,
 * two FlexibleRichTextView panes, a seek bar, duration texts and play buttons. The inflate methods
 * build the tree and pass it to bind. bind finds each required view in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a binding exists only when all of
 * them are present. The root must be a LinearLayout, and it serves as both getRoot and rootLayout.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.zenlazo.yixiaoerguo.R;

public final class ViewAnalysis2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar bufferProgressBar;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivPlay1;

  @NonNull
  public final ImageView ivPlay2;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Filled from the id rl_center_layout but typed and cast as LinearLayout, so the layout must
   * declare a LinearLayout under that id.
   */
  @NonNull
  public final LinearLayout centerLayout;

  /**
   * Same object as rootView. bind takes it from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView playDuration;

  @NonNull
  public final RelativeLayout playerBottomLayout;

  @NonNull
  public final RelativeLayout rootVideoLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final FlexibleRichTextView richTextA;

  @NonNull
  public final FlexibleRichTextView richTextB;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so only bind can create a binding, and only once every view has been found; each
   * argument is stored unchanged.
   */
  private ViewAnalysis2Binding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar bufferProgressBar, @NonNull ImageView fullscreen,
      @NonNull ImageView ivPlay1, @NonNull ImageView ivPlay2, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull LinearLayout centerLayout,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout containerLayout,
      @NonNull TextView playDuration, @NonNull RelativeLayout playerBottomLayout,
      @NonNull RelativeLayout rootVideoLayout, @NonNull SeekBar seekBar,
      @NonNull FlexibleRichTextView richTextA, @NonNull FlexibleRichTextView richTextB,
      @NonNull TextView tvHint, @NonNull TextView videoDuration, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bufferProgressBar = bufferProgressBar;
    this.fullscreen = fullscreen;
    this.ivPlay1 = ivPlay1;
    this.ivPlay2 = ivPlay2;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.centerLayout = centerLayout;
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.playDuration = playDuration;
    this.playerBottomLayout = playerBottomLayout;
    this.rootVideoLayout = rootVideoLayout;
    this.seekBar = seekBar;
    this.richTextA = richTextA;
    this.richTextB = richTextB;
    this.tvHint = tvHint;
    this.videoDuration = videoDuration;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither given container layout params nor attached;
   * the caller places getRoot.
   */
  @NonNull
  public static ViewAnalysis2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and the root is added afterwards when
   * attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ViewAnalysis2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_analysis_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnalysis2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.bufferProgressBar;
      ProgressBar bufferProgressBar = (ProgressBar) rootView.findViewById(id);
      if (bufferProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView fullscreen = (ImageView) rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play_1;
      ImageView ivPlay1 = (ImageView) rootView.findViewById(id);
      if (ivPlay1 == null) {
        break missingId;
      }

      id = R.id.iv_play_2;
      ImageView ivPlay2 = (ImageView) rootView.findViewById(id);
      if (ivPlay2 == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = (LinearLayout) rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = (LinearLayout) rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rl_center_layout;
      LinearLayout centerLayout = (LinearLayout) rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      // The cast runs only after the first seven lookups have succeeded. A missing id earlier in
      // the order is therefore reported before a root of the wrong class raises ClassCastException
      // here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rl_container_layout;
      LinearLayout containerLayout = (LinearLayout) rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.playDuration;
      TextView playDuration = (TextView) rootView.findViewById(id);
      if (playDuration == null) {
        break missingId;
      }

      id = R.id.playerBottomLayout;
      RelativeLayout playerBottomLayout = (RelativeLayout) rootView.findViewById(id);
      if (playerBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_root_vv;
      RelativeLayout rootVideoLayout = (RelativeLayout) rootView.findViewById(id);
      if (rootVideoLayout == null) {
        break missingId;
      }

      id = R.id.skbProgress;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_a;
      FlexibleRichTextView richTextA = (FlexibleRichTextView) rootView.findViewById(id);
      if (richTextA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      FlexibleRichTextView richTextB = (FlexibleRichTextView) rootView.findViewById(id);
      if (richTextB == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      TextView videoDuration = (TextView) rootView.findViewById(id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.vv;
      VideoView videoView = (VideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // rootLayout fills both the root slot and the rootLayout slot, so getRoot and rootLayout
      // return one view.
      return new ViewAnalysis2Binding(rootLayout, bufferProgressBar, fullscreen, ivPlay1,
          ivPlay2, leftLayout, rightLayout, centerLayout, rootLayout, containerLayout, playDuration,
          playerBottomLayout, rootVideoLayout, seekBar, richTextA, richTextB, tvHint,
          videoDuration, videoView);
    }
    // id still holds the failed lookup. For example, if every view up to tv_hint is found and
    // tv_hint is not, the message names tv_hint and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
