/*
 * Connects a view inflated from a layout with no bound variables to the five CouponDataBinding
 * fields: one LinearLayout and four TextViews. The public constructor maps views by id into a
 * six-slot array, keeps slot 0, the ConstraintLayout root, and passes the rest to the superclass
 * in that superclass's parameter order. A dirty-flag word, read and written only while holding the
 * lock on this, is set by invalidateAll, checked by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public class CouponItemBinding2 extends CouponDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this put order, 1 to 5, with 0 taken by the root; the superclass needs them
        // in another order.
        sViewsWithIds.put(R.id.llCouponMoney, 1);
        sViewsWithIds.put(R.id.tvCouponMoney, 2);
        sViewsWithIds.put(R.id.tvCouponReachDesc, 3);
        sViewsWithIds.put(R.id.tvCouponName, 4);
        sViewsWithIds.put(R.id.tvCoupoExpiredDateStr, 5);
    }


    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    public CouponItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CouponItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are in the superclass parameter order, not slot order: 1 (llCouponMoney), 5
        // (tvCoupoExpiredDateStr), 2 (tvCouponMoney), 4 (tvCouponName), 3 (tvCouponReachDesc); a
        // reordered list hands views to the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from the view.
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
            // Reports work pending whenever any flag bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and ignored, as there are no variables.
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
            // With nothing to bind, the rebind only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
