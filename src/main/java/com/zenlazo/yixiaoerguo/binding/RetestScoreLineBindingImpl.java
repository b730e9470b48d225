/*
 * Data binding for the retest score line item. Its constructor maps the layout's views into a
 * ten-slot array and passes them to the ItemRvRetestScoreLineBinding superclass, with four subject
 * rows each wrapped in SubjectRetestScoreLineBinding. The RetestScoreLine variable can be stored
 * through setVariable or its setter. executeBindings writes nothing to the views, so a binding
 * pass only clears the dirty flags.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public class RetestScoreLineBindingImpl extends ItemRvRetestScoreLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array built by mapBindings. Slots 0 and 1 are not listed
     * here, and the constructor reads both as ConstraintLayouts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clPolitics, 2);
        sViewsWithIds.put(R.id.clEnglish, 3);
        sViewsWithIds.put(R.id.clMajors1, 4);
        sViewsWithIds.put(R.id.clMajors2, 5);
        sViewsWithIds.put(R.id.tvMajors, 6);
        sViewsWithIds.put(R.id.tvHigherTotalScore, 7);
        sViewsWithIds.put(R.id.tvTotalScore, 8);
        sViewsWithIds.put(R.id.tvTotalScoreTitle, 9);
    }
    /**
     * Starts with every bit set, so a binding is pending from the start; the constructor's
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RetestScoreLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 10 is the size of the bindings array, one more than the highest slot index, 9, used in
        // sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }


    private RetestScoreLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each subject slot is wrapped only when its view is present, so an absent view yields a
        // null field instead of an exception. The 0 tells ViewDataBinding that no observable
        // fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , bindings[3] != null ? SubjectRetestScoreLineBinding.bind((View) bindings[3]) : null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , bindings[4] != null ? SubjectRetestScoreLineBinding.bind((View) bindings[4]) : null
                , bindings[5] != null ? SubjectRetestScoreLineBinding.bind((View) bindings[5]) : null
                , bindings[2] != null ? SubjectRetestScoreLineBinding.bind((View) bindings[2]) : null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        // clear the binding tags of the bound layouts
        this.clTotal.setTag(null);
        this.clSubjects.setTag(null);
        // The root tag and invalidateAll come last, so requestRebind runs only after every field
        // has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // nothing is bound from the variable, only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the 0x2 set by invalidateAll, counts as pending until
            // executeBindings resets it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // binding variable id of the RetestScoreLine
        if (56 == variableId) {
            // Passing an object of another type with this id throws ClassCastException. Other ids
            // return false, so callers can tell the variable was not accepted.
            setRetestScoreLine((com.zenlazo.yixiaoerguo.new_beans.college_repos.RetestScoreLine) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRetestScoreLine(@Nullable com.zenlazo.yixiaoerguo.new_beans.college_repos.RetestScoreLine RetestScoreLine) {
        // Only stores the reference; it neither sets dirty flags nor requests a rebind.
        this.mRetestScoreLine = RetestScoreLine;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
