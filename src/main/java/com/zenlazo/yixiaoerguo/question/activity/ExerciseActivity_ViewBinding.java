/*
 * Binds the activity's refresh layout and exercise list to their view IDs and clears them again on
 * unbind. The one-argument constructor looks the views up from the activity window's decor view.
 * Each lookup is required, so a missing or wrongly typed view fails binding.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class ExerciseActivity_ViewBinding implements Unbinder {
  private ExerciseActivity target;

  @UiThread
  public ExerciseActivity_ViewBinding(ExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseActivity_ViewBinding(ExerciseActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcExercise = Utils.findRequiredViewAsType(source, R.id.rc_exercise, "field 'rcExercise'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.refreshLayout = null;
    target.rcExercise = null;
  }
}
