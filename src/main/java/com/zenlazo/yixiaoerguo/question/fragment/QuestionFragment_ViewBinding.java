/*
 * Links the question list screen to its layout: the constructor looks up the refresh container,
 * course list, subject bar, subject label and arrow icon by id and assigns them to the target's
 * fields. unbind nulls all of them, which is why the screen's late network callbacks check
 * refreshLayout for null.
 */
package com.zenlazo.yixiaoerguo.question.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  @UiThread
  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcQuestions = Utils.findRequiredViewAsType(source, R.id.rc_questions, "field 'rcQuestions'", RecyclerView.class);
    target.llSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.ivMoreSubject = Utils.findRequiredViewAsType(source, R.id.iv_more_subject, "field 'ivMoreSubject'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcQuestions = null;
    target.llSubject = null;
    target.tvSubject = null;
    target.ivMoreSubject = null;
  }
}
