/*
 * Concrete NewAdmissionMajorInfoBinding for a FrameLayout root with four TextViews, found by ID
 * through a five-slot map in which slot 0 is the root. It has no variables: setVariable stores
 * nothing, and executeBindings only clears the dirty flag, so a binding pass leaves the views'
 * content untouched. Reads and writes of the flag synchronize on the instance, so invalidateAll,
 * hasPendingBindings and executeBindings all see a consistent value across threads.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public class  ItemResearchAreaBindingImpl extends NewAdmissionMajorInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvResearchArea, 1);
        sViewsWithIds.put(R.id.tvExamSubject, 2);
        sViewsWithIds.put(R.id.tvAdmissionsNumber, 3);
        sViewsWithIds.put(R.id.tvRemark, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemResearchAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four mapped TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemResearchAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 3, 2, 4, 1, so the superclass receives tvAdmissionsNumber,
        // tvExamSubject, tvRemark and tvResearchArea in that order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 marks the single pending bit; requestRebind schedules executeBindings, which
            // resets it to 0.
            mDirtyFlags = 1L;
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
        return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
