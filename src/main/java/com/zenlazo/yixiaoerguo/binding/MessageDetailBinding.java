/*
 * A data binding class for the message detail screen. mapBindings fills a four-slot array from the
 * root and the three ids in the static table. The private constructor passes the RecyclerView, the
 * SmartRefreshLayout and a ToolbarLayoutBinding for the toolbar view up to
 * ActivityMessageDetailBinding. There are no variables, so executeBindings only clears the dirty
 * flag that invalidateAll sets.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.databinding.ActivityMessageDetailBinding;

public class MessageDetailBinding extends ActivityMessageDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each number is a slot in the bindings array: the toolbar is at 1, the refresh layout at
        // 2 and the list at 3, with slot 0 left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.messageDetailToolbar, 1);
        sViewsWithIds.put(R.id.messageDetailSrl, 2);
        sViewsWithIds.put(R.id.messageDetailRv, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The flag starts with every bit set, so the binding reports pending work until
     * executeBindings sets it to 0 under the lock.
     */
    private long dirtyFlags = -1L;

    public MessageDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The method returns true for any id without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private MessageDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in the superclass's order, so slot 3 comes before slot 2 and slot 1 is
        // last. The toolbar view is wrapped in ToolbarLayoutBinding only when mapBindings found
        // one there; otherwise null is passed.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
                , (bindings[1] != null) ? ToolbarLayoutBinding.bind((android.view.View) bindings[1]) : null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs after the root is tagged, so the rebind it requests sees a fully
        // built binding.
        invalidateAll();
    }
}
