/*
 * Connects the layout's FlexboxLayout, ImageView and TextView to ViewExtraTagBinding and tracks
 * whether a rebind is due. The public constructor asks mapBindings for a four-slot array. The
 * private constructor casts slots 1 to 3 for the parent, clears and then sets the root's tag, and
 * requests the first bind. Without variables or observed fields, a rebind only clears mDirtyFlags.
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
import com.zenlazo.yixiaoerguo.binding.ViewExtraTagBinding;

/**
 * Data binding of view_extra_tag: maps its views to the fields of ViewExtraTagBinding.
 */
public class ViewExtraTagBindingImpl extends ViewExtraTagBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // flexboxLayout 1, image 2, label 3; these indexes match the casts in the private constructor.
    sViewsWithIds.put(R.id.flexboxLayout, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.label, 3);
  }

  public ViewExtraTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at index 0 and the three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewExtraTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A cast throws ClassCastException if the layout's view with that id has another type.
    super(bindingComponent, root, 0
        , (com.google.android.flexbox.FlexboxLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // The flags become 0x1 and a rebind is scheduled.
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
      // Read under the lock to see the latest flags written by invalidateAll or executeBindings.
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
    // Returns false because no observable field is watched.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Takes and zeroes the flags in one step with respect to invalidateAll; no view is updated.
      mDirtyFlags = 0;
    }
  }

  // One bit for each variable in declaration order, and 0x1 for a full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;
}
