/*
 * Data-binding implementation for a layout with a frame root, a group view, two recycler views and
 * a title view, with no bound variables. The constructor maps the views into a four-slot array and
 * passes slots 1 to 3 to CeilingBindingBase. It then marks the binding dirty, and the flag is
 * cleared when executeBindings runs.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;

public class GroupCeilingBinding extends CeilingBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so the
        // constructor asks for 4 slots.
        sViewsWithIds.put(R.id.group, 1);
        sViewsWithIds.put(R.id.group_recyclerview, 2);
        sViewsWithIds.put(R.id.ceiling_title, 3);
    }
    @NonNull
    private final FrameLayout frameRoot;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public GroupCeilingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GroupCeilingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (ceiling_title) is passed as a plain View, and slots 1 and 2 (group,
        // group_recyclerview) as RecyclerViews, in the order the base constructor takes them.
        super(bindingComponent, root, 0, ((View)bindings[3]),
        ((RecyclerView) bindings[1]),
        ((RecyclerView) bindings[2]));
        this.frameRoot = ((FrameLayout)bindings[0]);
        // Clears the root's tag, then records this binding on the root view so a later lookup from
        // that view finds this instance.
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, a single dirty bit is enough. requestRebind then schedules
                // executeBindings, which resets the flag to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to store, yet every id is reported as set.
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
            mDirtyFlags = 0;
        }
    }
}
