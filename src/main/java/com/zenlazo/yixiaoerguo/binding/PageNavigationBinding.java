/*
 * Concrete data binding for a page navigation layout. It has a ConstraintLayout root holding a
 * title, page-number texts, a select-area text, an arrow image and an included view_ai_next_btn
 * layout. The static initializer tells mapBindings which slot each view goes into. The private
 * constructor passes those slots to PageNavigationBindingBase and registers the included binding.
 * Dirty flags guarded by synchronized(this) track when a rebind is due, and a rebind only forwards
 * to the included binding.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PageNavigationBinding extends PageNavigationBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 is the total slot count and matches the size passed to mapBindings. Slot 0 is the
        // root, slot 1 the include, and slots 2 to 6 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Declares that root slot 0 contains the view_ai_next_btn include, whose binding lands in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_ai_next_btn"},
            new int[] {1},
            new int[] {com.zenlazo.yixiaoerguo.R.layout.view_ai_next_btn});
        // Maps each view id to its slot so mapBindings can place it. The constructor reads the
        // same indices, e.g. tvTitle from slot 2 and ivArrow from slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenlazo.yixiaoerguo.R.id.tvTitle, 2);
        sViewsWithIds.put(com.zenlazo.yixiaoerguo.R.id.tvTotalPageNum, 3);
        sViewsWithIds.put(com.zenlazo.yixiaoerguo.R.id.tvCurrentPageNum, 4);
        sViewsWithIds.put(com.zenlazo.yixiaoerguo.R.id.tvSelectArea, 5);
        sViewsWithIds.put(com.zenlazo.yixiaoerguo.R.id.ivArrow, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PageNavigationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an Object[] of views and included bindings,
        // indexed as set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PageNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields. That single field is the included binding,
        // handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.zenlazo.yixiaoerguo.binding.ViewAiNextBtnBinding2) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding so that its changes arrive at onFieldChange as local
        // field 0.
        setContainedBinding(this.viewAiNextBtn);
        setRootTag(root);
        // Marks everything dirty at construction so the first pass binds both this layout and the
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x2 sets flag 1 and clears flag 0 in one step. hasPendingBindings then
                // reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, because this class's flags do not cover the
        // include's own bindings.
        viewAiNextBtn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts here too, so the result is true if either binding is
        // dirty.
        if (viewAiNextBtn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding follows the same lifecycle owner as this one.
        viewAiNextBtn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((com.zenlazo.yixiaoerguo.binding.ViewAiNextBtnBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(com.zenlazo.yixiaoerguo.binding.ViewAiNextBtnBinding2 IncludedBinding, int fieldId) {
        switch (fieldId) {
            // field id 0: the included binding changed as a whole
            case 0: {
                synchronized(this) {
                        // Sets flag 0 and returns true, which signals to the base class that a
                        // rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding, so a change that arrives during
            // executeBindingsOn sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // The only binding work done here: it runs the include's pending bindings.
        executeBindingsOn(viewAiNextBtn);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewAiNextBtn
        flag 1 (0x2L): null
        flag mapping end*/
}
