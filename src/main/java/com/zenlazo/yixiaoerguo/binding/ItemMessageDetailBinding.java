/*
 * Abstract data-binding base for item_message_detail, with four TextViews and seven bindable
 * variables that feed them. Each variable has a protected backing field read by a plain getter,
 * but its setter is abstract and left to the concrete subclass. Callers inflate or bind through
 * the static methods, then call the setters.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of item_message_detail: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageDetailCreateTime;

  @NonNull
  public final TextView messageDetailDes;

  @NonNull
  public final TextView messageDetailTag;

  @NonNull
  public final TextView messageDetailTitle;

  /**
   * Every variable uses a reference or boxed type, so null is a legal value and is also the state
   * before any setter runs.
   */
  @Bindable
  protected String mCreateTime;

  @Bindable
  protected String mDescribe;

  /**
   * Integer rather than int, so null stays distinct from every number that can be set.
   */
  @Bindable
  protected Integer mDescribeVisibility;

  @Bindable
  protected String mTagColor;

  /**
   * Boxed Float, which can be null in the same way as the Integer variables.
   */
  @Bindable
  protected Float mTagTextSize;

  @Bindable
  protected Integer mTagVisibility;

  @Bindable
  protected String mTitle;

  protected ItemMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageDetailCreateTime,
      TextView messageDetailDes,
      TextView messageDetailTag,
      TextView messageDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageDetailCreateTime = messageDetailCreateTime;
    this.messageDetailDes = messageDetailDes;
    this.messageDetailTag = messageDetailTag;
    this.messageDetailTitle = messageDetailTitle;
  }

  /**
   * Every setter here is abstract and only the subclass writes the matching field. A get reflects
   * a set only through that implementation.
   */
  public abstract void setCreateTime(@Nullable String createTime);

  @Nullable
  public String getCreateTime() {
    return mCreateTime;
  }

  public abstract void setDescribe(@Nullable String describe);

  @Nullable
  public String getDescribe() {
    return mDescribe;
  }

  public abstract void setDescribeVisibility(@Nullable Integer describeVisibility);

  @Nullable
  public Integer getDescribeVisibility() {
    return mDescribeVisibility;
  }

  public abstract void setTagColor(@Nullable String tagColor);

  @Nullable
  public String getTagColor() {
    return mTagColor;
  }

  public abstract void setTagTextSize(@Nullable Float tagTextSize);

  @Nullable
  public Float getTagTextSize() {
    return mTagTextSize;
  }

  public abstract void setTagVisibility(@Nullable Integer tagVisibility);

  @Nullable
  public Integer getTagVisibility() {
    return mTagVisibility;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates item_message_detail into root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemMessageDetailBinding>inflateInternal(inflater, R.layout.item_message_detail, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent, so the caller must add it to a view group.
    return inflate(inflater, null, false);
  }

  public static ItemMessageDetailBinding bind(@NonNull View view) {
    // view must be the root of an item_message_detail layout for this cast to hold.
    return (ItemMessageDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_message_detail);
  }
}
