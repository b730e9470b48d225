/*
 * Binds the learning-plan list item, whose content sits inside an EasySwipeMenuLayout with a
 * right-hand menu holding update and delete icons. Construction maps ten slots, passes nine child
 * views to the superclass, and keeps the ConstraintLayout root privately. No variables or
 * expressions are bound, so a binding pass only clears the dirty flags.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public class ItemLearnPlanBinding extends BaseItemLearnPlanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 9 are filled by id; slot 0 is the root, which gets no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.easySwipeMenuLayoutLearnPlan, 1);
        sViewsWithIds.put(R.id.itemLearnPlan, 2);
        sViewsWithIds.put(R.id.tvCorner, 3);
        sViewsWithIds.put(R.id.ivPlanCompStatus, 4);
        sViewsWithIds.put(R.id.tvPlan, 5);
        sViewsWithIds.put(R.id.tvCompTime, 6);
        sViewsWithIds.put(R.id.rightMenuLearnPlan, 7);
        sViewsWithIds.put(R.id.ivUpdatePlan, 8);
        sViewsWithIds.put(R.id.ivDeletePlan, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All bits start set; the constructor's invalidateAll replaces this with 0x1.
     */
    private long dirtyFlags = -1L;
    public ItemLearnPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root plus the nine ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }
    private ItemLearnPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, for example delete icon (slot 9) before
        // status icon (slot 4) and update icon (slot 8).
        super(bindingComponent, root, 0
            , (com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The superclass does not take the root, so it is read from slot 0 and untagged here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; it marks that a binding pass is pending.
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
        // Nothing is bound, so clearing the flags is the entire pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
