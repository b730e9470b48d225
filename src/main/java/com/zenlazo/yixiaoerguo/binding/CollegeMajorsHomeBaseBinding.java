/*
 * Binding for view_header_college_major_home, with sixteen view references and one bindable
 * CollegeMajorsHomeModel variable. The views include two FrameLayout headers, two plain mask
 * Views, a ConstraintLayout Guideline, a MagicIndicator, two ImageViews, a RecyclerView and seven
 * TextViews. The model is written through the abstract setModel and read back through getModel.
 * Instances come from the inflate and bind factories, keyed on the layout id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.CollegeMajorsHomeModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of view_header_college_major_home: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class CollegeMajorsHomeBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNewMajorHeader;

  @NonNull
  public final FrameLayout flNewMajorHeader2;

  @NonNull
  public final View gradientMask;

  /**
   * A Guideline only positions other views and draws nothing. Holding it as a typed reference lets
   * its position be changed at runtime, for example with setGuidelineBegin.
   */
  @NonNull
  public final Guideline guidelineBadgeTop;

  /**
   * Typed as the library's MagicIndicator class, so its own configuration methods can be called on
   * this field without a cast.
   */
  @NonNull
  public final MagicIndicator indicatorCollegeHome;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivTopGradient;

  @NonNull
  public final View newMajorGradientMask2;

  @NonNull
  public final RecyclerView rvFeatureLabel;

  @NonNull
  public final TextView tvCollegeLocation;

  @NonNull
  public final TextView tvCollegeName;

  @NonNull
  public final TextView tvMajorFeature;

  @NonNull
  public final TextView tvMajorLabel;

  @NonNull
  public final TextView tvMajorTitle;

  @NonNull
  public final TextView tvMajorsCollegeName;

  @NonNull
  public final TextView tvMajorsNameCode;

  /**
   * Null until setModel runs. The setter accepts null, so code that reads getModel must handle
   * that case.
   */
  @Bindable
  protected CollegeMajorsHomeModel mModel;

  /**
   * Sixteen views are assigned by position. Several share a type: two FrameLayouts, two plain
   * Views, two ImageViews and seven TextViews. Only the order of the arguments pairs those with
   * the right fields.
   */
  protected CollegeMajorsHomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flNewMajorHeader,
      FrameLayout flNewMajorHeader2,
      View gradientMask,
      Guideline guidelineBadgeTop,
      MagicIndicator indicatorCollegeHome,
      ImageView ivBadge,
      ImageView ivTopGradient,
      View newMajorGradientMask2,
      RecyclerView rvFeatureLabel,
      TextView tvCollegeLocation,
      TextView tvCollegeName,
      TextView tvMajorFeature,
      TextView tvMajorLabel,
      TextView tvMajorTitle,
      TextView tvMajorsCollegeName,
      TextView tvMajorsNameCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNewMajorHeader = flNewMajorHeader;
    this.flNewMajorHeader2 = flNewMajorHeader2;
    this.gradientMask = gradientMask;
    this.guidelineBadgeTop = guidelineBadgeTop;
    this.indicatorCollegeHome = indicatorCollegeHome;
    this.ivBadge = ivBadge;
    this.ivTopGradient = ivTopGradient;
    this.newMajorGradientMask2 = newMajorGradientMask2;
    this.rvFeatureLabel = rvFeatureLabel;
    this.tvCollegeLocation = tvCollegeLocation;
    this.tvCollegeName = tvCollegeName;
    this.tvMajorFeature = tvMajorFeature;
    this.tvMajorLabel = tvMajorLabel;
    this.tvMajorTitle = tvMajorTitle;
    this.tvMajorsCollegeName = tvMajorsCollegeName;
    this.tvMajorsNameCode = tvMajorsNameCode;
  }

  public abstract void setModel(@Nullable CollegeMajorsHomeModel model);

  @Nullable
  public CollegeMajorsHomeModel getModel() {
    return mModel;
  }

  @NonNull
  public static CollegeMajorsHomeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the runtime with the default component. If attachToRoot is true, the header is
    // added to root during inflation.
    return ViewDataBinding.<CollegeMajorsHomeBaseBinding>inflateInternal(inflater, R.layout.view_header_college_major_home, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollegeMajorsHomeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CollegeMajorsHomeBaseBinding bind(@NonNull View view) {
    // The cast is valid only for views inflated from view_header_college_major_home, which the
    // runtime maps to this binding type.
    return (CollegeMajorsHomeBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_header_college_major_home);
  }
}
