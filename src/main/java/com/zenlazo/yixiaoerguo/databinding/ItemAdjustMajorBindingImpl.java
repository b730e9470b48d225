/*
 * Binds item_adjust_major, which nests an item_rv_find_college layout: the nested binding becomes
 * icUniversity and four id-tagged views fill the remaining fields. Every lifecycle call is passed
 * on to the child: invalidateAll marks both, hasPendingBindings reports either one,
 * setLifecycleOwner hands over the owner, and executeBindings runs the child's pass after clearing
 * its own flags. setContainedBinding must run in the constructor so the child's rebind requests go
 * through this binding.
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
import com.zenlazo.yixiaoerguo.binding.ItemAdjustMajorBinding;

/**
 * Data binding of item_adjust_major: maps its views to the fields of ItemAdjustMajorBinding.
 */
public class ItemAdjustMajorBindingImpl extends ItemAdjustMajorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots mirror the bindings array. setIncludes(0, ...) says the root view holds one
    // include tagged item_rv_find_college, whose binding goes to slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"item_rv_find_college"},
        new int[] {1},
        new int[] {R.layout.item_rv_find_college});
    // The plain ids take slots 2 to 6, after the include's slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.tvCollegeName, 3);
    sViewsWithIds.put(R.id.tvEnrollStudentNum, 4);
    sViewsWithIds.put(R.id.tvLearningStyle, 5);
    sViewsWithIds.put(R.id.fourthText, 6);
  }

  public ItemAdjustMajorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 1 receives a binding object rather than a view, which is why the constructor casts it
    // to ItemRvFindCollegeBinding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemAdjustMajorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 sizes the base class's observed-field table at one slot, where the other bindings here
    // pass 0.
    super(bindingComponent, root, 1
        , (com.zenlazo.yixiaoerguo.binding.ItemRvFindCollegeBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]);
    // Makes this binding the child's container, so a rebind the child requests is scheduled
    // through this one.
    setContainedBinding(this.icUniversity);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Marks the child as well, since its views are bound from this binding's executeBindings.
    icUniversity.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked outside the lock; the child guards its own flags.
    if (icUniversity.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the child observes the same lifecycle owner as this binding.
    icUniversity.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings after this binding's flags are cleared; without it the
    // included views would not be bound by this pass.
    executeBindingsOn(icUniversity);
  }

  // One bit for each variable in declaration order, and 0x1 for a full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;
}
