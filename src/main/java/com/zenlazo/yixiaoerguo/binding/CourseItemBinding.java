/*
 * Binds a course item layout whose root is a LinearLayout and passes nine child views to the
 * superclass for direct access. A static table maps each child id to a slot in the array that
 * mapBindings fills, and the constructor reads those slots, clears the root tag and schedules a
 * first pass. The layout has no bound variables, so the dirty flag only records that a pass is
 * pending, and executeBindings just clears it.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public class CourseItemBinding extends ExtraCourse2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slot indexes in the mapped array. Slot 0 is left for
        // the root, so child slots start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clCourse, 1);
        sViewsWithIds.put(R.id.ivCourseImg, 2);
        sViewsWithIds.put(R.id.tvCourseName, 3);
        sViewsWithIds.put(R.id.ivCheck, 4);
        sViewsWithIds.put(R.id.tvJinBu, 5);
        sViewsWithIds.put(R.id.tvSelling, 6);
        sViewsWithIds.put(R.id.llEconomize, 7);
        sViewsWithIds.put(R.id.tvSaveSelling, 8);
        sViewsWithIds.put(R.id.llTag, 9);
    }

    @NonNull
    private final LinearLayout rootLayout3;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public CourseItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 must cover the largest slot index in sViewsWithIds, which is 9,
        // plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CourseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's order, not in slot order, so
        // bindings[4] (ivCheck) comes before bindings[2] (ivCourseImg). Changing this order hands
        // the wrong views to the superclass fields.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[7], (LinearLayout) bindings[9], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[6]
        );
        this.rootLayout3 = (LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // There are no variables to store, so any id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

}
