/*
 * Connects each view field of WritingFragment to its view in the inflated layout, and later
 * disconnects them. The constructor looks up every field by resource id in the source view, and
 * Utils.findRequiredViewAsType fails if a view is missing or has another type. unbind clears the
 * fragment reference and every view field, so after it the fragment's view fields are null. The
 * fields must not be private, because this class assigns them directly.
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
import com.zenlazo.yixiaoerguo.R;

public class WritingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private WritingFragment target;

  @UiThread
  public WritingFragment_ViewBinding(WritingFragment target, View source) {
    this.target = target;

    target.tvQueType = Utils.findRequiredViewAsType(source, R.id.tv_que_type, "field 'tvQueType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.frQue = Utils.findRequiredViewAsType(source, R.id.fr_que, "field 'frQue'", FlexibleRichTextView.class);
    target.llCan = Utils.findRequiredViewAsType(source, R.id.ll_can, "field 'llCan'", LinearLayout.class);
    target.tvCan = Utils.findRequiredViewAsType(source, R.id.tv_can, "field 'tvCan'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.tvAnswerDes = Utils.findRequiredViewAsType(source, R.id.tv_answer_des, "field 'tvAnswerDes'", FlexibleRichTextView.class);
    target.llAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'llAnalysis'", LinearLayout.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", FlexibleRichTextView.class);
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.rlRootVV = Utils.findRequiredViewAsType(source, R.id.rl_root_vv, "field 'rlRootVV'", RelativeLayout.class);
    target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
    // The layout id vv feeds the mVideoView field; ids and field names differ here, so the
    // description string names the field.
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
    WritingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQueType = null;
    target.tvNum = null;
    target.frQue = null;
    target.llCan = null;
    target.tvCan = null;
    target.llAnswer = null;
    target.tvAnswerDes = null;
    target.llAnalysis = null;
    target.tvAnalysis = null;
    target.llPoints = null;
    target.tvPoints = null;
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
