/*
 * Shows or hides a cc image from a single boolean variable. setCcEnabled stores the value, sets
 * bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings snapshots and clears
 * the flags, and when either bit is set it passes the negated value to
 * CourseBindingAdapters.bindGone. Nothing is observed, so onFieldChange never reports a change.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.new_ui.teacher.adapter.CourseBindingAdapters;

public class ToggleListBinding extends CourseCcFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ToggleListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean ccEnabled;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ccEnabled = this.ccEnabled;
        boolean notCcEnabled = false;
        // Mask 3 covers both bits, so either a new value or a full invalidation reaches the image.
        long dirtyFlagsAndInvs = dirtyFlags & 3L;
        if (dirtyFlagsAndInvs != 0L) {
            // For example, ccEnabled false gives true here, and that is the value bindGone
            // receives for the image.
            notCcEnabled = !ccEnabled;
        }

        if (dirtyFlagsAndInvs != 0L) {
            CourseBindingAdapters.bindGone(this.ccImage, notCcEnabled);
        }
    }

    @Override
    public void setCcEnabled(boolean ccEnabled) {
        this.ccEnabled = ccEnabled;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (31 == variableId) {
            // The variable must be a non-null Boolean, because it is unboxed for the boolean
            // setter.
            setCcEnabled((Boolean) variable);
        } else {
            return false;
        }

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ToggleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the absence of observed fields. The image in slot 1 has
        // its tag cleared below, while the recycler view in slot 2 is located through
        // viewsWithIds.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (RecyclerView) bindings[2]);
        this.ccImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        // The numeric key is a view id mapped to slot 2, which holds the recycler view handed to
        // the superclass.
        viewsWithIds.put(2131298602, 2);
    }
}
