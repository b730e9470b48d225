/*
 * Abstract binding for the fragment_record_room layout that exposes a single
 * CCRecordVideoRoomLayout named recordRoom. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind ends in ViewDataBinding.bind with
 * the same id. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so the class holds
 * nothing beyond the view reference.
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
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room.CCRecordVideoRoomLayout;

public abstract class RecordRoomFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CCRecordVideoRoomLayout recordRoom;

  /**
   * The superclass records the component, the root and the observed-field count before the view
   * reference is stored.
   */
  protected RecordRoomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CCRecordVideoRoomLayout recordRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordRoom = recordRoom;
  }

  @NonNull
  public static RecordRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated tree to root. False uses root only to supply layout
   * parameters.
   */
  @NonNull
  public static RecordRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordRoomFragmentBinding>inflateInternal(inflater, R.layout.fragment_record_room, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecordRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, as the one-argument inflate does.
    return ViewDataBinding.<RecordRoomFragmentBinding>inflateInternal(inflater, R.layout.fragment_record_room, null, false, component);
  }

  public static RecordRoomFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordRoomFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been bound for fragment_record_room.
    return (RecordRoomFragmentBinding)bind(component, view, R.layout.fragment_record_room);
  }
}
