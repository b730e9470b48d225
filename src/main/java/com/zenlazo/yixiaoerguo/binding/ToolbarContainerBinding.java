/*
 * Concrete VipServerBinding that binds a single boolean variable, vip, to the
 * FragmentContainerView named container, and maps the toolbar, container and empty_img views by
 * id. Setting vip stores the value, marks a dirty bit and requests a rebind. executeBindings later
 * reads and clears the pending bits under the lock. When either bit is set, it calls
 * CourseBindingAdapters.bindGone on container with the negation of vip.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.teacher.adapter.CourseBindingAdapters;

public class ToolbarContainerBinding extends VipServerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root and slots 2 to 4 come from these ids, so mapBindings fills five
        // slots. The constructor also reads slot 1 as a ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.empty_img, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // bit 0: vip changed, bit 1: full rebind requested
    private long pendingFlags = -1L;

    public ToolbarContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar slot is wrapped in a ToolbarLayoutBinding, or passed as null when that view
        // was not found.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[1], bindings[2] != null ? ToolbarLayoutBinding.bind((View) bindings[2]) : null );
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1 and drops any pending bit 0. This is harmless because
            // executeBindings tests the mask 3, so a full rebind still reapplies the vip state.
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0)  {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVip(boolean Vip) {
        // The value is stored before the dirty bit is set, so the next executeBindings sees it.
        this.mVip = Vip;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (31 == variableId) {
            // A null value throws NullPointerException when it is unboxed.
            setVip((Boolean) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        boolean invertbindingBooleanFalseModelVipGone = false;
        boolean modelVip = mVip;

        // For example, setVip(false) from a clean state leaves dirtyFlags at 1. 1 & 3 is nonzero
        // and modelVip is false, so bindGone receives true; with vip true it would receive false.
        if ((dirtyFlags & 3) != 0) {
            if(!modelVip) {
                invertbindingBooleanFalseModelVipGone = true;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            CourseBindingAdapters.bindGone(this.container, invertbindingBooleanFalseModelVipGone);
        }
    }
}
