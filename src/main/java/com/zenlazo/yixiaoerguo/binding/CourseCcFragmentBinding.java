/*
 * Binds the fragment_course_cc layout, exposing an ImageView and a RecyclerView plus one boolean
 * layout variable, ccEnabled. Every inflate and bind factory passes that single layout id to the
 * data binding library. When none is given, the factory uses DataBindingUtil's default component.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;

public abstract class CourseCcFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ccImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A primitive, so it reads false until setCcEnabled is first called.
   */
  @Bindable
  protected boolean ccEnabled;

  protected CourseCcFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ccImage, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccImage = ccImage;
    this.recyclerView = recyclerView;
  }

  public abstract void setCcEnabled(boolean ccEnabled);

  /**
   * Returns the stored value only. The value changes through setCcEnabled, which the concrete
   * binding implements.
   */
  public boolean getCcEnabled() {
    return ccEnabled;
  }

  @NonNull
  public static CourseCcFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the view is inflated with a null parent and is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseCcFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root is the parent the layout is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseCcFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CourseCcFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CourseCcFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CourseCcFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_cc, null, false, component);
  }

  public static CourseCcFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseCcFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_course_cc. The cast fails for a binding of any
    // other layout.
    return (CourseCcFragmentBinding)bind(component, view, R.layout.fragment_course_cc);
  }
}
