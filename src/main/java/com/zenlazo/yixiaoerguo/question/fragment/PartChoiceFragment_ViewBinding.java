/*
 * Binds a PartChoiceFragment's view fields to views found under a root view, and clears them again
 * on unbind. The constructor looks up each view by resource id with ButterKnife's
 * Utils.findRequiredViewAsType and stores it in the matching fragment field. unbind sets the same
 * fields to null and drops the stored target. The constructor needs a source view that already
 * contains every listed id, and unbind works only once per binding.
 */
package com.zenlazo.yixiaoerguo.question.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.zenlazo.yixiaoerguo.R;

public class PartChoiceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set to null on unbind, which is how a second
   * unbind is detected.
   */
  private PartChoiceFragment target;

  @UiThread
  public PartChoiceFragment_ViewBinding(PartChoiceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field in that error, so a missing view in the layout fails here at
    // bind time rather than later.
    target.llQue = Utils.findRequiredViewAsType(source, R.id.ll_que, "field 'llQue'", LinearLayout.class);
    target.frQue = Utils.findRequiredViewAsType(source, R.id.fr_que, "field 'frQue'", FlexibleRichTextView.class);
    target.recycleOptions = Utils.findRequiredViewAsType(source, R.id.recycle_options, "field 'recycleOptions'", RecyclerView.class);
    target.tvAnswerYou = Utils.findRequiredViewAsType(source, R.id.tv_answer_you, "field 'tvAnswerYou'", TextView.class);
    target.tvAnswerTrue = Utils.findRequiredViewAsType(source, R.id.tv_answer_true, "field 'tvAnswerTrue'", TextView.class);
    target.tvAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_title, "field 'tvAnswerTitle'", TextView.class);
    target.tvAnswerDes = Utils.findRequiredViewAsType(source, R.id.tv_answer_des, "field 'tvAnswerDes'", FlexibleRichTextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", FlexibleRichTextView.class);
    target.llAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'llAnalysis'", LinearLayout.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.rlRootVV = Utils.findRequiredViewAsType(source, R.id.rl_root_vv, "field 'rlRootVV'", RelativeLayout.class);
    target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
    // Field names and ids need not match: mVideoView comes from R.id.vv, and ivFull (below) from
    // R.id.iv_fullscreen, so check the id, not the field name, when editing the layout.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.vv, "field 'mVideoView'", VideoView.class);
    target.playerBottomLayout = Utils.findRequiredViewAsType(source, R.id.playerBottomLayout, "field 'playerBottomLayout'", RelativeLayout.class);
    target.ivPlay1 = Utils.findRequiredViewAsType(source, R.id.iv_play_1, "field 'ivPlay1'", ImageView.class);
    target.ivPlay2 = Utils.findRequiredViewAsType(source, R.id.iv_play_2, "field 'ivPlay2'", ImageView.class);
    target.ivFull = Utils.findRequiredViewAsType(source, R.id.iv_fullscreen, "field 'ivFull'", ImageView.class);
    target.playDuration = Utils.findRequiredViewAsType(source, R.id.playDuration, "field 'playDuration'", TextView.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.videoDuration, "field 'videoDuration'", TextView.class);
    target.skbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartChoiceFragment target = this.target;
    // A repeated unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference means the binding object no longer holds the fragment.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the views can be released while
    // the fragment object lives on. A new bound field must be added in both places.
    target.llQue = null;
    target.frQue = null;
    target.recycleOptions = null;
    target.tvAnswerYou = null;
    target.tvAnswerTrue = null;
    target.tvAnswerTitle = null;
    target.tvAnswerDes = null;
    target.llAnswer = null;
    target.tvAnalysis = null;
    target.llAnalysis = null;
    target.tvPoints = null;
    target.llPoints = null;
    target.llResult = null;
    target.scrollView = null;
    target.llVideo = null;
    target.rlRootVV = null;
    target.bufferProgressBar = null;
    target.mVideoView = null;
    target.playerBottomLayout = null;
    target.ivPlay1 = null;
    target.ivPlay2 = null;
    target.ivFull = null;
    target.playDuration = null;
    target.videoDuration = null;
    target.skbProgress = null;
  }
}
