/*
 * Abstract data binding for activity_head_pendant that exposes seven members: two nested bindings
 * for included layouts (icHead and icToolbar), a LinearLayout container, a MagicIndicator, a
 * TextView, a plain View named viewLine and a ViewPager2. A subclass supplies all of them through
 * the protected constructor. inflate and bind create or find the binding with the default
 * component.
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
import androidx.viewpager2.widget.ViewPager2;
import com.zenlazo.yixiaoerguo.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of activity_head_pendant: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ToolbarViewPagerBaseBinding extends ViewDataBinding {
  /**
   * This is a binding of an included layout rather than a view, so the views inside it are reached
   * through its own fields.
   */
  @NonNull
  public final ViewHeaderBinding icHead;

  @NonNull
  public final ToolbarLayoutBinding icToolbar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView tvPendantSave;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Every view arrives already looked up. The constructor only stores each one in the final field
   * of the same name, so none changes for the life of the binding.
   */
  protected ToolbarViewPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewHeaderBinding icHead,
      ToolbarLayoutBinding icToolbar,
      LinearLayout llContainer,
      MagicIndicator indicator,
      TextView tvPendantSave,
      View viewLine,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icHead = icHead;
    this.icToolbar = icToolbar;
    this.llContainer = llContainer;
    this.indicator = indicator;
    this.tvPendantSave = tvPendantSave;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ToolbarViewPagerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ToolbarViewPagerBaseBinding>inflateInternal(inflater, R.layout.activity_head_pendant, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarViewPagerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarViewPagerBaseBinding bind(@NonNull View view) {
    // Finds or creates the binding for view under the activity_head_pendant layout id and casts it
    // to this type.
    return (ToolbarViewPagerBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_head_pendant);
  }
}
