/*
 * Declares the binding type for the fragment_replay_room layout, exposing its
 * CCReplayVideoRoomLayout as replayRoom. Each overload of inflate and bind funnels into
 * ViewDataBinding's inflateInternal or bind with that layout id. The overloads without a component
 * argument pass DataBindingUtil's default component. The returned object is whatever the data
 * binding library creates for that layout, so the cast in bind holds only for views inflated from
 * fragment_replay_room.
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
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room.CCReplayVideoRoomLayout;

public abstract class FragmentReplayRoomBinding extends ViewDataBinding {
  @NonNull
  public final CCReplayVideoRoomLayout replayRoom;

  /**
   * The local field count is passed through to ViewDataBinding, which sizes its observable-field
   * tracking from it.
   */
  protected FragmentReplayRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CCReplayVideoRoomLayout replayRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replayRoom = replayRoom;
  }

  @NonNull
  public static FragmentReplayRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the other overload, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReplayRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentReplayRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, both naming fragment_replay_room as
    // the layout to inflate.
    return ViewDataBinding.<FragmentReplayRoomBinding>inflateInternal(inflater, R.layout.fragment_replay_room, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentReplayRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view has no layout params from a
    // parent and is not added anywhere.
    return ViewDataBinding.<FragmentReplayRoomBinding>inflateInternal(inflater, R.layout.fragment_replay_room, null, false, component);
  }

  public static FragmentReplayRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentReplayRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_replay_room, or the binding found for it will not be a
    // FragmentReplayRoomBinding.
    return (FragmentReplayRoomBinding) bind(component, view, R.layout.fragment_replay_room);
  }
}
