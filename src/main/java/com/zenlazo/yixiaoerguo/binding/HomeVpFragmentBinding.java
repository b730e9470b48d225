/*
 * Binds the fragment_home_vp layout: an app bar with a collapsing toolbar, title, status and name
 * texts, a back image, a MagicIndicator and a ViewPager2. It also carries two layout variables, a
 * NavParam and a TeacherShareViewModel. The static factories all resolve to
 * ViewDataBinding.inflateInternal or the inherited bind with the fragment_home_vp id, using
 * DataBindingUtil's default component unless one is supplied. The variables are written only
 * through the abstract setters, and the getters return whatever was last set, or null before that.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.teacher.data.NavParam;
import com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherShareViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HomeVpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until setNavParam is called. Protected so the implementing subclass can store it.
   */
  @Bindable
  protected NavParam navParam;

  /**
   * Null until setShareViewModel is called, and read back by getShareViewModel without any other
   * processing.
   */
  @Bindable
  protected TeacherShareViewModel shareViewModel;

  /**
   * Only stores the views it is handed and does no lookup or null check of its own, so the caller
   * must pass views already resolved from the layout.
   */
  protected HomeVpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView titleText, MagicIndicator magicIndicator, TextView statusText,
      ImageView backImage, TextView teacherName, CollapsingToolbarLayout toolbarLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.titleText = titleText;
    this.magicIndicator = magicIndicator;
    this.statusText = statusText;
    this.backImage = backImage;
    this.teacherName = teacherName;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  public abstract void setNavParam(@Nullable NavParam navParam);

  @Nullable
  public NavParam getNavParam() {
    return navParam;
  }

  public abstract void setShareViewModel(@Nullable TeacherShareViewModel shareViewModel);

  @Nullable
  public TeacherShareViewModel getShareViewModel() {
    return shareViewModel;
  }

  @NonNull
  public static HomeVpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeVpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeVpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the binding built for fragment_home_vp is a subclass of this class.
    return (HomeVpFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_vp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeVpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HomeVpFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_vp, null, false, component);
  }

  public static HomeVpFragmentBinding bind(@NonNull View view) {
    // Wraps an existing fragment_home_vp root instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeVpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeVpFragmentBinding)bind(component, view, R.layout.fragment_home_vp);
  }
}
