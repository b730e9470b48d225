/*
 * Gives typed access to the title, area selector, arrow, page counters and included next-button
 * binding of fragment_ai_area. The factories delegate to ViewDataBinding with the default
 * component and cast to this abstract type. The fields are final and set only in the constructor.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of fragment_ai_area: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class PageNavigationBindingBase extends ViewDataBinding {
  /**
   * Nested binding for the included next-button layout; its views are reached through this field.
   */
  @NonNull
  public final ViewAiNextBtnBinding2 viewAiNextBtn;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Held separately from tvTotalPageNum, and nothing in this class keeps the two counters
   * consistent.
   */
  @NonNull
  public final TextView tvCurrentPageNum;

  @NonNull
  public final TextView tvSelectArea;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPageNum;

  protected PageNavigationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ViewAiNextBtnBinding2 viewAiNextBtn,
      ImageView ivArrow,
      TextView tvCurrentPageNum,
      TextView tvSelectArea,
      TextView tvTitle,
      TextView tvTotalPageNum) {
    // The superclass receives _localFieldCount for its observable tracking before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAiNextBtn = viewAiNextBtn;
    this.ivArrow = ivArrow;
    this.tvCurrentPageNum = tvCurrentPageNum;
    this.tvSelectArea = tvSelectArea;
    this.tvTitle = tvTitle;
    this.tvTotalPageNum = tvTotalPageNum;
  }

  @NonNull
  public static PageNavigationBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PageNavigationBindingBase>inflateInternal(inflater, R.layout.fragment_ai_area, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageNavigationBindingBase inflate(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot false gives an unattached tree without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static PageNavigationBindingBase bind(@NonNull View view) {
    return (PageNavigationBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ai_area);
  }
}
