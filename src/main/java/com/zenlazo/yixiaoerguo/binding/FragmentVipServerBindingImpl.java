/*
 * Concrete data binding for a layout with a CoordinatorLayout root and a CollapsingToolbarLayout
 * that includes header_vip_server, plus a RecyclerView and a ceiling_title view. The static tables
 * tell mapBindings where each view lands in a five-slot array, and the private constructor hands
 * those slots to the superclass. Dirty flags record pending work and are guarded by synchronizing
 * on the instance. invalidateAll and header changes set bits, and executeBindings clears them and
 * rebinds the header. setVariable routes a single variable id to setStage.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.vip_server.VipStage;

public class FragmentVipServerBindingImpl extends FragmentVipServerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots are: 0 root, 1 collapsing toolbar, 2 included header, 3 recyclerView, 4 ceiling_title.
    // The include is registered under slot 1, the view that contains it, and its binding is placed
    // in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
            new String[] {"header_vip_server"},
            new int[] {2},
            new int[] {R.layout.header_vip_server});
    sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.ceiling_title, 4);
  }
  /**
   * Not exposed through the superclass. It is only held here so its binding tag can be cleared.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;
  @NonNull
  private final CollapsingToolbarLayout collapsingToolbar;

  public FragmentVipServerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentVipServerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields. That field is the included header, at local
    // field id 0.
    super(bindingComponent, root, 1
      , (View) bindings[4]
      , (HeaderVipServerBinding) bindings[2]
      , (RecyclerView) bindings[3]
      );
    // Registers the header as a child binding, so its changes and rebinds are driven from this
    // binding.
    setContainedBinding(this.header);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    // Clears the binding tags mapBindings used to find these views.
    this.rootLayout.setTag(null);
    this.collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
    this.collapsingToolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value with only the full-rebind bit. The header is
        // invalidated too, so both rebind on the next pass.
        mDirtyFlags = 0x4L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending work counts if either this binding or the included header still has dirty state.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 67 is accepted and routed to setStage. Any other id returns false so the
    // caller knows it was not handled.
    if (67 == variableId) {
      setStage((VipStage) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setStage(@Nullable VipStage Stage) {
    this.mStage = Stage;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner to the included header, so both observe under the same lifecycle.
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included header. Other ids are not tracked and return false.
    switch (localFieldId) {
        case 0 :
            return onChangeHeader((HeaderVipServerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(HeaderVipServerBinding Header, int fieldId) {
    // Only a whole-object change of the header (fieldId 0) marks this binding dirty.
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
      // Flags are cleared under the lock before the header is rebound, so any change arriving
      // during the rebind sets fresh bits.
      mDirtyFlags = 0;
    }
    executeBindingsOn(header);
  }
  // bit 0x1: included header changed, bit 0x4: full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
