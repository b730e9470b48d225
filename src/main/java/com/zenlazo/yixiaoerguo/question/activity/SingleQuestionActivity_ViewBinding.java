/*
 * Attaches the single-question activity's content frame, favorite button, star icon and
 * answer-card button to views under a given root, and nulls them all on unbind. Every lookup is
 * required, so a missing view or a type mismatch throws at bind time with the field named in the
 * message.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class SingleQuestionActivity_ViewBinding implements Unbinder {
  private SingleQuestionActivity target;

  @UiThread
  public SingleQuestionActivity_ViewBinding(SingleQuestionActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated into
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleQuestionActivity_ViewBinding(SingleQuestionActivity target, View source) {
    this.target = target;

    // The activity adds its question fragment into this frame by the same id, so the two must
    // match.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llAnswerCollection = Utils.findRequiredViewAsType(source, R.id.ll_answer_collection, "field 'llAnswerCollection'", LinearLayout.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.llAnswerCard = Utils.findRequiredViewAsType(source, R.id.ll_answer_card, "field 'llAnswerCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleQuestionActivity target = this.target;
    // target doubles as the bound flag; unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.llAnswerCollection = null;
    target.ivStar = null;
    target.llAnswerCard = null;
  }
}
