/*
 * Concrete binding for a ConstraintLayout holding a toolbar include and a FragmentContainerView.
 * mapBindings collects them into a three-slot array, and the constructor passes that array to
 * TeacherBinding. No fields are observed and no variables are held, so the dirty flag only records
 * whether a rebind is pending.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public class ToolbarNavHostBinding extends TeacherBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Slot 1 holds the toolbar and slot 2 the nav host; slot 0 is the root, found by its tag.
    viewIdMap.put(R.id.toolbar, 1);
    viewIdMap.put(R.id.nav_host, 2);
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll then sets it to 0x1.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ToolbarNavHostBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }
  private ToolbarNavHostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The toolbar slot holds a plain view, so it is wrapped with ToolbarLayoutBinding.bind only
    // when it was found, and is otherwise passed as null.
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        , bindings[1] != null ? com.zenlazo.yixiaoerguo.binding.ToolbarLayoutBinding.bind((android.view.View) bindings[1]) : null
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, which was needed only by mapBindings.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit stands for a full rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for every id.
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
      // Only the flag is reset; no view values are set.
      mDirtyFlags = 0;
    }
  }
}
