/*
 * Fills the fragment's rv and smartRefreshLayout from the inflated view and clears them again on
 * unbind.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.hotquestion;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class HotQuestionAnswerFrag_ViewBinding implements Unbinder {
  private HotQuestionAnswerFrag target;

  @UiThread
  public HotQuestionAnswerFrag_ViewBinding(HotQuestionAnswerFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either id is missing or has another type; the quoted field
    // names go into that error message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rvHotQuestion, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smlHotQuestion, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotQuestionAnswerFrag target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartRefreshLayout = null;
  }
}
