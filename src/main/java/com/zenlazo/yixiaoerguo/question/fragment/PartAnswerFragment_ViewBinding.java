/*
 * Connects a fragment's view fields to the views of its inflated layout and later releases them.
 * The constructor looks up each view by its resource id in the given root view, casts it to the
 * field's type and stores it straight into the fragment's field. The `unbind` method nulls every
 * one of those fields and forgets the fragment, so one binding object serves one bind and at most
 * one unbind. Any field added to the fragment must be set in the constructor and cleared in
 * `unbind`, or it will be left unbound or kept after unbinding.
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

public class PartAnswerFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, held from construction until `unbind`; null here means the bindings were
   * already cleared.
   */
  private PartAnswerFragment target;

  /**
   * Requires `source` to contain a view for every id below; each lookup uses ButterKnife's
   * required-view helper, whose message text names the field so a missing or mistyped view can be
   * traced.
   */
  @UiThread
  public PartAnswerFragment_ViewBinding(PartAnswerFragment target, View source) {
    this.target = target;

    target.llQue = Utils.findRequiredViewAsType(source, R.id.ll_que, "field 'llQue'", LinearLayout.class);
    target.frQue = Utils.findRequiredViewAsType(source, R.id.fr_que, "field 'frQue'", FlexibleRichTextView.class);
    target.llCan = Utils.findRequiredViewAsType(source, R.id.ll_can, "field 'llCan'", LinearLayout.class);
    target.tvCan = Utils.findRequiredViewAsType(source, R.id.tv_can, "field 'tvCan'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    // This field and the two rich-text fields use FlexibleRichTextView rather than a plain
    // TextView, so the layout's views must be of that class.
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
    // Field names and ids need not match: mVideoView comes from `vv`, and ivFull below comes from
    // `iv_fullscreen`.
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
    PartAnswerFragment target = this.target;
    // A second `unbind` on the same object fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above trips on any
    // later call.
    this.target = null;

    // Nulls every field set by the constructor, so the fragment stops holding the views from this
    // layout.
    target.llQue = null;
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
