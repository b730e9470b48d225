/*
 * Data-binding class for the find-college layout, built from an included search bar and a
 * FrameLayout container. mapBindings fills three slots: the root at 0, the included bar's binding
 * at 1 and the container at 2. The search bar is registered as a contained binding and watched as
 * local field 0. Its changes set bit 0x1, invalidation sets bit 0x2, and each bindings pass clears
 * both and then runs the bar's own pending bindings. Lifecycle owner and invalidation are
 * forwarded to the bar, so the two stay in step.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SearchContainerBinding extends ActivityFindCollegeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This holds the include table for three slots; only the root, index 0, has includes.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // The layout name, slot 1 and layout id describe one include inside the root; mapBindings
        // uses them to bind that subtree as a SearchBarCollegeReposBinding.
        includedLayouts.setIncludes(0, 
            new String[] {"view_search_bar_college_repos"},
            new int[] {1},
            new int[] {com.zenlazo.yixiaoerguo.R.layout.view_search_bar_college_repos});
        sViewsWithIds = new android.util.SparseIntArray();
        // flContainer takes slot 2, after the include's slot.
        sViewsWithIds.put(com.zenlazo.yixiaoerguo.R.id.flContainer, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }
    private SearchContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for observing the search bar.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.zenlazo.yixiaoerguo.binding.SearchBarCollegeReposBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the bar as contained lets its changes reach onFieldChange through field 0.
        setContainedBinding(this.searchBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; the bar is invalidated too, so both rebind on
                // the next pass.
                mDirtyFlags = 0x2L;
        }
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the bar counts as pending here as well, even if this class's flags are
        // clear.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar gets the same owner, so any lifecycle-aware data inside it follows this screen.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the search bar, is observed, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBar((com.zenlazo.yixiaoerguo.binding.SearchBarCollegeReposBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBar(com.zenlazo.yixiaoerguo.binding.SearchBarCollegeReposBinding SearchBar, int fieldId) {
        // A fieldId of 0 is the data-binding library's whole-object change; other field ids are
        // not tracked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This runs the bar's pending bindings after this class's flags are cleared, within the
        // same pass.
        executeBindingsOn(searchBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchBar
        flag 1 (0x2L): null
    flag mapping end*/
}
