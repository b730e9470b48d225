/*
 * Abstract data-binding base for item_vip_server_title, with an arrow ImageView, two TextViews and
 * one bindable variable of type VipStage. getStage reads the protected field, and the abstract
 * setStage leaves updating nameText, progressText and arrow to the concrete subclass. Instances
 * come from the static inflate and bind methods.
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
import com.zenlazo.yixiaoerguo.new_beans.vip_server.VipStage;

/**
 * Binding of item_vip_server_title: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemVipServerTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView progressText;

  /**
   * The backing field for the stage variable, though it lacks the m prefix the other fields use.
   * getStage reads it directly.
   */
  @Bindable
  protected VipStage vipStage;

  /**
   * The three views are stored in final fields, in declaration order.
   */
  protected ItemVipServerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow,
      TextView nameText,
      TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.nameText = nameText;
    this.progressText = progressText;
  }

  /**
   * Null is accepted. The field is written only by the subclass, so getStage reflects it only
   * through that implementation.
   */
  public abstract void setStage(@Nullable VipStage stage);

  @Nullable
  public VipStage getStage() {
    return vipStage;
  }

  @NonNull
  public static ItemVipServerTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates item_vip_server_title and attaches it to root only if attachToRoot is true.
    return ViewDataBinding.<ItemVipServerTitleBinding>inflateInternal(inflater, R.layout.item_vip_server_title, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipServerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  public static ItemVipServerTitleBinding bind(@NonNull View view) {
    // view must be the root of an item_vip_server_title layout for the cast.
    return (ItemVipServerTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_vip_server_title);
  }
}
