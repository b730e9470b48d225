/*
 * Exposes the item_message_classfies layout as a data-binding object that holds five views and six
 * bindable values: classifiesData, name, content, time, progress and count. The setters are
 * abstract, so a concrete subclass stores each value and moves it into the views. The getters here
 * only read back the protected fields. Instances come from inflate, which builds a fresh layout,
 * or from bind, which wraps a view already inflated from that same layout. Both use
 * DataBindingUtil's default component when the caller passes none.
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

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.mine.message.MessageClassifiesData;

public abstract class ItemMessageClassifiesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView badge;

  @Bindable
  protected MessageClassifiesData classifiesData;

  @Bindable
  protected String name;

  @Bindable
  protected String content;

  @Bindable
  protected String time;

  /**
   * This field and count below are boxed types, so a value that was never set reads back as null,
   * not 0.
   */
  @Bindable
  protected Float progress;

  @Bindable
  protected Integer count;

  /**
   * Reached only from a subclass. The five views are stored as given and can't be reassigned,
   * because the fields are final. _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ItemMessageClassifiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView subtitle, ImageView arrow, TextView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.arrow = arrow;
    this.badge = badge;
  }

  /**
   * Abstract: the subclass decides how the value reaches icon, title, subtitle, arrow and badge.
   * Until a set call runs, getClassifiesData returns null.
   */
  public abstract void setClassifiesData(@Nullable MessageClassifiesData classifiesData);

  @Nullable
  public MessageClassifiesData getClassifiesData() {
    return classifiesData;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return name;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return content;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return time;
  }

  public abstract void setProgress(@Nullable Float progress);

  @Nullable
  public Float getProgress() {
    return progress;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return count;
  }

  @NonNull
  public static ItemMessageClassifiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default component, so the resulting view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageClassifiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout gets no parent layout params and the caller must
    // add it to a container.
    return ViewDataBinding.<ItemMessageClassifiesBinding>inflateInternal(inflater, R.layout.item_message_classfies, null, false, component);
  }

  @NonNull
  public static ItemMessageClassifiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageClassifiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot set to true, the inflated view is added to root. With
    // false, root only supplies layout params.
    return ViewDataBinding.<ItemMessageClassifiesBinding>inflateInternal(inflater, R.layout.item_message_classfies, root, attachToRoot, component);
  }

  public static ItemMessageClassifiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageClassifiesBinding bind(@NonNull View view, @Nullable Object component) {
    // This bind call is keyed to item_message_classfies, so the view passed in must come from that
    // layout.
    return (ItemMessageClassifiesBinding)bind(component, view, R.layout.item_message_classfies);
  }
}
