/*
 * Holds typed references to the views of the activity_course_answer_question_score layout and
 * creates them through static factories. The references include a text input, a rating bar, two
 * text views, two containers, and nested bindings for the toolbar and the commit footer. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind
 * overload ends in the library's generic bind lookup. The data binding library therefore builds
 * the concrete subclass, and callers never call the constructor themselves.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.view.RatingBar;

public abstract class CourseAnswerQuestionScoreBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final EditText answerInput;

  @NonNull
  public final RatingBar scoreBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView scoreText;

  /**
   * A nested binding of an included layout rather than a view, so the toolbar's own views are
   * reached through its fields.
   */
  @NonNull
  public final ToolbarLayoutBinding titleBar;

  /**
   * Also a nested binding; the commit footer's views are reached through it, not through this
   * class.
   */
  @NonNull
  public final AnswerQuestionCommitBinding footer;

  /**
   * Only a subclass can call this; _localFieldCount tells the base class how many observable slots
   * to track, and the view arguments arrive already looked up from _root.
   */
  protected CourseAnswerQuestionScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, EditText answerInput, RatingBar scoreBar, TextView titleView,
      ConstraintLayout container, TextView scoreText, ToolbarLayoutBinding titleBar,
      AnswerQuestionCommitBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.answerInput = answerInput;
    this.scoreBar = scoreBar;
    this.titleView = titleView;
    this.container = container;
    this.scoreText = scoreText;
    this.titleBar = titleBar;
    this.footer = footer;
  }

  @NonNull
  public static CourseAnswerQuestionScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which may be null if
    // none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseAnswerQuestionScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseAnswerQuestionScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // tree is also added to it.
    return ViewDataBinding.<CourseAnswerQuestionScoreBinding>inflateInternal(inflater, R.layout.activity_course_answer_question_score, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CourseAnswerQuestionScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout parameters and is returned
    // unattached.
    return ViewDataBinding.<CourseAnswerQuestionScoreBinding>inflateInternal(inflater, R.layout.activity_course_answer_question_score, null, false, component);
  }

  public static CourseAnswerQuestionScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseAnswerQuestionScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's lookup returns the base ViewDataBinding type for the given layout id, so the
    // cast narrows it to this class.
    return (CourseAnswerQuestionScoreBinding)bind(component, view, R.layout.activity_course_answer_question_score);
  }
}
