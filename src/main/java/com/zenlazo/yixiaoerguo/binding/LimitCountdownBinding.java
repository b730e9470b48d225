/*
 * A data binding class for a countdown layout. The static table maps seven view ids to slots 1 to
 * 7, and mapBindings fills an eight-slot array with the ConstraintLayout root in slot 0. The
 * private constructor then hands slots 1 to 7 to the IncludeContentBinding superclass. Its one
 * variable, a CourseDetailShareViewModel, is stored by setVariable under id 75. executeBindings
 * only clears the dirty flag.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel;

public class LimitCountdownBinding extends IncludeContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The numbers are positions in the bindings array that mapBindings returns. For example,
        // tv_hour at 4 becomes bindings[4] and is cast to TextView in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_limit, 1);
        sViewsWithIds.put(R.id.ivTime, 2);
        sViewsWithIds.put(R.id.tv_day, 3);
        sViewsWithIds.put(R.id.tv_hour, 4);
        sViewsWithIds.put(R.id.tv_minute, 5);
        sViewsWithIds.put(R.id.tv_second, 6);
        sViewsWithIds.put(R.id.tv_type_name, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The flag starts with all bits set, so a rebind counts as pending until executeBindings
     * clears it under the lock.
     */
    private long dirtyFlags = -1L;

    public LimitCountdownBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(@Nullable CourseDetailShareViewModel viewModel) {
        // The model is stored in the field inherited from IncludeContentBinding without changing
        // dirtyFlags, so setting it does not by itself schedule a rebind.
        this.viewModel = viewModel;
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
            // This sets the value 0x2, which is nonzero, so hasPendingBindings returns true until
            // executeBindings sets the flag back to 0.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 75 is accepted. Any other id returns false, which tells the caller this binding
        // has no such variable, and a value of another type under 75 fails the cast.
        if (75 == variableId) {
            setViewModel((com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LimitCountdownBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's order rather than slot order. ivTime from slot 2
        // is passed before rl_limit from slot 1, and slots 3 to 7 follow as TextViews.
        super(bindingComponent, root, 0, (android.widget.ImageView)bindings[2], (android.widget.RelativeLayout)bindings[1], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[7]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag and calling setRootTag links the root to this binding. invalidateAll
        // comes last so the first rebind is requested only after all fields are set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
