/*
 * Concrete data binding that fills FragmentAiLevelBinding from a ConstraintLayout root containing
 * an included view_ai_next_btn layout, three TextViews and a RecyclerView. Static tables tell
 * mapBindings the slot of each view in a six-slot array. The private constructor passes those
 * slots to the superclass in the order it expects. Dirty flags, guarded by the instance lock,
 * track pending work: invalidateAll and toolbar changes set bits, and executeBindings clears them
 * and rebinds the included toolbar.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;

public class PageNavigationBindingImpl extends FragmentAiLevelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots are: 0 root, 1 included toolbar, 2 tvTitle, 3 tvTotalPageNum, 4 tvCurrentPageNum, 5
    // recyclerView. The include sits directly under the root, which is why it is registered at
    // slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"view_ai_next_btn"},
            new int[] {1},
            new int[] {R.layout.view_ai_next_btn});
    sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvTotalPageNum, 3);
        sViewsWithIds.put(R.id.tvCurrentPageNum, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public PageNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills six slots, placing each view at the index
    // given in the static tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PageNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order. For example, slot 4
    // (tvCurrentPageNum) is passed before slot 2 (tvTitle).
    super(bindingComponent, root, 1
      , (ViewAiNextBtnBinding2) bindings[1]
      , (RecyclerView) bindings[5]
      , (TextView) bindings[4]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      );
    // Registers the included toolbar as a child binding, so it rebinds along with this one.
    setContainedBinding(this.toolbar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the binding tag mapBindings used to find the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit, replacing the initial all-ones value, and invalidates the
        // toolbar so it rebinds as well.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work counts if either this binding or the toolbar still has dirty state.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the lifecycle owner to the included toolbar, so its observations follow the same
    // owner.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included toolbar. Other ids are not tracked and return false.
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((ViewAiNextBtnBinding2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ViewAiNextBtnBinding2 Toolbar, int fieldId) {
    // Only a whole-object change of the toolbar (fieldId 0) sets its dirty bit.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before rebinding, so changes arriving during the rebind
      // mark the binding dirty again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // bit 0x1: included toolbar changed, bit 0x2: full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
