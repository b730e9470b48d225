/*
 * Abstract data binding base for view_pay_course_detail. It holds the layout's views as public
 * final fields and eleven @Bindable variables: course details, share details and a
 * CourseDetailShareViewModel. The getters return the protected fields directly while the setters
 * are abstract, so a subclass decides how a value is stored and when views refresh. The static
 * inflate and bind methods create instances through the data binding runtime, using this layout's
 * ID and, unless a component is passed in, the default DataBindingComponent.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel;

public abstract class ViewPayCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mButtonLayout;

  @NonNull
  public final LinearLayout mLayoutB;

  @NonNull
  public final LinearLayout mLayoutC;

  @NonNull
  public final RelativeLayout mLayoutD;

  /**
   * A Button that the constructor receives as its first view argument, kept separate from the
   * _root view given to the superclass.
   */
  @NonNull
  public final Button mRootView;

  @NonNull
  public final TextView mTextA;

  @NonNull
  public final TextView mTextB;

  @NonNull
  public final TextView mTextC;

  @NonNull
  public final TextView mTextD;

  @NonNull
  public final TextView mTextE;

  @NonNull
  public final TextView mTextF;

  @NonNull
  public final TextView mTextG;

  @Bindable
  protected String mCoverUrl;

  @Bindable
  protected String mCourseTime;

  @Bindable
  protected String mPrice;

  @Bindable
  protected CourseDetailShareViewModel mShareViewModel;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mTeacherName;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mShareContent;

  @Bindable
  protected String mShareImage;

  @Bindable
  protected String mShareUrl;

  @Bindable
  protected String mShareTitle;

  /**
   * _localFieldCount tells the base how many observable fields the subclass tracks. The view
   * parameters are listed in a different order from the field declarations, so callers must follow
   * this parameter list, not the field order.
   */
  protected ViewPayCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mRootView, LinearLayout mButtonLayout, LinearLayout mLayoutB, LinearLayout mLayoutC,
      RelativeLayout mLayoutD, TextView mTextA, TextView mTextB, TextView mTextC, TextView mTextD,
      TextView mTextE, TextView mTextF, TextView mTextG) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRootView = mRootView;
    this.mButtonLayout = mButtonLayout;
    this.mLayoutB = mLayoutB;
    this.mLayoutC = mLayoutC;
    this.mLayoutD = mLayoutD;
    this.mTextA = mTextA;
    this.mTextB = mTextB;
    this.mTextC = mTextC;
    this.mTextD = mTextD;
    this.mTextE = mTextE;
    this.mTextF = mTextF;
    this.mTextG = mTextG;
  }

  /**
   * Returns the field as it is; it stays null until something assigns it.
   */
  @Nullable
  public String getCoverUrl() {
    return mCoverUrl;
  }

  /**
   * Each setter is left to the subclass, which decides whether the value is written to its
   * matching field.
   */
  public abstract void setCoverUrl(@Nullable String value);

  @Nullable
  public String getShareImage() {
    return mShareImage;
  }

  public abstract void setShareImage(@Nullable String value);

  @Nullable
  public String getCourseTime() {
    return mCourseTime;
  }

  public abstract void setCourseTime(@Nullable String value);

  @Nullable
  public String getPrice() {
    return mPrice;
  }

  public abstract void setPrice(@Nullable String value);

  @Nullable
  public String getShareTitle() {
    return mShareTitle;
  }

  public abstract void setShareTitle(@Nullable String value);

  @Nullable
  public CourseDetailShareViewModel getShareViewModel() {
    return mShareViewModel;
  }

  public abstract void setShareViewModel(@Nullable CourseDetailShareViewModel value);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setSubtitle(@Nullable String value);

  @Nullable
  public String getShareContent() {
    return mShareContent;
  }

  public abstract void setShareContent(@Nullable String value);

  @Nullable
  public String getTeacherName() {
    return mTeacherName;
  }

  public abstract void setTeacherName(@Nullable String value);

  @Nullable
  public String getShareUrl() {
    return mShareUrl;
  }

  public abstract void setShareUrl(@Nullable String value);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String value);

  @NonNull
  public static ViewPayCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component use DataBindingUtil.getDefaultComponent(), which is null
    // unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPayCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPayCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through the data binding runtime and returns the
    // binding registered for it. root and attachToRoot behave as they do for LayoutInflater.
    return ViewDataBinding.<ViewPayCourseDetailBinding>inflateInternal(inflater, R.layout.view_pay_course_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPayCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<ViewPayCourseDetailBinding>inflateInternal(inflater, R.layout.view_pay_course_detail, null, false, component);
  }

  /**
   * Expects a view already inflated from view_pay_course_detail; the default component is
   * supplied.
   */
  public static ViewPayCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPayCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the runtime maps this layout ID to a subclass of this type.
    return (ViewPayCourseDetailBinding)bind(component, view, R.layout.view_pay_course_detail);
  }
}
