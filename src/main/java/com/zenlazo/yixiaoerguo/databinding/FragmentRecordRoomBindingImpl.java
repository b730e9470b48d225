/*
 * Binds the record room fragment layout, whose root view is itself the CCRecordVideoRoomLayout.
 * mapBindings returns a one-slot array, and slot 0 is both the root and the view handed to the
 * base class. There are no variables, includes or observed fields, so the dirty flags are the
 * whole state.
 */
package com.zenlazo.yixiaoerguo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenlazo.yixiaoerguo.BR;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.binding.RecordRoomFragmentBinding;

/**
 * Data binding of fragment_record_room: maps its views to the fields of RecordRoomFragmentBinding.
 */
public class FragmentRecordRoomBindingImpl extends RecordRoomFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // An empty table rather than null: no view is looked up by id, and the root still lands in
    // slot 0.
    sViewsWithIds = new SparseIntArray();
  }

  public FragmentRecordRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentRecordRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is cast to the room layout, so the layout's root must be that class or a
    // ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room.CCRecordVideoRoomLayout) bindings[0]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  // One bit for each variable in declaration order, and 0x1 for a full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;
}
