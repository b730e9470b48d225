/*
 * Binds the ten views of one record row to a RecordAdapter.ViewHolder and clears them when the row
 * is released. The constructor looks up each view by id in the row's view and casts it to the
 * holder's field type. unbind nulls every field once and rejects a second call with
 * IllegalStateException.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class RecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is what marks the bindings as cleared.
   */
  private RecordAdapter.ViewHolder target;

  @UiThread
  public RecordAdapter$ViewHolder_ViewBinding(RecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRestartOne = Utils.findRequiredViewAsType(source, R.id.tv_restart_one, "field 'tvRestartOne'", TextView.class);
    target.tvRestartMore = Utils.findRequiredViewAsType(source, R.id.tv_restart_more, "field 'tvRestartMore'", TextView.class);
    target.tvGoAnswer = Utils.findRequiredViewAsType(source, R.id.tv_go_answer, "field 'tvGoAnswer'", TextView.class);
    target.tvGoMore = Utils.findRequiredViewAsType(source, R.id.tv_go_more, "field 'tvGoMore'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    // ll_root is bound as a LinearLayout, while rl_one and rl_more are RelativeLayouts, matching
    // the field types declared in the holder.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.ivFlag = null;
    target.rlMore = null;
    target.rlOne = null;
    target.tvName = null;
    target.tvRestartOne = null;
    target.tvRestartMore = null;
    target.tvGoAnswer = null;
    target.tvGoMore = null;
    target.tvReport = null;
    target.llRoot = null;
  }
}
