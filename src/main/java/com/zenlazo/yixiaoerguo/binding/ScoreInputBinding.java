/*
 * Binds a score input screen's constraint-layout root to its text views, a score edit text and an
 * included next-button layout, which it holds as a nested binding in titleBar. The class has no
 * variables of its own. Its work is keeping the nested binding in step: invalidation,
 * pending-binding checks, the lifecycle owner and each bind pass are all forwarded to it. A change
 * reported by the nested binding sets bit 0x1 and requests a rebind, and executeBindings then
 * clears the mask and runs the nested binding's bindings.
 */
package com.zenlazo.yixiaoerguo.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public class ScoreInputBinding extends AiScoreFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0, the root, includes the next-button layout, whose binding is stored in slot 1 of
        // the six-slot bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"view_ai_next_btn"},
            new int[] {1},
            new int[] {R.layout.view_ai_next_btn});
        // Slots 2 to 5 are filled by finding these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvTotalPageNum, 3);
        sViewsWithIds.put(R.id.tvCurrentPageNum, 4);
        sViewsWithIds.put(R.id.etPutScore, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Every bit stays set until the constructor's invalidateAll replaces the mask with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ScoreInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

    }

    private ScoreInputBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for the included binding, handled in
        // onFieldChange.
        super(bindingComponent, root, 1,
			(android.widget.EditText) bindings[5],
			(com.zenlazo.yixiaoerguo.binding.ViewAiNextBtnBinding2) bindings[1],
			(android.widget.TextView) bindings[4],
			(android.widget.TextView) bindings[2],
			(android.widget.TextView) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included binding as a child, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind refreshes both levels.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this mask is
        // clear.
        if (titleBar.hasPendingBindings()) {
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
        // Passing the owner down lets the included binding observe with the same lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Used by data binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.zenlazo.yixiaoerguo.binding.ViewAiNextBtnBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(com.zenlazo.yixiaoerguo.binding.ViewAiNextBtnBinding2 titleBar, int fieldId) {
        // Only fieldId 0 from the included binding sets bit 0x1 and returns true; other ids are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
	@SuppressWarnings("all")
    protected void executeBindings() {
        // The mask is cleared without being read, because the included binding is the only thing
        // bound and it runs on every pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings within this same pass.
        executeBindingsOn(titleBar);
    }

    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
