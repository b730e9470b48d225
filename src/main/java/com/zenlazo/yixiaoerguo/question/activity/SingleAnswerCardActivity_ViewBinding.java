/*
 * Attaches the answer-card activity's name label and question container to views found under a
 * given root view, and clears both fields again on unbind. Each lookup is required, so a missing
 * view or a view of the wrong type fails at bind time with an exception that names the field.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.zenlazo.yixiaoerguo.R;

public class SingleAnswerCardActivity_ViewBinding implements Unbinder {
  private SingleAnswerCardActivity target;

  @UiThread
  public SingleAnswerCardActivity_ViewBinding(SingleAnswerCardActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleAnswerCardActivity_ViewBinding(SingleAnswerCardActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, 2131300106, "field 'tvName'", TextView.class);
    target.questionContainer = Utils.findRequiredViewAsType(source, R.id.question_container, "field 'questionContainer'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleAnswerCardActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.questionContainer = null;
  }
}
