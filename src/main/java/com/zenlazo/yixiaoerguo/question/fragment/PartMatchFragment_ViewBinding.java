/*
 * Binds the views of an inflated layout to fields of PartMatchFragment and later releases them.
 * The constructor looks up each view by resource id in the given root view and writes it into the
 * fragment's matching field. unbind then nulls those same fields and drops the fragment reference.
 * The binding is meant to be built once the fragment's view exists and unbound once when that view
 * goes away.
 */
package com.zenlazo.yixiaoerguo.question.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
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
import com.google.android.flexbox.FlexboxLayout;
import com.zenlazo.yixiaoerguo.R;

public class PartMatchFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; it is null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private PartMatchFragment target;

  /**
   * Must run on the UI thread, with source as the root of the fragment's inflated layout. Each
   * lookup is required: a missing id or a view of another class stops binding with an error naming
   * the field in the quoted description.
   */
  @UiThread
  public PartMatchFragment_ViewBinding(PartMatchFragment target, View source) {
    this.target = target;

    target.llQue = Utils.findRequiredViewAsType(source, R.id.ll_que, "field 'llQue'", LinearLayout.class);
    target.frQue = Utils.findRequiredViewAsType(source, R.id.fr_que, "field 'frQue'", FlexibleRichTextView.class);
    target.choiceContainer = Utils.findRequiredViewAsType(source, R.id.choice_container, "field 'choiceContainer'", FlexboxLayout.class);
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
    // The field name does not follow the id here: mVideoView is bound to R.id.vv, so a layout
    // change must keep that id.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.vv, "field 'mVideoView'", VideoView.class);
    target.playerBottomLayout = Utils.findRequiredViewAsType(source, R.id.playerBottomLayout, "field 'playerBottomLayout'", RelativeLayout.class);
    target.ivPlay1 = Utils.findRequiredViewAsType(source, R.id.iv_play_1, "field 'ivPlay1'", ImageView.class);
    target.ivPlay2 = Utils.findRequiredViewAsType(source, R.id.iv_play_2, "field 'ivPlay2'", ImageView.class);
    // ivFull is bound to R.id.iv_fullscreen, not an id spelled after the field.
    target.ivFull = Utils.findRequiredViewAsType(source, R.id.iv_fullscreen, "field 'ivFull'", ImageView.class);
    target.playDuration = Utils.findRequiredViewAsType(source, R.id.playDuration, "field 'playDuration'", TextView.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.videoDuration, "field 'videoDuration'", TextView.class);
    target.skbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", SeekBar.class);
  }

  /**
   * Subclasses that override this must call it, or the fragment's view fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    PartMatchFragment target = this.target;
    // A second unbind fails with IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the fragment.
    this.target = null;

    // Every field set in the constructor is nulled so the fragment does not keep the old view tree
    // alive. Code that reads these fields after unbind gets null and must check for it.
    target.llQue = null;
    target.frQue = null;
    target.choiceContainer = null;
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
