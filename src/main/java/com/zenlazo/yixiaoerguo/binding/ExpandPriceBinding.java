/*
 * Concrete data binding whose views are stored in the fields of AddressSectionBinding: a
 * FrameLayout root plus ten child views found by id. The static table gives each id its slot in
 * the array that mapBindings fills, and the private constructor hands those slots to the
 * superclass. No variables are bound, so the dirty flags only track whether a rebind is pending,
 * and executeBindings writes nothing to the views.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public class ExpandPriceBinding extends AddressSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 10, which gives the array length of 11
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clExpandPrice, 1);
        sViewsWithIds.put(com.necer.R.id.title, 2);
        sViewsWithIds.put(R.id.topCircleIndicator, 3);
        sViewsWithIds.put(R.id.topLineIndicator, 4);
        sViewsWithIds.put(R.id.tvFrontPrice, 5);
        sViewsWithIds.put(R.id.bottomLineIndicator, 6);
        sViewsWithIds.put(R.id.bottomCircleIndicator, 7);
        sViewsWithIds.put(R.id.tvExpandMoneyName, 8);
        sViewsWithIds.put(R.id.tvExpandPrice, 9);
        sViewsWithIds.put(R.id.tvPayStartTime, 10);
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts at -1 so every bit reads as dirty. invalidateAll narrows it to 0x1, and
     * executeBindings clears it, after which hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1L;

    public ExpandPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ExpandPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the superclass's parameter order, not the table numbering. For
        // example, bindings[7], the bottomCircleIndicator view, is the first view passed, and
        // bindings[5], tvFrontPrice, comes ninth.
        super(bindingComponent, root, 0, (View) bindings[7], (View) bindings[6], (ConstraintLayout) bindings[1], (TextView) bindings[2], (View) bindings[3], (View) bindings[4], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[10]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Through requestRebind, this schedules the first executeBindings pass.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
