/*
 * Holds direct references to the views of the view_analysis_1 layout that bind requires, so
 * callers reach them as typed fields instead of calling findViewById themselves. Both inflate
 * overloads end in bind. bind looks up each required ID in a fixed order against the root and
 * either builds the binding from all the results or throws on the first one that is absent. The
 * root must be a LinearLayout, because bind casts it twice without checking. Fields are final and
 * set once in the private constructor, so a binding always mirrors one inflated view tree.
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

public final class AnalysisBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and llRootContainer refers to the same object.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout answerResultLay;

  @NonNull
  public final ProgressBar bufferProgressBar;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivPlay1;

  @NonNull
  public final ImageView ivPlay2;

  @NonNull
  public final LinearLayout llPlayLeft;

  @NonNull
  public final LinearLayout llPlayRight;

  @NonNull
  public final LinearLayout llPlayCenter;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so it is the same LinearLayout
   * as rootLayout.
   */
  @NonNull
  public final LinearLayout llRootContainer;

  @NonNull
  public final LinearLayout llTopExtra;

  @NonNull
  public final TextView playDuration;

  @NonNull
  public final RelativeLayout playerBottomLayout;

  @NonNull
  public final RelativeLayout rlRootVv;

  @NonNull
  public final SeekBar skbProgress;

  @NonNull
  public final FlexibleRichTextView richTextAnswer1;

  @NonNull
  public final FlexibleRichTextView richTextAnswer2;

  @NonNull
  public final TextView tvExtra1;

  @NonNull
  public final TextView tvAnswerTrue;

  @NonNull
  public final TextView tvExtra2;

  @NonNull
  public final TextView tvExtra3;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final VideoView vv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private AnalysisBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout answerResultLay,
      @NonNull ProgressBar bufferProgressBar, @NonNull ImageView ivFullscreen,
      @NonNull ImageView ivPlay1, @NonNull ImageView ivPlay2, @NonNull LinearLayout llPlayLeft,
      @NonNull LinearLayout llPlayRight, @NonNull LinearLayout llPlayCenter,
      @NonNull LinearLayout llRootContainer, @NonNull LinearLayout llTopExtra,
      @NonNull TextView playDuration, @NonNull RelativeLayout playerBottomLayout,
      @NonNull RelativeLayout rlRootVv, @NonNull SeekBar skbProgress,
      @NonNull FlexibleRichTextView richTextAnswer1,
      @NonNull FlexibleRichTextView richTextAnswer2, @NonNull TextView tvExtra1,
      @NonNull TextView tvAnswerTrue, @NonNull TextView tvExtra2, @NonNull TextView tvExtra3,
      @NonNull TextView videoDuration, @NonNull VideoView vv) {
    this.rootLayout = rootLayout;
    this.answerResultLay = answerResultLay;
    this.bufferProgressBar = bufferProgressBar;
    this.ivFullscreen = ivFullscreen;
    this.ivPlay1 = ivPlay1;
    this.ivPlay2 = ivPlay2;
    this.llPlayLeft = llPlayLeft;
    this.llPlayRight = llPlayRight;
    this.llPlayCenter = llPlayCenter;
    this.llRootContainer = llRootContainer;
    this.llTopExtra = llTopExtra;
    this.playDuration = playDuration;
    this.playerBottomLayout = playerBottomLayout;
    this.rlRootVv = rlRootVv;
    this.skbProgress = skbProgress;
    this.richTextAnswer1 = richTextAnswer1;
    this.richTextAnswer2 = richTextAnswer2;
    this.tvExtra1 = tvExtra1;
    this.tvAnswerTrue = tvAnswerTrue;
    this.tvExtra2 = tvExtra2;
    this.tvExtra3 = tvExtra3;
    this.videoDuration = videoDuration;
    this.vv = vv;
  }

  /**
   * Returns the root that bind cast and stored, which is the view a caller adds to a window or
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so the root's layout attributes get no parent-made layout params
   * and the caller must supply them when adding the view.
   */
  @NonNull
  public static AnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterward, so the returned view is the layout's
    // own root, which bind expects, rather than the parent that inflate returns when it attaches;
    // the parent is still used to build layout params.
    View root = inflater.inflate(R.layout.view_analysis_1, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by ID below rootView; a null from findViewById for any of them
   * aborts the binding with an exception naming that ID.
   */
  @NonNull
  public static AnalysisBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, and only a full pass
    // reaches the return. For example, if iv_play_2 is absent, the four earlier lookups succeed,
    // id is left at R.id.iv_play_2, and no later lookup runs.
    missingId: {
      id = R.id.answer_result_lay;
      LinearLayout answerResultLay = rootView.findViewById(id);
      if (answerResultLay == null) {
        break missingId;
      }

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

      id = R.id.ll_play_left;
      LinearLayout llPlayLeft = rootView.findViewById(id);
      if (llPlayLeft == null) {
        break missingId;
      }

      id = R.id.ll_play_right;
      LinearLayout llPlayRight = rootView.findViewById(id);
      if (llPlayRight == null) {
        break missingId;
      }

      id = R.id.ll_play_center;
      LinearLayout llPlayCenter = rootView.findViewById(id);
      if (llPlayCenter == null) {
        break missingId;
      }

      // Cast, not looked up, so a root that is not a LinearLayout fails here with a
      // ClassCastException rather than the missing-ID error.
      LinearLayout llRootContainer = (LinearLayout) rootView;

      id = R.id.ll_top_extra;
      LinearLayout llTopExtra = rootView.findViewById(id);
      if (llTopExtra == null) {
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

      id = R.id.rich_text_answer_1;
      FlexibleRichTextView richTextAnswer1 = rootView.findViewById(id);
      if (richTextAnswer1 == null) {
        break missingId;
      }

      id = R.id.rich_text_answer_2;
      FlexibleRichTextView richTextAnswer2 = rootView.findViewById(id);
      if (richTextAnswer2 == null) {
        break missingId;
      }

      id = R.id.tv_extra_1;
      TextView tvExtra1 = rootView.findViewById(id);
      if (tvExtra1 == null) {
        break missingId;
      }

      id = R.id.tv_answer_true;
      TextView tvAnswerTrue = rootView.findViewById(id);
      if (tvAnswerTrue == null) {
        break missingId;
      }

      id = R.id.tv_extra_2;
      TextView tvExtra2 = rootView.findViewById(id);
      if (tvExtra2 == null) {
        break missingId;
      }

      id = R.id.tv_extra_3;
      TextView tvExtra3 = rootView.findViewById(id);
      if (tvExtra3 == null) {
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

      // Argument order must match the constructor's parameter list exactly; many neighbouring
      // parameters share a type, so a swap would still compile and bind the wrong view to a field.
      return new AnalysisBinding((LinearLayout) rootView, answerResultLay, bufferProgressBar,
          ivFullscreen, ivPlay1, ivPlay2, llPlayLeft, llPlayRight, llPlayCenter, llRootContainer,
          llTopExtra, playDuration, playerBottomLayout, rlRootVv, skbProgress, richTextAnswer1,
          richTextAnswer2, tvExtra1, tvAnswerTrue, tvExtra2, tvExtra3, videoDuration, vv);
    }
    // getResourceName gives the full "package:id/name" form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
