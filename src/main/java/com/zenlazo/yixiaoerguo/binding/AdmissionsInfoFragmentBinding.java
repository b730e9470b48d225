/*
 * Gives typed access to the views of the frag_admissions_info layout through the data-binding
 * library. The views are a ToolbarBinding2, a ClExaminationSubjectBinding held as emptyView, an
 * EmptyViewBinding held as loadingView, a LinearLayout and a title TextView. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. Overloads without a component argument take it from
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the library's lookup for the
 * layout supplies the concrete instance, and its constructor fixes every view field once.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class AdmissionsInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding2 toolbar;

  @NonNull
  public final ClExaminationSubjectBinding emptyView;

  @NonNull
  public final EmptyViewBinding loadingView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Hands the component, root and count of observed local fields to ViewDataBinding, then stores
   * the view references the subclass found in the inflated tree.
   */
  protected AdmissionsInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding2 toolbar, ClExaminationSubjectBinding emptyView, EmptyViewBinding loadingView,
      LinearLayout infoLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static AdmissionsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdmissionsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdmissionsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class inflateInternal builds. attachToRoot only adds the
    // tree to root when root is non-null.
    return ViewDataBinding.<AdmissionsInfoFragmentBinding>inflateInternal(inflater, R.layout.frag_admissions_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdmissionsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdmissionsInfoFragmentBinding>inflateInternal(inflater, R.layout.frag_admissions_info, null, false, component);
  }

  public static AdmissionsInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdmissionsInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library lookup is keyed on frag_admissions_info, so view must be the root of that layout
    // for the cast to hold.
    return (AdmissionsInfoFragmentBinding)bind(component, view, R.layout.frag_admissions_info);
  }
}
