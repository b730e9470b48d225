/*
 * Binds a find-college screen's views to a view model and an adapter: a coordinator root holding a
 * refresh layout, a recycler view and a filter tab layout. Setting the adapter or the view model,
 * or a change in the view model's observed load-refresh LiveData, sets a bit in a shared dirty
 * mask and requests a rebind. executeBindings then snapshots and clears the mask, re-reads the
 * LiveData value and pushes its data and state to the recycler view, and its state to the refresh
 * layout. Every read and write of the mask happens inside a synchronized block on this.
 */
package com.zenlazo.yixiaoerguo.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.core.list.BaseViewModel;

public class FindCollegeBinding extends FindCollegeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the filter tab layout is found by resource id, and it goes into slot 3 of the
        // bindings array; mapBindings fills the other slots from the layout itself.
        sViewsWithIds.put(R.id.filterTabLayout, 3);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows the mask to 0x8; the bits follow the flag mapping at the end of the
     * class.
     */
    private long mDirtyFlags = -1L;

    public FindCollegeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four slots are mapped: 0 is the coordinator root, 1 the refresh layout, 2 the recycler
        // view and 3 the filter tab layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private FindCollegeBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for the observed LiveData handled in
        // onFieldChange.
        super(bindingComponent, root, 1,
			(com.zenlazo.yixiaoerguo.new_widget.filter_tab.ExpandableTabLayout) bindings[3],
			(androidx.recyclerview.widget.RecyclerView) bindings[2],
			(com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Tags on the mapped views are cleared once the views are held in fields.
        this.coordinatorLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Forces a full first bind, so both binding adapters run once even if no variable is ever
        // set.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the mask rather than OR-ing into it; 0x8 alone falls inside both masks
                // tested in executeBindings, so every binding runs.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 routes to setAdapter and id 75 to setViewModel; any other id changes nothing and
        // returns false.
        if (9 == variableId) {
            setAdapter((com.zenlazo.yixiaoerguo.new_ui.college.find_college.adapter.FindCollegeAdapter) variable);
        } else if (75 == variableId) {
            setViewModel((com.zenlazo.yixiaoerguo.new_ui.college.find_college.FindCollegeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.zenlazo.yixiaoerguo.new_ui.college.find_college.adapter.FindCollegeAdapter adapter) {
        // The new adapter is stored before its dirty bit 0x2 is set, and a rebind is requested
        // afterwards.
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.zenlazo.yixiaoerguo.new_ui.college.find_college.FindCollegeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    /**
     * Used by data binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadRefreshUiState((androidx.lifecycle.LiveData<BaseViewModel.LoadRefreshResult<java.util.List<com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean>>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoadRefreshUiState(androidx.lifecycle.LiveData<BaseViewModel.LoadRefreshResult<java.util.List<com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean>>> viewModelLoadRefreshUiState, int fieldId) {
        // Only a fieldId of 0 sets bit 0x1 and returns true so that a rebind follows; other
        // property ids are ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock, so a change that arrives during
            // the bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean> viewModelLoadRefreshUiStateGetLoadRefreshResultData = null;
        java.lang.String viewModelLoadRefreshUiStateGetLoadRefreshResultState = null;
        com.zenlazo.yixiaoerguo.new_ui.college.find_college.adapter.FindCollegeAdapter adapter = this.mAdapter;
        BaseViewModel.LoadRefreshResult<java.util.List<com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean>> viewModelLoadRefreshUiStateGetValue = null;
        androidx.lifecycle.LiveData<BaseViewModel.LoadRefreshResult<java.util.List<com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean>>> viewModelLoadRefreshUiState = null;
        com.zenlazo.yixiaoerguo.new_ui.college.find_college.FindCollegeViewModel viewModel = this.mViewModel;

        // 0xf covers all four bits, so any change re-reads the chain from view model to LiveData
        // to value; a null at any step leaves both data and state null.
        if ((dirtyFlags & 0xfL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loadRefreshUiState
                            viewModelLoadRefreshUiState = viewModel.getLoadRefreshUiState();
                        }
                        // When there is no view model, passing null drops any earlier observation,
                        // so a replaced view model's LiveData stops triggering rebinds.
                        updateLiveDataRegistration(0, viewModelLoadRefreshUiState);


                        if (viewModelLoadRefreshUiState != null) {
                            // read viewModel.loadRefreshUiState.getValue()
                            viewModelLoadRefreshUiStateGetValue = viewModelLoadRefreshUiState.getValue();
                        }


                        if (viewModelLoadRefreshUiStateGetValue != null) {
                            // read viewModel.loadRefreshUiState.getValue().getLoadRefreshResultData()
                            viewModelLoadRefreshUiStateGetLoadRefreshResultData = viewModelLoadRefreshUiStateGetValue.getLoadRefreshResultData();
                            // read viewModel.loadRefreshUiState.getValue().getLoadRefreshResultState()
                            viewModelLoadRefreshUiStateGetLoadRefreshResultState = viewModelLoadRefreshUiStateGetValue.getLoadRefreshResultState();
                        }
        }
        // The recycler view gets the adapter, data and state on every change, including a change
        // of adapter alone.
        if ((dirtyFlags & 0xfL) != 0) {
            com.zenlazo.yixiaoerguo.di.binding.adapter.BindingAdapters.setLoadRefreshData(this.recyclerView, adapter, viewModelLoadRefreshUiStateGetLoadRefreshResultData, viewModelLoadRefreshUiStateGetLoadRefreshResultState);
        }
        // 0xd is bits 0x1, 0x4 and 0x8 without the adapter bit 0x2. For example, after only
        // setAdapter the mask is 0x2, and 0x2 & 0xd is 0, so the refresh layout is left as it is
        // while the recycler view still updates.
        if ((dirtyFlags & 0xdL) != 0) {
            com.zenlazo.yixiaoerguo.di.binding.adapter.BindingAdapters.setRefreshState(this.refreshLayout, viewModelLoadRefreshUiStateGetLoadRefreshResultState);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.loadRefreshUiState
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
