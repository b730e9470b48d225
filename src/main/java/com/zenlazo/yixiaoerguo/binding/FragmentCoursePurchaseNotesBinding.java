/*
 * Data-binding base type over the course purchase notes layout, exposing an included one-pixel
 * line binding and a recycler view as public final fields. Each static inflate overload ends in
 * inflateInternal with that layout resource, and bind wraps a view that is already inflated.
 * Overloads that take no component pass DataBindingUtil's default component.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;

/**
 * Base data binding for fragment_course_purchase_notes. Concrete subclasses fill line and
 * recyclerView from the layout.
 */
public abstract class FragmentCoursePurchaseNotesBinding extends ViewDataBinding {
  @NonNull
  public final ViewLine1dpBinding line;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentCoursePurchaseNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewLine1dpBinding line, RecyclerView recyclerView) {
    // The subclass supplies its observable field count and the already-mapped views; this base
    // only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCoursePurchaseNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoursePurchaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so the caller must add the returned root to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentCoursePurchaseNotesBinding>inflateInternal(inflater, R.layout.fragment_course_purchase_notes, null, false, component);
  }

  @NonNull
  public static FragmentCoursePurchaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoursePurchaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentCoursePurchaseNotesBinding>inflateInternal(inflater, R.layout.fragment_course_purchase_notes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoursePurchaseNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoursePurchaseNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view, and the result is cast
    // to this base type.
    return (FragmentCoursePurchaseNotesBinding)bind(component, view, R.layout.fragment_course_purchase_notes);
  }
}
