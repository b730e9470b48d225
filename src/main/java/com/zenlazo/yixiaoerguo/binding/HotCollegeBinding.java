/*
 * Data binding base for the item_rv_hot_college layout, holding an image, a title TextView, a
 * nested RecyclerView and one bindable UniversityBean. Instances come from the static inflate or
 * bind methods, which pass the layout ID to ViewDataBinding. The university is then supplied
 * through the abstract setUniversity and read back from the protected field by getUniversity.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean;

public abstract class HotCollegeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @Bindable
  protected UniversityBean mUniversity;

  protected HotCollegeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and applied to the views.
   */
  public abstract void setUniversity(@Nullable UniversityBean university);

  @Nullable
  public UniversityBean getUniversity() {
    return mUniversity;
  }

  @NonNull
  public static HotCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HotCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HotCollegeBinding>inflateInternal(inflater, R.layout.item_rv_hot_college, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HotCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HotCollegeBinding>inflateInternal(inflater, R.layout.item_rv_hot_college, null, false, component);
  }

  /**
   * Expects a view inflated from item_rv_hot_college, because the layout ID is what selects the
   * binding class.
   */
  public static HotCollegeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotCollegeBinding bind(@NonNull View view, @Nullable Object component) {
    return (HotCollegeBinding)bind(component, view, R.layout.item_rv_hot_college);
  }
}
