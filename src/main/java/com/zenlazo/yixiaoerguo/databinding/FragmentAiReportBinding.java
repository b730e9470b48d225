/*
 * Gives typed entry points for the fragment_ai_report layout via ViewDataBinding and the default
 * binding component. The inflate methods build views and binding in one step, and bind wraps an
 * already inflated tree of that layout.
 */
package com.zenlazo.yixiaoerguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of fragment_ai_report: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class FragmentAiReportBinding extends ViewDataBinding {
  protected FragmentAiReportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAiReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentAiReportBinding>inflateInternal(inflater, R.layout.fragment_ai_report, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, and
    // nothing attaches it to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static FragmentAiReportBinding bind(@NonNull View view) {
    return (FragmentAiReportBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ai_report);
  }
}
