/*
 * Data binding for a teacher list layout with an expand/collapse ImageView and a RecyclerView
 * under a root ConstraintLayout. The expanded variable can be set through setVariable with id 31
 * or through setExpanded. Either way it sets a dirty bit, notifies observers and requests a
 * rebind. executeBindings then passes the negated value to CourseBindingAdapters.setVisible for
 * ivExpandCollapse, so the icon receives true while the list is collapsed.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.teacher.adapter.CourseBindingAdapters;

public class TeacherListBinding extends TeacherListBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler view is registered by id here, in slot 2.
        sViewsWithIds.put(R.id.teacher_recycler_view, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TeacherListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers the root in slot 0, the image in slot 1 and the recycler view in
        // slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TeacherListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Tags on the bound image and the root are cleared before setRootTag attaches this binding
        // to root.
        this.ivExpandCollapse.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which is separate from the 0x1 bit set by setExpanded;
                // executeBindings tests both bits with mask 0x3, so either one triggers the
                // visibility update.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 31 is handled; the value must be a non-null Boolean, because unboxing null
        // throws NullPointerException.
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
            // Updated under the same lock that executeBindings uses to read and clear the flags,
            // so the bit is not lost during a running pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 31 before the rebind is scheduled.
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
            // Copies and clears the flags together, so changes made during this pass leave fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = mExpanded;
        boolean notExpanded = false;

        // Example: after setExpanded(true) the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // notExpanded becomes false and setVisible gets false. With flags 0, neither branch runs
        // and the icon is left unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                notExpanded = !expanded;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CourseBindingAdapters.setVisible(this.ivExpandCollapse, notExpanded);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
