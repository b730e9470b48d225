/*
 * Holds the views of a college list item and the UniversityBean shown in it, for use with the data
 * binding library. The static factories inflate or bind the item_rv_find_college layout through
 * ViewDataBinding and cast the result to this type, so callers get back the concrete subclass that
 * the library creates for that layout. The constructor only stores each view passed in, and
 * callers reach the views through the public fields and the bean through getUniversity and
 * setUniversity.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean;

public abstract class ItemRvFindCollegeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView infoView;

  @Bindable
  protected UniversityBean university;

  protected ItemRvFindCollegeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, ImageView imageView, RecyclerView recyclerView,
      TextView titleView, TextView subtitleView, TextView tagView, TextView infoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.tagView = tagView;
    this.infoView = infoView;
  }

  public abstract void setUniversity(@Nullable UniversityBean university);

  @Nullable
  public UniversityBean getUniversity() {
    return university;
  }

  @NonNull
  public static ItemRvFindCollegeBinding inflateView(@NonNull LayoutInflater inflater) {
    // Passes the default component from DataBindingUtil, so a component set there applies to every
    // binding made this way.
    return inflateViewOnly(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvFindCollegeBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvFindCollegeBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is checked at run time, so a result of any other binding type raises
    // ClassCastException here.
    return (ItemRvFindCollegeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_find_college, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvFindCollegeBinding inflateViewOnly(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent, so the view stays detached and gets no
    // layout params from a container.
    return (ItemRvFindCollegeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_find_college, null, false, component);
  }

  public static ItemRvFindCollegeBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvFindCollegeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind wraps a view already inflated from item_rv_find_college instead of inflating a new one.
    return (ItemRvFindCollegeBinding)bind(component, view, R.layout.item_rv_find_college);
  }
}
