/*
 * Binds AnswerCardActivity's three @BindView fields to views by id and clears them again. A
 * missing view or a wrong view type makes findRequiredViewAsType throw.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class AnswerCardActivity_ViewBinding implements Unbinder {
  private AnswerCardActivity activity;

  @UiThread
  public AnswerCardActivity_ViewBinding(AnswerCardActivity activity) {
    // With no source view given, lookups search the activity's whole decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AnswerCardActivity_ViewBinding(AnswerCardActivity activity, View source) {
    this.activity = activity;

    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.rcAnswerCard = Utils.findRequiredViewAsType(source, R.id.rc_answer_card, "field 'rcAnswerCard'", RecyclerView.class);
    activity.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerCardActivity activity = this.activity;
    // The activity field doubles as a bound flag, so unbinding twice throws instead of passing
    // silently.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    // Nulling the fields drops the view references the activity would otherwise keep.
    activity.tvName = null;
    activity.rcAnswerCard = null;
    activity.btnSubmit = null;
  }
}
