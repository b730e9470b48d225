/*
 * Binds MyQuestionAct's annotated view fields to views found in the activity's layout, and routes
 * clicks on the filter icon and the commit button to target.onClick through
 * DebouncingOnClickListener. It must be built after the content view is set, and unbind must be
 * called once to release every field and listener.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.myquestion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class MyQuestionAct_ViewBinding implements Unbinder {
  private MyQuestionAct target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View filterButtonView;

  private View commitButtonView;

  @UiThread
  public MyQuestionAct_ViewBinding(MyQuestionAct target) {
    // This form searches the window's decor view, so the layout has to be inflated already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionAct_ViewBinding(final MyQuestionAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change shows up at bind time.
    target.tvTitleFilter = Utils.findRequiredViewAsType(source, R.id.tvTitleFilter, "field 'tvTitleFilter'", TextView.class);
    target.tvFilterNum = Utils.findRequiredViewAsType(source, R.id.tvFilterNumMyQuestion, "field 'tvFilterNum'", TextView.class);
    // The view is fetched once and used both for the typed field and for the click listener.
    view = Utils.findRequiredView(source, R.id.ivFilterMyQuestion, "field 'ivFilterMyQuestion' and method 'onClick'");
    target.ivFilterMyQuestion = Utils.castView(view, R.id.ivFilterMyQuestion, "field 'ivFilterMyQuestion'", ImageView.class);
    filterButtonView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.filterGroupMyQuestion = Utils.findRequiredViewAsType(source, R.id.filterGroupMyQuestion, "field 'filterGroupMyQuestion'", Group.class);
    target.rvMyQuestion = Utils.findRequiredViewAsType(source, R.id.rvMyQuestion, "field 'rvMyQuestion'", RecyclerView.class);
    target.smlMyQuestion = Utils.findRequiredViewAsType(source, R.id.smlMyQuestion, "field 'smlMyQuestion'", SmartRefreshLayout.class);
    target.commitQuesContainer = Utils.findRequiredView(source, R.id.viewBottomMyQuestion, "field 'commitQuesContainer'");
    view = Utils.findRequiredView(source, R.id.tvCommitQuestion, "field 'tvCommitQuestion' and method 'onClick'");
    target.tvCommitQuestion = Utils.castView(view, R.id.tvCommitQuestion, "field 'tvCommitQuestion'", TextView.class);
    commitButtonView = view;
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
    MyQuestionAct target = this.target;
    // A null target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleFilter = null;
    target.tvFilterNum = null;
    target.ivFilterMyQuestion = null;
    target.filterGroupMyQuestion = null;
    target.rvMyQuestion = null;
    target.smlMyQuestion = null;
    target.commitQuesContainer = null;
    target.tvCommitQuestion = null;

    // The listeners are cleared so the views no longer hold references back to the activity.
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
