/*
 * Concrete data binding for the shopping cart layout, adding view wiring and change tracking to
 * ShoppingCartBaseBinding. The constructor maps the inflated tree into nine slots, hands them to
 * the base class, and registers the included bottom-preview binding. mDirtyFlags records pending
 * work: invalidateAll and changes reported by the include set bits, hasPendingBindings reads them,
 * and executeBindings clears them and runs the include's pending bindings. The lifecycle owner and
 * invalidation are forwarded to the include, so both bindings update together.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenlazo.yixiaoerguo.R;

public class ShoppingCartFragmentBinding extends ShoppingCartBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bit 0: included binding changed, bit 1: full rebind requested.
    private long mDirtyFlags = -1L;

    static {
        // Slot 1 is the view that contains the include, and the include's binding takes slot 2.
        // Slots 3 to 8 are filled by id from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"item_shopping_car_bottom_preview"},
            new int[] {2},
            new int[] {R.layout.item_shopping_car_bottom_preview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clFullDeduction, 3);
        sViewsWithIds.put(R.id.tvFullDeduction, 4);
        sViewsWithIds.put(R.id.tvSelectAllOrReverse, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvDeleteAll, 7);
        sViewsWithIds.put(R.id.rvShoppingCart, 8);
    }

    public ShoppingCartFragmentBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private ShoppingCartFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observed slot, id 0, which the included binding uses.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.zenlazo.yixiaoerguo.binding.ItemShoppingCarBottomPreviewBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.clBottomContainer.setTag(null);
        // Registers the include as observed field 0, so its changes reach onFieldChange.
        setContainedBinding(this.includeBottomPreview);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1 bit, and executeBindings handles both bits
                // the same way.
                mDirtyFlags = 0x2L;
        }
        includeBottomPreview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock and the include's state outside it. A pending
            // change in either one yields true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBottomPreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBottomPreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed. Any other id returns false and requests no rebind.
                return onChangeIncludedBinding((com.zenlazo.yixiaoerguo.binding.ItemShoppingCarBottomPreviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(com.zenlazo.yixiaoerguo.binding.ItemShoppingCarBottomPreviewBinding IncludedBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a whole-object change. For example, flags 0x0 become 0x1, and
            // returning true tells the base class to schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; every call reports true regardless of variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, so a change raised during that pass sets
            // a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeBottomPreview);
    }
}
