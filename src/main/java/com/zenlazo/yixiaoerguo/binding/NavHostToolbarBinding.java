/*
 * Binds a ConstraintLayout root holding a toolbar and a fragment container to its base class, with
 * no variables and no observed fields. The constructor fills three slots from the static id table,
 * binds the toolbar view through ToolbarLayoutBinding when it was found, tags the root and marks
 * itself dirty. executeBindings only clears that flag.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public class NavHostToolbarBinding extends NavHostBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NavHostToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0, toolbar in 1 and nav_host in 2, with no includes table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NavHostToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields; the toolbar binding is null when slot 1 holds no view.
        super(bindingComponent, root, 0, (androidx.fragment.app.FragmentContainerView) bindings[2], bindings[1] != null ? ToolbarLayoutBinding.bind((android.view.View) bindings[1]) : null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from its all-ones start to 0x1, so hasPendingBindings reports true
        // until the first pass.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        // Clearing the flag is the whole pass; no view gets a value here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        // No includes, since the toolbar is bound by id through ToolbarLayoutBinding.bind in the
        // constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nav_host, 2);
    }

}
