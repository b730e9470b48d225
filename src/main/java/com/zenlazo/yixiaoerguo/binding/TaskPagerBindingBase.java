/*
 * Exposes the title, divider view, tab indicator and pager of activity_knowledge_task, all set
 * once by the constructor. Static factories call ViewDataBinding with the default component and
 * cast the result to this abstract type.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.zenlazo.yixiaoerguo.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of activity_knowledge_task: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class TaskPagerBindingBase extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available on it.
   */
  @NonNull
  public final View line;

  /**
   * The indicator and viewPagerTaskCourse are separate fields, and this class does not link them,
   * so callers connect the indicator to the pager themselves.
   */
  @NonNull
  public final MagicIndicator taskIndicator;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final ViewPager2 viewPagerTaskCourse;

  protected TaskPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View line,
      MagicIndicator taskIndicator,
      TextView taskTitle,
      ViewPager2 viewPagerTaskCourse) {
    // The superclass takes _localFieldCount for observable tracking before the view fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.taskIndicator = taskIndicator;
    this.taskTitle = taskTitle;
    this.viewPagerTaskCourse = viewPagerTaskCourse;
  }

  @NonNull
  public static TaskPagerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TaskPagerBindingBase>inflateInternal(inflater, R.layout.activity_knowledge_task, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskPagerBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  public static TaskPagerBindingBase bind(@NonNull View view) {
    // The cast throws ClassCastException if the binding returned for activity_knowledge_task is
    // not this type.
    return (TaskPagerBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_knowledge_task);
  }
}
