/*
 * Declares the binding for a teacher-evaluation list item: seven view references, three bindable
 * variables (a CircleTransform presenter, a click listener and an EvaluateEntity.ListBean), and
 * static factories that inflate or bind the item_teacher_evas layout. The setters are abstract, so
 * a concrete subclass decides which views each variable updates. The getters return whatever is
 * held in the protected fields. Every factory ends in ViewDataBinding.bind or inflateInternal,
 * using the default component unless one is passed in.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.home.moudle.EvaluateEntity;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;

/**
 * <p>视图绑定</p>
 */
public abstract class ItemTeacherEvasBinding extends ViewDataBinding {
  /**
   * Bindable gives this variable an id that can be used with setVariable and property-change
   * notifications.
   */
  @Bindable
  protected CircleTransform mPresenter;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected EvaluateEntity.ListBean mListBean;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWriteTime;

  /**
   * The parameters list imageOne, imageTwo, imageThree in an order that differs from the field
   * declarations, so subclasses must pass views in this parameter order.
   */
  protected ItemTeacherEvasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree, RatingBar ratingBar,
      TextView tvComment, TextView tvName, TextView tvWriteTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.ratingBar = ratingBar;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvWriteTime = tvWriteTime;
  }

  /**
   * Binds an already inflated item_teacher_evas view using the default DataBindingComponent.
   */
  public static ItemTeacherEvasBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeacherEvasBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemTeacherEvasBinding)bind(component, view, R.layout.item_teacher_evas);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument inflateWithComponent.
   */
  @NonNull
  public static ItemTeacherEvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When a parent is given, the layout params come from root, and attachToRoot decides whether the
   * new view is added to it.
   */
  @NonNull
  public static ItemTeacherEvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTeacherEvasBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTeacherEvasBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_teacher_evas, root,
      attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTeacherEvasBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTeacherEvasBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_teacher_evas, null, false,
      component);
  }

  @Nullable
  public CircleTransform getPresenter() {
    return mPresenter;
  }

  /**
   * Implemented by the concrete binding for this layout; getPresenter only returns the stored
   * field.
   */
  public abstract void setPresenter(@Nullable CircleTransform presenter);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public EvaluateEntity.ListBean getListBean() {
    return mListBean;
  }

  public abstract void setListBean(@Nullable EvaluateEntity.ListBean listBean);
}
