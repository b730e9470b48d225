/*
 * Data-binding base type for the live room layout, holding one view: the live video layout.
 * Subclasses pass that view through the protected constructor. Callers get instances through the
 * static inflate and bind overloads, which funnel into inflateInternal or the library's bind with
 * the live room layout id. When no component is given, DataBindingUtil's default component is
 * used.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room.CCLiveVideoLayout;

public abstract class FragmentLiveRoomBinding extends ViewDataBinding {
  @NonNull
  public final CCLiveVideoLayout liveVideoLayout;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass registers.
   */
  protected FragmentLiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CCLiveVideoLayout liveVideoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveVideoLayout = liveVideoLayout;
  }

  @NonNull
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<FragmentLiveRoomBinding>inflateInternal(inflater, R.layout.fragment_live_room, null, false, component);
  }

  @NonNull
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null; otherwise it only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentLiveRoomBinding>inflateInternal(inflater, R.layout.fragment_live_room, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the matching binding for an already inflated view.
    return (FragmentLiveRoomBinding)bind(component, view, R.layout.fragment_live_room);
  }
}
