/*
 * Holds the views of the my-course-detail screen for the data binding library: plain views, a
 * recycler list and three nested bindings for included layouts. The static factories inflate or
 * bind n_activity_my_course_detail through ViewDataBinding, passing DataBindingUtil's default
 * component when none is given, and cast the result to this type. The constructor stores every
 * view it is given, and the class declares no bound variables.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;

public abstract class NActivityMyCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final View viewTop;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A separate binding object for an included layout; its own views are reached through its
   * fields.
   */
  @NonNull
  public final BaseCourseKnowledgeBinding topBarInclude;

  @NonNull
  public final HeaderKnowledge3Binding bottomBarInclude;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final ConstraintLayout constraintLayoutSecond;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Like topBarInclude and bottomBarInclude, this nested binding is created along with the outer
   * one and handed in through the constructor.
   */
  @NonNull
  public final ToolbarLayoutBinding coverInclude;

  protected NActivityMyCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewTop, ImageView imageView, ConstraintLayout containerLayout, FrameLayout frameLayout,
      BaseCourseKnowledgeBinding topBarInclude, HeaderKnowledge3Binding bottomBarInclude,
      ImageView imageViewFirst, ImageView imageViewSecond,
      ConstraintLayout constraintLayoutSecond, RecyclerView recyclerView,
      ToolbarLayoutBinding coverInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTop = viewTop;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.frameLayout = frameLayout;
    this.topBarInclude = topBarInclude;
    this.bottomBarInclude = bottomBarInclude;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.constraintLayoutSecond = constraintLayoutSecond;
    this.recyclerView = recyclerView;
    this.coverInclude = coverInclude;
  }

  @NonNull
  public static NActivityMyCourseDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // attached.
    return inflateViewOnly(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityMyCourseDetailBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument overload forwards with the default component; attachToRoot only takes
    // effect when root is non-null.
    return inflateViewWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NActivityMyCourseDetailBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (NActivityMyCourseDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.n_activity_my_course_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NActivityMyCourseDetailBinding inflateViewOnly(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NActivityMyCourseDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.n_activity_my_course_detail, null, false, component);
  }

  public static NActivityMyCourseDetailBinding bindView(@NonNull View view) {
    // Wraps a view already inflated from n_activity_my_course_detail instead of inflating a new
    // one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NActivityMyCourseDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (NActivityMyCourseDetailBinding)bind(component, view, R.layout.n_activity_my_course_detail);
  }
}
