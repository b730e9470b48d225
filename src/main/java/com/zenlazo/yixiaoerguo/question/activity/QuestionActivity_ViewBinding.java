/*
 * Connects nine view fields of QuestionActivity to their layout ids: the exam pager, the collect
 * row and its star icon, the answer card row and its text, the timer row and its text, and the
 * report row with its next-or-report label. unbind sets all nine fields back to null. The
 * one-argument constructor searches the window's decor view, and the two-argument form searches
 * whatever root view is given.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is absent from the source view or the view
    // has another class, so the layout must contain all nine ids.
    target.viewPagerExam = Utils.findRequiredViewAsType(source, R.id.view_pager_exam, "field 'viewPagerExam'", ViewPager.class);
    target.llAnswerCollection = Utils.findRequiredViewAsType(source, R.id.ll_answer_collection, "field 'llAnswerCollection'", LinearLayout.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.llAnswerCard = Utils.findRequiredViewAsType(source, R.id.ll_answer_card, "field 'llAnswerCard'", LinearLayout.class);
    target.ll_answer_card_text = Utils.findRequiredViewAsType(source, R.id.ll_answer_card_text, "field 'll_answer_card_text'", TextView.class);
    target.llAnswerTime = Utils.findRequiredViewAsType(source, R.id.ll_answer_time, "field 'llAnswerTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llAnswerReport = Utils.findRequiredViewAsType(source, R.id.ll_answer_report, "field 'llAnswerReport'", LinearLayout.class);
    target.nextOrReport = Utils.findRequiredViewAsType(source, R.id.nextOrReport, "field 'nextOrReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // A second unbind throws because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set back to null in the same order they were bound.
    target.viewPagerExam = null;
    target.llAnswerCollection = null;
    target.ivStar = null;
    target.llAnswerCard = null;
    target.ll_answer_card_text = null;
    target.llAnswerTime = null;
    target.tvTime = null;
    target.llAnswerReport = null;
    target.nextOrReport = null;
  }
}
