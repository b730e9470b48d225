/*
 * Offers typed inflate and bind methods for fragment_teacher_eva, all using the default binding
 * component. The mapper decides which concrete binding class is built for the layout id.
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
 * Binding of fragment_teacher_eva: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class FragmentTeacherEvaBinding extends ViewDataBinding {
  protected FragmentTeacherEvaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTeacherEvaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_teacher_eva with the default component. When attachToRoot is false, the
    // caller must add the view to a parent.
    return ViewDataBinding.<FragmentTeacherEvaBinding>inflateInternal(inflater, R.layout.fragment_teacher_eva, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeacherEvaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTeacherEvaBinding bind(@NonNull View view) {
    // The layout id tells the mapper which binding to build for the view. The cast is sound only
    // for a view from that layout.
    return (FragmentTeacherEvaBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_teacher_eva);
  }
}
