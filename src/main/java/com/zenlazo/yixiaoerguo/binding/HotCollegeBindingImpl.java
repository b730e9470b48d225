/*
 * Binds a college list layout, where a RecyclerView is fed from the view model's load/refresh
 * LiveData and an indicator view is exposed. setAdapter and setViewModel store their value, set a
 * dirty bit and request a rebind; a change in the observed LiveData sets bit 0 through
 * onFieldChange. executeBindings takes and clears the flags under the lock, re-registers the
 * observer on the current LiveData, and unpacks its value into a list and a state string. It then
 * passes both, with the adapter, to BindingAdapters.setLoadRefreshData. Both checks mask all four
 * bits, so any dirty bit runs the whole pass.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.new_ui.college.college_repos.adapter.HotDoubleNonAdapter;

public class HotCollegeBindingImpl extends AbstractHotCollegeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the indicator is listed, at index 2 of the three-slot array; index 0 is the root
        // and index 1 is read as the RecyclerView.
        sViewsWithIds.put(com.zenlazo.yixiaoerguo.R.id.indicatorHotCollege, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HotCollegeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HotCollegeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the LiveData registered under local id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3, which no setter touches. 0x8 & 0xf is nonzero, so the first
                // executeBindings pass still runs in full.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the two handled leaves both fields unchanged and returns false. A
        // value of the wrong type fails the cast.
        boolean variableSet = true;
        // 9: adapter, 75: viewModel
        if (9 == variableId) {
            setAdapter((HotDoubleNonAdapter) variable);
        }
        else if (75 == variableId) {
            setViewModel((com.zenlazo.yixiaoerguo.new_ui.college.college_repos.CollegeReposViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable HotDoubleNonAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 1 marks the adapter as changed. notifyPropertyChanged then reports property 9 on
            // this binding before the rebind is requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenlazo.yixiaoerguo.new_ui.college.college_repos.CollegeReposViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 marks the view model as changed, so the next pass reads its LiveData again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the load/refresh LiveData registered in executeBindings.
                return onLiveDataChanged((androidx.lifecycle.LiveData<com.zenlazo.yixiaoerguo.core.list.BaseViewModel.LoadRefreshResult<java.util.List<com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean>>>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(
        androidx.lifecycle.LiveData<com.zenlazo.yixiaoerguo.core.list.BaseViewModel.LoadRefreshResult<java.util.List<com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean>>> ViewModelLoadRefreshUiState, int fieldId) {
        switch (fieldId) {
            // Only the _all field id sets bit 0 and returns true; any other fieldId returns false
            // and marks nothing.
            case com.zenlazo.yixiaoerguo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlazo.yixiaoerguo.new_ui.college.college_repos.adapter.HotDoubleNonAdapter adapter = mAdapter;
        com.zenlazo.yixiaoerguo.new_ui.college.college_repos.CollegeReposViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.zenlazo.yixiaoerguo.core.list.BaseViewModel.LoadRefreshResult<java.util.List<com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean>>> viewModelLoadRefreshUiState = null;
        java.util.List<com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean> viewModelLoadRefreshUiStateDataList = null;
        java.lang.String viewModelLoadRefreshUiStateDataLoadRefreshResultState = null;
        com.zenlazo.yixiaoerguo.core.list.BaseViewModel.LoadRefreshResult<java.util.List<com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean>> viewModelLoadRefreshUiStateValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // With a null view model, the LiveData reference stays null.
                if (viewModel != null) {
                    // read viewModel.loadRefreshUiState
                    viewModelLoadRefreshUiState = viewModel.getLoadRefreshUiState();
                }
                // Runs even when the reference is null, which moves local field 0 to the current
                // LiveData or to none. This keeps the observer on the view model's present
                // LiveData.
                updateLiveDataRegistration(0, viewModelLoadRefreshUiState);

                if (viewModelLoadRefreshUiState != null) {
                    // read viewModel.loadRefreshUiState.getValue()
                    viewModelLoadRefreshUiStateValue = viewModelLoadRefreshUiState.getValue();
                }

                // With no view model, no LiveData or a null value, both the list and the state
                // stay null and are still passed on below.
                if (viewModelLoadRefreshUiStateValue != null) {
                    // read viewModel.loadRefreshUiState.getValue().getLoadRefreshResultData()
                    viewModelLoadRefreshUiStateDataList = viewModelLoadRefreshUiStateValue.getLoadRefreshResultData();
                    // read viewModel.loadRefreshUiState.getValue().getLoadRefreshResultState()
                    viewModelLoadRefreshUiStateDataLoadRefreshResultState = viewModelLoadRefreshUiStateValue.getLoadRefreshResultState();
                }
        }
        // For example, after setAdapter alone, dirtyFlags is 0x2, and 0x2 & 0xf = 0x2. The adapter
        // and the freshly read data are then applied together.
        if ((dirtyFlags & 0xfL) != 0) {

            com.zenlazo.yixiaoerguo.di.binding.adapter.BindingAdapters.setLoadRefreshData(this.recyclerView, adapter, viewModelLoadRefreshUiStateDataList, viewModelLoadRefreshUiStateDataLoadRefreshResultState);
        }
    }
    /**
     * Starts with all bits set, so a pass is pending until the first executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadRefreshUiState
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
