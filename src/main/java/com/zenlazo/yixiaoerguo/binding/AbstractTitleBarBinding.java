/*
 * Typed view holder for the activity_college_follow layout. It exposes a FrameLayout container and
 * a nested title bar binding. Instances come only from the static inflate and bind factories,
 * which pass the layout id to the data binding runtime. The runtime picks the concrete subclass
 * and fills the final view fields through the protected constructor.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of activity_college_follow: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class AbstractTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Both references are final and set once here. titleBar is itself a binding object, so the title
   * bar's inner views are reached through it rather than as fields of this class.
   */
  protected AbstractTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.titleBar = titleBar;
  }

  @NonNull
  public static AbstractTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractTitleBarBinding>inflateInternal(inflater, R.layout.activity_college_follow, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without any parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static AbstractTitleBarBinding bind(@NonNull View view) {
    // The cast assumes the runtime returns the subclass mapped to activity_college_follow, so the
    // view passed in should have been inflated from that layout.
    return (AbstractTitleBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_college_follow);
  }
}
