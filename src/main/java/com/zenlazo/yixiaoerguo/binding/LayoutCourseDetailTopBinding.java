/*
 * Holds typed references to the views of layout_course_detail_top, including nested bindings for
 * its included sub-layouts, plus a bindable CourseDetailShareViewModel. Every factory goes through
 * the data binding library: inflate calls inflateInternal and bind calls the base bind, both keyed
 * by this layout id. Where no component is given, DataBindingUtil's default component is used. The
 * class is abstract, so the object returned is always a subclass that implements setViewModel. The
 * view fields are final and are set once in the constructor. Only viewModel changes after that.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailGsyVideoPlayer;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel;

public abstract class LayoutCourseDetailTopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CourseDetailTitleBinding courseDetailTitle;

  @NonNull
  public final CourseTeachersBinding includeInfo;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final ViewAssembleListBinding includeTags;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ItemShoppingCarPayBinding itemShoppingCarPay;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IncludeCourseDetailVideoBinding includeVideo;

  @NonNull
  public final CourseDetailGsyVideoPlayer videoIntro;

  @NonNull
  public final ExpandBinding includeAction;

  @NonNull
  public final PromotionBinding includeBanner;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged, so callers must handle null.
   */
  @Bindable
  protected CourseDetailShareViewModel viewModel;

  /**
   * _localFieldCount goes to the base class, which sizes its observed-field slots from it. The
   * view arguments arrive in the order the library maps them from the inflated tree.
   */
  protected LayoutCourseDetailTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CourseDetailTitleBinding courseDetailTitle,
      CourseTeachersBinding includeInfo, FlexboxLayout tagsLayout,
      ViewAssembleListBinding includeTags, ImageView ivFirst, ItemShoppingCarPayBinding itemShoppingCarPay,
      ImageView ivSecond, LinearLayout llFirst, LinearLayout llSecond, TextView tvTitle,
      IncludeCourseDetailVideoBinding includeVideo, CourseDetailGsyVideoPlayer videoIntro,
      ExpandBinding includeAction, PromotionBinding includeBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.courseDetailTitle = courseDetailTitle;
    this.includeInfo = includeInfo;
    this.tagsLayout = tagsLayout;
    this.includeTags = includeTags;
    this.ivFirst = ivFirst;
    this.itemShoppingCarPay = itemShoppingCarPay;
    this.ivSecond = ivSecond;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.tvTitle = tvTitle;
    this.includeVideo = includeVideo;
    this.videoIntro = videoIntro;
    this.includeAction = includeAction;
    this.includeBanner = includeBanner;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and when expressions re-run.
   * Null is allowed.
   */
  public abstract void setViewModel(@Nullable CourseDetailShareViewModel viewModel);

  @Nullable
  public CourseDetailShareViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LayoutCourseDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component, which stays null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCourseDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCourseDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates by layout id and binds the result in one step. The parent supplies layout params,
    // and the view is added to it only when attachToParent is true.
    return ViewDataBinding.<LayoutCourseDetailTopBinding>inflateInternal(inflater, R.layout.layout_course_detail_top, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCourseDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout params are not resolved against a container, and nothing
    // is attached.
    return ViewDataBinding.<LayoutCourseDetailTopBinding>inflateInternal(inflater, R.layout.layout_course_detail_top, null, false, component);
  }

  public static LayoutCourseDetailTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCourseDetailTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that has already been inflated. The cast relies on the base bind producing
    // the binding for this layout id.
    return (LayoutCourseDetailTopBinding)bind(component, view, R.layout.layout_course_detail_top);
  }
}
