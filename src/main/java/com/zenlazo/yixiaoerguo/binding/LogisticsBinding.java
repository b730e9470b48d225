/*
 * Binds an order-logistics layout onto ViewOrderLogisticsBinding, the class it extends.
 * mapBindings fills a three-slot array. Slot 0 holds the FrameLayout root, slot 1 a
 * RelativeLayout, and slot 2 an included container that gets wrapped in its own
 * LogisticsContainerBinding. With no variables, a rebind only clears the dirty flag.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public class LogisticsBinding extends ViewOrderLogisticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 2 is found by id. Slot 1 has no entry here, so mapBindings fills it from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.logisticsContainer, 2);
    }
    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LogisticsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LogisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[2] != null ? LogisticsContainerBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // content is a field set by the parent constructor, and its tag is cleared the same way as
        // the root's.
        this.content.setTag(null);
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
            // A rebind only clears the flag; there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
}
