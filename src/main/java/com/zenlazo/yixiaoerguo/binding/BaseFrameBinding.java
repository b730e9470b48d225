/*
 * Binding for activity_major_details whose only exposed view is a FrameLayout container. The
 * factories hand inflation and binding to the data binding runtime, keyed on the layout id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of activity_major_details: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class BaseFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  protected BaseFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static BaseFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set globally through DataBindingUtil. It
    // may be null, and the runtime accepts that.
    return ViewDataBinding.<BaseFrameBinding>inflateInternal(inflater, R.layout.activity_major_details, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  public static BaseFrameBinding bind(@NonNull View view) {
    return (BaseFrameBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_major_details);
  }
}
