/*
 * Fills the short-answer holder's rich text, tvCan, name and time views from its item view by
 * resource id, and unbind nulls them again.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.zenlazo.yixiaoerguo.R;

public final class WrongQuestionAdapter$Type_2_ViewHolder_ViewBinding implements Unbinder {
  private WrongQuestionAdapter.Type_2_ViewHolder target;

  /**
   * A missing id or a view of another class makes findRequiredViewAsType throw
   * IllegalStateException, so the holder is never left partly bound without an error.
   */
  @UiThread
  public WrongQuestionAdapter$Type_2_ViewHolder_ViewBinding(
      WrongQuestionAdapter.Type_2_ViewHolder target, View source) {
    this.target = target;

    target.frQue = Utils.findRequiredViewAsType(source, R.id.fr_que, "field 'frQue'", FlexibleRichTextView.class);
    target.tvCan = Utils.findRequiredViewAsType(source, R.id.tv_can, "field 'tvCan'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongQuestionAdapter.Type_2_ViewHolder target = this.target;
    // Unbinding twice throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frQue = null;
    target.tvCan = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
