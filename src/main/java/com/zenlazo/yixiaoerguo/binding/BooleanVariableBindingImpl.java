/*
 * Concrete binding whose layout has one bound view, the ConstraintLayout root, and one variable,
 * the expanded flag. The flag is set through setVariable with id 31 or through setExpanded. A long
 * of dirty flags tracks whether a bind pass is pending. invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports it. The bind pass itself
 * writes nothing to any view.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BooleanVariableBindingImpl extends FragmentCourseParticularsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 2, and any nonzero
     * value counts as pending.
     */
    private long mDirtyFlags = -1;

    public BooleanVariableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Includes and the id table are both null and only one slot is requested, so mapBindings
        // fills index 0 with the root and nothing else.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BooleanVariableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag. setRootTag then marks root with this binding, so a later bind
        // on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 31 is recognised. The value is unboxed for setExpanded, so it must be a
        // non-null Boolean. Any other id returns false.
        if (31 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        // Only stores the value in the inherited field. It neither changes mDirtyFlags nor calls
        // requestRebind.
        this.mExpanded = Expanded;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After construction the flags are 2 and hasPendingBindings is true. Once this runs
            // they are 0 and it reports false.
            mDirtyFlags = 0;
        }
    }

}
