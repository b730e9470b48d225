/*
 * Binds the activity's view fields by id from a root view and sends taps on the commit-question
 * button to target.onClick through a DebouncingOnClickListener. The one-argument constructor uses
 * the window's decor view as that root. unbind nulls the fields and removes the click listener. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.questiondetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class AnswerQuesDetailAct_ViewBinding implements Unbinder {
  private AnswerQuesDetailAct target;

  private View view2131299554;

  @UiThread
  public AnswerQuesDetailAct_ViewBinding(AnswerQuesDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerQuesDetailAct_ViewBinding(final AnswerQuesDetailAct target, View source) {
    this.target = target;

    target.rvQuesDetail = Utils.findRequiredViewAsType(source, R.id.rvQuesDetail, "field 'rvQuesDetail'", RecyclerView.class);
    target.smlQuesDetail = Utils.findRequiredViewAsType(source, R.id.smlQuesDetail, "field 'smlQuesDetail'", SmartRefreshLayout.class);
    target.commitQuesContainer = Utils.findRequiredView(source, R.id.viewBottomQuesDetail, "field 'commitQuesContainer'");
    // The button is held in view2131299554 so unbind can detach its listener later.
    view2131299554 = Utils.findRequiredView(source, R.id.tvCommitQuestion, "field 'tvCommitQuestion' and method 'onClick'");
    target.tvCommitQuestion = Utils.castView(view2131299554, R.id.tvCommitQuestion, "field 'tvCommitQuestion'", TextView.class);
    view2131299554.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCommitDescriptions = Utils.findRequiredViewAsType(source, R.id.tvCommitDescriptions, "field 'tvCommitDescriptions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerQuesDetailAct target = this.target;
    // A second unbind fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuesDetail = null;
    target.smlQuesDetail = null;
    target.commitQuesContainer = null;
    target.tvCommitQuestion = null;
    target.tvCommitDescriptions = null;

    view2131299554.setOnClickListener(null);
    view2131299554 = null;
  }
}
