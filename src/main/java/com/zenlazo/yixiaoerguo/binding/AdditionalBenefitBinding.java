/*
 * Binds the additional-benefit popup layout to its superclass fields. mapBindings collects the
 * views into an eight-slot array using sViewsWithIds, and the constructor hands those slots to the
 * superclass. A dirty-flag word records whether a rebind is pending. No variables or observed
 * fields are bound, so a binding pass only clears that word.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.yixiaoerguo.R;

public class AdditionalBenefitBinding extends PopupAdditionalBenefitBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the index its view takes in the array from mapBindings, which is why the
        // constructor reads bindings[1] to bindings[7] by these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clAdditionalbenefitContainer, 1);
        sViewsWithIds.put(R.id.llClose, 2);
        sViewsWithIds.put(2131297451, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(2131298602, 5);
        sViewsWithIds.put(R.id.llBottomBtn, 6);
        sViewsWithIds.put(R.id.tvSure, 7);
    }

    public AdditionalBenefitBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, one more than the largest index stored in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdditionalBenefitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has a
        // field to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.clContainer.setTag(null);
        // setRootTag attaches this binding to root, then invalidateAll marks it dirty and
        // schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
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
        synchronized(this) {
            // Clearing the word is the whole binding pass; hasPendingBindings then reports false
            // until invalidateAll sets bit 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
