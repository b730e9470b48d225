/*
 * ButterKnife view binding for CommitQuestionAct. The constructor looks up each required view
 * under the given root and casts it into the activity's fields. It also routes clicks on five of
 * those views to target.onClick through debouncing listeners. unbind nulls the activity's view
 * fields and detaches those listeners, and it can run only once per binding.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class CommitQuestionAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CommitQuestionAct target;

  /**
   * Views that carry a click listener are also kept here, so unbind can still detach their
   * listeners after the activity's own fields have been nulled.
   */
  private View viewContainerCommitQues;

  private View viewIvFilterCommitQues;

  private View viewEdtCommitQues;

  private View viewTvQuesLabel;

  private View viewTvCommitQuestion;

  @UiThread
  public CommitQuestionAct_ViewBinding(CommitQuestionAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitQuestionAct_ViewBinding(final CommitQuestionAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string is only
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.containerCommitQues, "field 'containerCommitQues' and method 'onClick'");
    target.containerCommitQues = Utils.castView(view, R.id.containerCommitQues, "field 'containerCommitQues'", ConstraintLayout.class);
    viewContainerCommitQues = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. All five
    // listeners call the same target.onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding are found and cast in a single step.
    target.tvCourseNameCommitQues = Utils.findRequiredViewAsType(source, R.id.tvCourseNameCommitQues, "field 'tvCourseNameCommitQues'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivFilterCommitQues, "field 'ivFilterCommitQues' and method 'onClick'");
    target.ivFilterCommitQues = Utils.castView(view, R.id.ivFilterCommitQues, "field 'ivFilterCommitQues'", ImageView.class);
    viewIvFilterCommitQues = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clQuesLabelContainer = Utils.findRequiredViewAsType(source, R.id.clQuesLabelContainer, "field 'clQuesLabelContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvQuesLabel, "field 'tvQuesLabel' and method 'onClick'");
    target.tvQuesLabel = Utils.castView(view, R.id.tvQuesLabel, "field 'tvQuesLabel'", TextView.class);
    viewTvQuesLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtCommitQues, "field 'edtCommitQues' and method 'onClick'");
    target.edtCommitQues = Utils.castView(view, R.id.edtCommitQues, "field 'edtCommitQues'", EditText.class);
    viewEdtCommitQues = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInputNumCommitQues = Utils.findRequiredViewAsType(source, R.id.tvInputNumCommitQues, "field 'tvInputNumCommitQues'", TextView.class);
    target.rvSelectedPic = Utils.findRequiredViewAsType(source, R.id.rvSelectedPic, "field 'rvSelectedPic'", RecyclerView.class);
    // Bound as a plain View, so no type cast is applied.
    target.viewBottomCommitQues = Utils.findRequiredView(source, R.id.viewBottomCommitQues, "field 'viewBottomCommitQues'");
    view = Utils.findRequiredView(source, R.id.tvCommitQuestion, "field 'tvCommitQuestion' and method 'onClick'");
    target.tvCommitQuestion = Utils.castView(view, R.id.tvCommitQuestion, "field 'tvCommitQuestion'", TextView.class);
    viewTvCommitQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitQuestionAct target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerCommitQues = null;
    target.tvCourseNameCommitQues = null;
    target.ivFilterCommitQues = null;
    target.clQuesLabelContainer = null;
    target.tvQuesLabel = null;
    target.edtCommitQues = null;
    target.tvInputNumCommitQues = null;
    target.rvSelectedPic = null;
    target.viewBottomCommitQues = null;
    target.tvCommitQuestion = null;

    // Clearing each listener drops the view's reference to the anonymous listener, which in turn
    // holds the target activity.
    viewContainerCommitQues.setOnClickListener(null);
    viewContainerCommitQues = null;
    viewIvFilterCommitQues.setOnClickListener(null);
    viewIvFilterCommitQues = null;
    viewTvQuesLabel.setOnClickListener(null);
    viewTvQuesLabel = null;
    viewEdtCommitQues.setOnClickListener(null);
    viewEdtCommitQues = null;
    viewTvCommitQuestion.setOnClickListener(null);
    viewTvCommitQuestion = null;
  }
}
