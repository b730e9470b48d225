/*
 * Declares the ten views of item_recent_live as public final fields and provides static factories
 * to create the binding. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal with the default binding component, and bind wraps a view that
 * is already inflated. Both routes end in a concrete subclass such as ItemRecentLiveBindingImpl,
 * which fills the fields from its constructor.
 */
package com.zenlazo.yixiaoerguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of item_recent_live: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemRecentLiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLiveing;

  @NonNull
  public final ConstraintLayout clSubscribeCourse;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAlertStatus;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * The view arguments arrive in the same order as the fields. ItemRecentLiveBindingImpl passes 0
   * as the local field count because its onFieldChange observes nothing.
   */
  protected ItemRecentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLiveing,
      ConstraintLayout clSubscribeCourse,
      ImageView imageThree,
      ImageView ivRemind,
      TextView labelThree,
      ConstraintLayout rootLayout,
      TextView tvAlertStatus,
      TextView tvCourseName,
      TextView tvLiveTime,
      TextView tvTeacherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLiveing = clLiveing;
    this.clSubscribeCourse = clSubscribeCourse;
    this.imageThree = imageThree;
    this.ivRemind = ivRemind;
    this.labelThree = labelThree;
    this.rootLayout = rootLayout;
    this.tvAlertStatus = tvAlertStatus;
    this.tvCourseName = tvCourseName;
    this.tvLiveTime = tvLiveTime;
    this.tvTeacherName = tvTeacherName;
  }

  @NonNull
  public static ItemRecentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the parent with attachToRoot false lets it supply layout params without adding the
    // root to it.
    return ViewDataBinding.<ItemRecentLiveBinding>inflateInternal(inflater, R.layout.item_recent_live, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to one.
    return inflate(inflater, null, false);
  }

  public static ItemRecentLiveBinding bind(@NonNull View view) {
    // The layout id selects the binding class for this view, and the result is cast to this type.
    return (ItemRecentLiveBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recent_live);
  }
}
