/*
 * Links the college disciplines layout to its base binding class. It resolves ten view slots from
 * the root view, one of them a nested search-bar binding, and keeps a dirty-flag word that records
 * whether a rebind is pending. Construction maps the views, tags the root, registers the search
 * bar as a contained binding and calls invalidateAll. That sets the full-rebind bit, invalidates
 * the search bar and schedules a rebind. Search-bar changes arrive through onFieldChange and set
 * the other bit. executeBindings clears every bit and then runs the search bar's own bindings,
 * setting nothing on this layout's own views.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public class CollegeDisciplinesBinding extends BaseDisciplinesBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    // bit 0: included search bar changed, bit 1: full rebind requested
    private long mDirtyFlags;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // The include table has one entry per binding slot. The root (slot 0) holds a single
        // include, view_search_bar_college_repos, whose binding goes into slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[] {"view_search_bar_college_repos"}, new int[] {1}, new int[] {R.layout.view_search_bar_college_repos});
        // Plain views with ids take slots 2 to 9. The constructor's casts read these exact
        // indices, so changing a number here requires the matching change in the super call.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.clAcademic, 2);
        viewIdMap.put(R.id.tvAcademic, 3);
        viewIdMap.put(R.id.ivIndicator1, 4);
        viewIdMap.put(R.id.clProfessional, 5);
        viewIdMap.put(R.id.tvProfessional, 6);
        viewIdMap.put(R.id.ivIndicator2, 7);
        viewIdMap.put(R.id.rvDisciplines, 8);
        viewIdMap.put(R.id.rvFirstDisciplines, 9);
    }

    public CollegeDisciplinesBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills a 10-element array: slot 0 is the root, slot 1 the included search-bar
        // binding, and slots 2 to 9 the views from viewIdMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, includedLayouts, viewIdMap));
    }
    private CollegeDisciplinesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the search bar is the single observed field, with local field id 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.zenlazo.yixiaoerguo.binding.SearchBarCollegeReposBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Starts with every bit set. invalidateAll then narrows this to the full-rebind bit 0x2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.searchBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the search bar.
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
        // Pending work in the search bar counts as pending here even when this binding's own flags
        // are zero.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included search bar uses the same lifecycle owner.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the search bar, is recognised. Any other id falls through
                // and reports no change.
                return onSearchBarChange((com.zenlazo.yixiaoerguo.binding.SearchBarCollegeReposBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSearchBarChange(com.zenlazo.yixiaoerguo.binding.SearchBarCollegeReposBinding SearchBar, int fieldId) {
        // Only field id 0 sets bit 0 and returns true to ask for a rebind. Other field ids are
        // ignored.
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
            // Flags are cleared under the lock before the search bar binds, so a change reported
            // during executeBindingsOn sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(searchBar);
    }
}
