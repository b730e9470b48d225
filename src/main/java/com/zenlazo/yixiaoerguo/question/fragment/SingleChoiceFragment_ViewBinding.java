/*
 * Fills the view fields of a SingleChoiceFragment from its inflated layout and clears them again
 * afterwards. The constructor looks up each id under the given root view and assigns the typed
 * result to the matching fragment field. unbind nulls the same fields and drops the fragment
 * reference. The calls must come in that order and only once each: a second unbind throws, and any
 * field the fragment reads after unbind is null.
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

public class SingleChoiceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null so that a repeated call can be
   * detected.
   */
  private SingleChoiceFragment target;

  /**
   * Must run on the main thread. Each lookup searches source for the id and checks the view's
   * class. It throws IllegalStateException naming the quoted field if the view is missing or has
   * another type, so a layout lacking, say, R.id.vv fails here instead of later with a null field.
   */
  @UiThread
  public SingleChoiceFragment_ViewBinding(SingleChoiceFragment target, View source) {
    this.target = target;

    target.tvQueType = Utils.findRequiredViewAsType(source, R.id.tv_que_type, "field 'tvQueType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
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
    // The fields from llVideo through skbProgress belong to the video section. Their ids must
    // exist in the same layout as the question views, because every lookup searches the one source
    // view.
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.rlRootVV = Utils.findRequiredViewAsType(source, R.id.rl_root_vv, "field 'rlRootVV'", RelativeLayout.class);
    target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.vv, "field 'mVideoView'", VideoView.class);
    target.playerBottomLayout = Utils.findRequiredViewAsType(source, R.id.playerBottomLayout, "field 'playerBottomLayout'", RelativeLayout.class);
    target.ivPlay1 = Utils.findRequiredViewAsType(source, R.id.iv_play_1, "field 'ivPlay1'", ImageView.class);
    target.ivPlay2 = Utils.findRequiredViewAsType(source, R.id.iv_play_2, "field 'ivPlay2'", ImageView.class);
    target.ivFull = Utils.findRequiredViewAsType(source, R.id.iv_fullscreen, "field 'ivFull'", ImageView.class);
    target.playDuration = Utils.findRequiredViewAsType(source, R.id.playDuration, "field 'playDuration'", TextView.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.videoDuration, "field 'videoDuration'", TextView.class);
    target.skbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", SeekBar.class);
  }

  /**
   * Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the check reject a repeat call before anything is changed.
    SingleChoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines clear every field the constructor set. A field added to one list must be added
    // to the other, or the fragment keeps that view after unbind.
    target.tvQueType = null;
    target.tvNum = null;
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
