/*
 * Holds the views of the header_report layout together with the report object bound to it, on top
 * of the data binding base class. Callers get an instance in one of two ways: they inflate the
 * layout through an inflate overload, or they wrap an already inflated view with bind. The
 * non-deprecated overloads fill in the default binding component and forward to the deprecated
 * ones, which take it explicitly. A concrete subclass supplies setReportInfo, and getReportInfo
 * only reads mReportInfo back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndReportInfo;

public abstract class HeaderReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView thirdText;

  /**
   * Backing value for getReportInfo and marked bindable. Nothing in this class assigns it, so it
   * stays null unless subclass code stores a value.
   */
  @Bindable
  protected HighEndReportInfo mReportInfo;

  /**
   * Receives every child view already resolved. It hands the component, the root and the count of
   * observed local fields to the base constructor before keeping the references.
   */
  protected HeaderReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout firstRow, TextView firstText, LinearLayout secondRow,
      TextView secondText, LinearLayout thirdRow, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.firstRow = firstRow;
    this.firstText = firstText;
    this.secondRow = secondRow;
    this.secondText = secondText;
    this.thirdRow = thirdRow;
    this.thirdText = thirdText;
  }

  /**
   * Abstract, so the subclass decides how a report, which may be null, is stored and applied.
   */
  public abstract void setReportInfo(@Nullable HighEndReportInfo reportInfo);

  @Nullable
  public HighEndReportInfo getReportInfo() {
    return mReportInfo;
  }

  @NonNull
  public static HeaderReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by routing through the component overload
    // with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent lets the root of header_report get layout params from it. The view is added to that
    // parent only when attachToRoot is true.
    return ViewDataBinding.<HeaderReportBinding>inflateInternal(inflater, R.layout.header_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderReportBinding>inflateInternal(inflater, R.layout.header_report, null, false, component);
  }

  public static HeaderReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from header_report, because the base bind result is cast straight to this
    // type.
    return (HeaderReportBinding)bind(component, view, R.layout.header_report);
  }
}
