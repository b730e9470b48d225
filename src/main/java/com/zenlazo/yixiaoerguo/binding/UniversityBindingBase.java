/*
 * Abstract data binding for the item_ai_report_university layout that exposes nine views: two
 * ConstraintLayout containers, an ImageView badge, a LinearLayout named llScore and five text
 * views. A subclass passes them in through the protected constructor. Callers get an instance from
 * inflate, which creates the layout under the default binding component, or from bind on an
 * existing view.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of item_ai_report_university: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class UniversityBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clUniversityFirstContainer;

  @NonNull
  public final ConstraintLayout clUniversitySecondContainer;

  @NonNull
  public final ImageView ivUniversityBadge;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView tvCollegeName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvUniversityName;

  @NonNull
  public final TextView tvUniversityTag;

  @NonNull
  public final TextView tvYear;

  /**
   * Parameters follow field order. Five of them are TextView, so those five can be told apart only
   * by their position.
   */
  protected UniversityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUniversityFirstContainer,
      ConstraintLayout clUniversitySecondContainer,
      ImageView ivUniversityBadge,
      LinearLayout llScore,
      TextView tvCollegeName,
      TextView tvScore,
      TextView tvUniversityName,
      TextView tvUniversityTag,
      TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUniversityFirstContainer = clUniversityFirstContainer;
    this.clUniversitySecondContainer = clUniversitySecondContainer;
    this.ivUniversityBadge = ivUniversityBadge;
    this.llScore = llScore;
    this.tvCollegeName = tvCollegeName;
    this.tvScore = tvScore;
    this.tvUniversityName = tvUniversityName;
    this.tvUniversityTag = tvUniversityTag;
    this.tvYear = tvYear;
  }

  @NonNull
  public static UniversityBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The new layout is added to root only if attachToRoot is true. Otherwise root, when given,
    // only sets the layout params of the new view.
    return ViewDataBinding.<UniversityBindingBase>inflateInternal(inflater, R.layout.item_ai_report_university, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UniversityBindingBase inflate(@NonNull LayoutInflater inflater) {
    // With a null root and no attach, the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  public static UniversityBindingBase bind(@NonNull View view) {
    return (UniversityBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_ai_report_university);
  }
}
