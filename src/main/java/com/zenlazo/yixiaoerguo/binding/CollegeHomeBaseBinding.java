/*
 * Binding for frag_college_introduction. It exposes a content LinearLayout, an introduction
 * TextView and one bindable variable holding a CollegeHomeSharedViewModel. The setter is abstract
 * and left to the generated subclass. getViewModel returns the stored field, which is null until a
 * value is set.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.CollegeHomeSharedViewModel;

/**
 * Binding of frag_college_introduction: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class CollegeHomeBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvIntroduction;

  /**
   * Protected so the subclass setter can store the model. The setter's Nullable annotation lets
   * null be stored here.
   */
  @Bindable
  protected CollegeHomeSharedViewModel mViewModel;

  protected CollegeHomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent,
      TextView tvIntroduction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.tvIntroduction = tvIntroduction;
  }

  public abstract void setViewModel(@Nullable CollegeHomeSharedViewModel viewModel);

  @Nullable
  public CollegeHomeSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CollegeHomeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates frag_college_introduction through the runtime, which returns the concrete subclass
    // with both view fields already filled.
    return ViewDataBinding.<CollegeHomeBaseBinding>inflateInternal(inflater, R.layout.frag_college_introduction, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollegeHomeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CollegeHomeBaseBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from frag_college_introduction, so the runtime maps
    // it to this type.
    return (CollegeHomeBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frag_college_introduction);
  }
}
