/*
 * Binds a layout holding a single ProgressBar inside a ConstraintLayout, supplying both to the
 * ItemTaskLineBinding fields through its constructor. mapBindings fills a two-slot array, with
 * progressBar placed in slot 1 as viewIdsLoading says and slot 0 cast to the ConstraintLayout.
 * dirtyFlagsLoading is the only state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it under the instance lock, with no view values written.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenlazo.yixiaoerguo.R;

public class LoadingProgressBinding extends ItemTaskLineBinding {
  @Nullable
  private static final IncludedLayouts includedLayoutsLoading;

  @Nullable
  private static final SparseIntArray viewIdsLoading;

  private long dirtyFlagsLoading = -1;
  static {
    includedLayoutsLoading = null;
    viewIdsLoading = new SparseIntArray();
    viewIdsLoading.put(R.id.progressBar, 1);
  }

  public LoadingProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayoutsLoading, viewIdsLoading));
  }
  private LoadingProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
    );
    this.constraintRoot.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlagsLoading = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlagsLoading != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlagsLoading = 0;
    }
  }
}
