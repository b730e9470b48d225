/*
 * Binds the share-money layout, whose root ConstraintLayout and two text views are passed to the
 * superclass. The constructor maps three slots, clears the root's tag, and schedules an initial
 * pass. No variables or expressions are bound, so each pass only clears the dirty flags.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public class ShareMoneyBinding extends BaseShareMoneyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the two text views are found by id; slot 0, the root, is filled without an entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMoney, 1);
        sViewsWithIds.put(R.id.tvShareWx, 2);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1L;
    public ShareMoneyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }
    private ShareMoneyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike ItemAmountBinding and ItemLearnPlanBinding, this class passes the root to the
        // superclass in slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Reads rootLayout from the superclass, which the constructor call just above has already
        // assigned.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, and no bound expression tests it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, resetting the flags is all this pass does, and hasPendingBindings
        // then returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
