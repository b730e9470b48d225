/*
 * Wraps the view_analysis_3 layout, whose root is a LinearLayout, in a holder that exposes
 * eighteen typed views: seventeen found by id, plus llRoot, which is the root itself. Every id and
 * the layout come from the app's R. inflate builds the tree and hands it to bind. bind resolves
 * each child in a fixed order inside a labeled block and either returns the filled holder or
 * throws, naming the first missing id, so a constructed instance never holds a null view.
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

public final class ViewAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar bufferProgressBar;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivPlay1;

  @NonNull
  public final ImageView ivPlay2;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutTwo;

  /**
   * Refers to the same object as rootView, so a change made through either one affects the root.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout playerBottomLayout2;

  @NonNull
  public final TextView playDuration;

  @NonNull
  public final RelativeLayout playerBottomLayout;

  @NonNull
  public final RelativeLayout rlRootVv;

  @NonNull
  public final SeekBar skbProgress;

  /**
   * Both rich-text fields are FlexibleRichTextView from the flexiblerichtextview library; the
   * layout must declare that class under these ids, or the implicit cast in bind fails.
   */
  @NonNull
  public final FlexibleRichTextView tvExpensiveLose;

  @NonNull
  public final FlexibleRichTextView tvFavorableComments2;

  @NonNull
  public final TextView tvMain2;

  @NonNull
  public final TextView videoDuration;

  /**
   * Looked up last in bind, so if any earlier view is missing, this lookup never runs.
   */
  @NonNull
  public final VideoView vv;

  private ViewAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar bufferProgressBar, @NonNull ImageView ivFullscreen,
      @NonNull ImageView ivPlay1, @NonNull ImageView ivPlay2, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutThree, @NonNull LinearLayout layoutTwo,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout playerBottomLayout2,
      @NonNull TextView playDuration, @NonNull RelativeLayout playerBottomLayout,
      @NonNull RelativeLayout rlRootVv, @NonNull SeekBar skbProgress,
      @NonNull FlexibleRichTextView tvExpensiveLose,
      @NonNull FlexibleRichTextView tvFavorableComments2, @NonNull TextView tvMain2,
      @NonNull TextView videoDuration, @NonNull VideoView vv) {
    this.rootView = rootView;
    this.bufferProgressBar = bufferProgressBar;
    this.ivFullscreen = ivFullscreen;
    this.ivPlay1 = ivPlay1;
    this.ivPlay2 = ivPlay2;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.llRoot = llRoot;
    this.playerBottomLayout2 = playerBottomLayout2;
    this.playDuration = playDuration;
    this.playerBottomLayout = playerBottomLayout;
    this.rlRootVv = rlRootVv;
    this.skbProgress = skbProgress;
    this.tvExpensiveLose = tvExpensiveLose;
    this.tvFavorableComments2 = tvFavorableComments2;
    this.tvMain2 = tvMain2;
    this.videoDuration = videoDuration;
    this.vv = vv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the LinearLayout root that bind expects.
    // When parent is null, the root's layout_ attributes have no parent to generate layout params
    // from.
    View root = inflater.inflate(R.layout.view_analysis_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so when a break exits the block, id names exactly the
    // view that was absent. For example, if skbProgress and vv were both missing, the message
    // would report only skbProgress, because the search stops there.
    missingId: {
      id = R.id.bufferProgressBar;
      ProgressBar bufferProgressBar = rootView.findViewById(id);
      if (bufferProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = rootView.findViewById(id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play_1;
      ImageView ivPlay1 = rootView.findViewById(id);
      if (ivPlay1 == null) {
        break missingId;
      }

      id = R.id.iv_play_2;
      ImageView ivPlay2 = rootView.findViewById(id);
      if (ivPlay2 == null) {
        break missingId;
      }

      // layoutOne, layoutThree and layoutTwo are looked up in that order to match the
      // constructor's parameter order, not their numeric order.
      id = R.id.layoutOne;
      LinearLayout layoutOne = rootView.findViewById(id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layoutThree;
      LinearLayout layoutThree = rootView.findViewById(id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layoutTwo;
      LinearLayout layoutTwo = rootView.findViewById(id);
      if (layoutTwo == null) {
        break missingId;
      }

      // The root needs no lookup or null check. This cast and the one at the return both require
      // the inflated root to be a LinearLayout, or a ClassCastException is thrown.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.playerBottomLayout2;
      LinearLayout playerBottomLayout2 = rootView.findViewById(id);
      if (playerBottomLayout2 == null) {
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

      id = R.id.rl_root_vv;
      RelativeLayout rlRootVv = rootView.findViewById(id);
      if (rlRootVv == null) {
        break missingId;
      }

      id = R.id.skbProgress;
      SeekBar skbProgress = rootView.findViewById(id);
      if (skbProgress == null) {
        break missingId;
      }

      id = R.id.tvExpensiveLose;
      // Cast to FlexibleRichTextView on assignment; a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      FlexibleRichTextView tvExpensiveLose = rootView.findViewById(id);
      if (tvExpensiveLose == null) {
        break missingId;
      }

      id = R.id.tvFavorableComments2;
      FlexibleRichTextView tvFavorableComments2 = rootView.findViewById(id);
      if (tvFavorableComments2 == null) {
        break missingId;
      }

      id = R.id.tvMain2;
      TextView tvMain2 = rootView.findViewById(id);
      if (tvMain2 == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      TextView videoDuration = rootView.findViewById(id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.vv;
      VideoView vv = rootView.findViewById(id);
      if (vv == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. It takes six LinearLayouts, three
      // TextViews, three ImageViews, two RelativeLayouts and two FlexibleRichTextViews, so a swap
      // within one type would compile yet put views in the wrong fields.
      return new ViewAnalysisBinding((LinearLayout) rootView, bufferProgressBar, ivFullscreen,
          ivPlay1, ivPlay2, layoutOne, layoutThree, layoutTwo, llRoot, playerBottomLayout2,
          playDuration, playerBottomLayout, rlRootVv, skbProgress, tvExpensiveLose,
          tvFavorableComments2, tvMain2, videoDuration, vv);
    }
    // getResourceName yields a name such as package:id/vv for the message; if the id is not
    // defined in these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
