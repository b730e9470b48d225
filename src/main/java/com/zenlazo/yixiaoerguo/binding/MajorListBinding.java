/*
 * Data-binding class for the major-compare layout. It has no variables or expressions, so its only
 * job is to locate views and manage the rebind flag. Static setup maps five view ids to array
 * slots 1 through 5, and slot 0 is the root. The constructor asks mapBindings for a six-slot array
 * and hands the slots to the superclass in the order its constructor expects. The title bar is
 * wrapped in a TitleBarBinding when present.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MajorListBinding extends ActivityMajorCompareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // Slot numbers must match the indices read in the private constructor; for example,
        // rvMajorInfo maps to 5 and is passed as the HorizontalRecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenlazo.yixiaoerguo.R.id.titleBar, 1);
        sViewsWithIds.put(com.zenlazo.yixiaoerguo.R.id.tvMajorNum, 2);
        sViewsWithIds.put(com.zenlazo.yixiaoerguo.R.id.swipeHorizontalView, 3);
        sViewsWithIds.put(com.zenlazo.yixiaoerguo.R.id.hideView, 4);
        sViewsWithIds.put(com.zenlazo.yixiaoerguo.R.id.rvMajorInfo, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MajorListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }
    private MajorListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. If slot 1 is empty because the title bar is missing,
        // null is passed instead of a nested binding.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.zenlazo.yixiaoerguo.new_widget.swipe_view.HorizontalRecyclerView) bindings[5]
            , (com.zenlazo.yixiaoerguo.new_widget.swipe_view.SwipeHorizontalScrollView) bindings[3]
            , (bindings[1] != null) ? com.zenlazo.yixiaoerguo.binding.TitleBarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending; bit 0x1 is the only flag this
                // class defines.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variableId and variable are ignored and true is returned for any id, with nothing
        // stored.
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
            // No expressions are evaluated, so a pass through here only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
