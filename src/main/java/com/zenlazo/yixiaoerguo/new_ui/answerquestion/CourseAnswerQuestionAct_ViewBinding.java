/*
 * Connects CourseAnswerQuestionAct's annotated fields to views in its layout and routes clicks on
 * the two header icons to the activity's onClick. The constructor looks up each view by id and
 * fails with the quoted field name if a view is missing or of the wrong type. unbind reverses this
 * once, clearing the fields and both click listeners.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseAnswerQuestionAct_ViewBinding implements Unbinder {

  private CourseAnswerQuestionAct target;
  /**
   * Kept so that unbind can detach the click listeners after nulling the activity's fields.
   */
  private View viewCommitQuestion;
  private View viewMyQuestion;

  @UiThread
  public CourseAnswerQuestionAct_ViewBinding(CourseAnswerQuestionAct target) {
    // With no explicit root given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseAnswerQuestionAct_ViewBinding(final CourseAnswerQuestionAct target, View source) {
    this.target = target;

    View view;
    target.mIvCommitQuestion = Utils.castView(view = Utils.findRequiredView(source, R.id.ivCommitQuestion, "field 'mIvCommitQuestion' and method 'onClick'"), R.id.ivCommitQuestion, "field 'mIvCommitQuestion'", ImageView.class);
    viewCommitQuestion = view;
    // DebouncingOnClickListener suppresses a click that comes right after another, ahead of the
    // fast-click check in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() { public void doClick(View p0) {
      target.onClick(p0);
    }
    });
    target.ivMyQuestion = Utils.castView(view = Utils.findRequiredView(source, R.id.ivMyQuestion, "field 'ivMyQuestion' and method 'onClick'"), R.id.ivMyQuestion, "field 'ivMyQuestion'", ImageView.class);
    viewMyQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() { public void doClick(View p0) {
      target.onClick(p0);
    }
    });
    target.tvHotTitle = Utils.findRequiredViewAsType(source, R.id.tvHotTitle, "field 'tvHotTitle'", TextView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.indicatorCourseAnswerQues, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vpCourseAnswerQues, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAnswerQuestionAct target = this.target;
    // A second call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCommitQuestion = null;
    target.ivMyQuestion = null;
    target.tvHotTitle = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;

    viewCommitQuestion.setOnClickListener(null);
    viewCommitQuestion = null;
    viewMyQuestion.setOnClickListener(null);
    viewMyQuestion = null;
  }
}
