/*
 * Attaches a QuestionTestActivity's refresh layout and question list to its fields by view id, and
 * unbind sets them back to null. The one-argument constructor looks the views up under the
 * activity's decor view.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class QuestionTestActivity_ViewBinding implements Unbinder {
  private QuestionTestActivity target;

  @UiThread
  public QuestionTestActivity_ViewBinding(QuestionTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionTestActivity_ViewBinding(QuestionTestActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the source view or the view has another type,
    // naming the field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcQuestionTest = Utils.findRequiredViewAsType(source, R.id.rc_question_test, "field 'rcQuestionTest'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionTestActivity target = this.target;
    // Target is cleared first, so calling unbind a second time throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcQuestionTest = null;
  }
}
