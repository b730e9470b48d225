/*
 * Data-binding implementation for a university row layout with no bound variables. The constructor
 * maps the root and nine id-bearing views into a ten-slot array, passes slots 1 to 9 to
 * UniversityBindingBase, and marks the binding dirty. executeBindings only clears that flag,
 * because no view values are computed.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public class ItemUniversityBinding extends UniversityBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 follow these ids. Slot 0 is the root, giving the 10 slots asked of
        // mapBindings.
        sViewsWithIds.put(R.id.clUniversityFirstContainer, 1);
        sViewsWithIds.put(R.id.clUniversitySecondContainer, 2);
        sViewsWithIds.put(R.id.ivUniversityBadge, 3);
        sViewsWithIds.put(R.id.tvUniversityName, 4);
        sViewsWithIds.put(R.id.tvUniversityTag, 5);
        sViewsWithIds.put(R.id.tvCollegeName, 6);
        sViewsWithIds.put(R.id.llScore, 7);
        sViewsWithIds.put(R.id.tvScore, 8);
        sViewsWithIds.put(R.id.tvYear, 9);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ItemUniversityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemUniversityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not slot order. For example, slot 7
        // (llScore) goes fourth and slot 6 (tvCollegeName) fifth.
        super(bindingComponent, root, 0, ((ConstraintLayout) bindings[1]),
        ((ConstraintLayout) bindings[2]),
        ((ImageView)bindings[3]),
        ((LinearLayout)bindings[7]),
        ((TextView)bindings[6]),
        ((TextView)bindings[8])
        ,((TextView)bindings[4])
        ,((TextView)bindings[5])
        ,((TextView)bindings[9])
        );
        this.rootLayout = ((ConstraintLayout)bindings[0]);
        // Clears the root's tag and records this binding on the root, so lookups from that view
        // return this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit suffices with no variables. requestRebind schedules
                // executeBindings, which sets the flag back to 0.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist to hold, yet every id is reported as set.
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
            mDirtyFlags = 0;
        }
    }
}
