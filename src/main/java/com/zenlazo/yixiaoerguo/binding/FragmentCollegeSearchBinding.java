/*
 * Concrete data binding for a ConstraintLayout root that includes the
 * view_search_bar_college_repos layout and holds a FrameLayout with id flContainer. mapBindings
 * fills three slots (root, included search bar binding, frame), and the constructor passes them to
 * CollegeSearchBaseBinding. With nothing of its own to bind, most of the work is forwarding to the
 * nested search bar binding: invalidation, pending checks, lifecycle owner and execution.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenlazo.yixiaoerguo.R;

public class FragmentCollegeSearchBinding extends CollegeSearchBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include is declared on slot 0, the root, and its binding goes into slot 1, while
        // flContainer takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"view_search_bar_college_repos"},
                new int[]{1},
                new int[]{R.layout.view_search_bar_college_repos});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flContainer, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentCollegeSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentCollegeSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included search bar binding, and
        // onFieldChange below dispatches on that field.
        super(bindingComponent, root, 1, (FrameLayout) bindings[2], (com.zenlazo.yixiaoerguo.binding.SearchBarCollegeReposBinding) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the search bar as a child binding, so its changes reach onFieldChange with
        // localFieldId 0 and it is driven by this binding's rebinds.
        setContainedBinding(this.searchBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchBar((SearchBarCollegeReposBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchBar(SearchBarCollegeReposBinding SearchBar, int fieldId) {
        // fieldId 0 means the whole included binding changed. Bit 0x1 records that, separately
        // from bit 0x2, which invalidateAll sets.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full rebind also refreshes the search bar.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the search bar counts as pending for this binding.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the search bar's pending bindings right after this binding's empty pass.
        ViewDataBinding.executeBindingsOn(searchBar);
    }
}
