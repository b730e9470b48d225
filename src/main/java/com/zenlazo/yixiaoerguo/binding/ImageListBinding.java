/*
 * Binds a boolean expanded flag to one image view of a layout that also holds a RecyclerView. The
 * constructor maps three views, keeps the root ConstraintLayout privately and schedules a first
 * pass. setExpanded or setVariable stores the flag and marks bit 0x1 dirty. executeBindings clears
 * the flags under the lock and passes the negated flag to CourseBindingAdapters.bindGone.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.teacher.adapter.CourseBindingAdapters;

public class ImageListBinding extends FragmentTeacherCourseBinding {
    @Nullable private static final androidx.databinding.ViewDataBinding .IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // rv_date fills slot 2; slots 0 and 1 hold the root and the image, found by tag.
        sViewsWithIds.put(R.id.rv_date, 2); }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    private long mDirtyFlags = -1L;

    public ImageListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)); }

    private ImageListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.imageView.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass; the 0x3 mask in executeBindings covers it as well as a
                // pending setExpanded.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // The value for id 31 must be a non-null Boolean, since unboxing null throws
        // NullPointerException; other ids return false.
        if (31 == variableId) {
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = mExpanded;
        boolean expanded1 = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // For example, expanded true gives expanded1 false, so bindGone receives false;
                // with no dirty bits, expanded1 stays false and bindGone is skipped.
                expanded1 = !expanded;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CourseBindingAdapters.bindGone(this.imageView, expanded1);
        }
    }
}
