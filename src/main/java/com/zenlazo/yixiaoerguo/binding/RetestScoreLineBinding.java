/*
 * Binds a layout with a SmartRefreshLayout list and an included filter to an adapter and a view
 * model. mapBindings fills a five-slot array once. setAdapter and setViewModel mark bits in
 * mDirtyFlags and request a rebind, and executeBindings registers an observer on the view model's
 * LiveData, so a new value sets bit 0x1 and schedules another pass. Each pass reads the current
 * result's list and status and passes them to BindingAdapters for the RecyclerView and the
 * SmartRefreshLayout.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.yixiaoerguo.R;

@SuppressWarnings("unchecked")
public class RetestScoreLineBinding extends RetestScoreLineBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the filter include's root is found by id, into slot 4; slots 0 to 3 are tagged
        // views.
        sViewsWithIds.put(R.id.clScoreFilter, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public RetestScoreLineBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RetestScoreLineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The filter include is wrapped in its own binding, or null when slot 4 is empty; the
        // count of 1 reserves the observable slot for the LiveData read in executeBindings.
        super(bindingComponent, root, 1
            , bindings[4] != null ? com.zenlazo.yixiaoerguo.binding.RetestScoreLineFilterBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 lies in both rebind masks, so the first pass writes the list and the
                // refresh state even with no adapter or view model.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The adapter uses id 55 and the view model id 75; any other id returns false and changes
        // nothing.
        if (55 == variableId) {
            setAdapter((com.zenlazo.yixiaoerguo.new_ui.college.college_home.adapter.RetestScoreLineAdapter) variable);
        }
        else if (75 == variableId) {
            setViewModel((com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.RetestScoreLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.zenlazo.yixiaoerguo.new_ui.college.college_home.adapter.RetestScoreLineAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // 0x2 falls only in the 0xf mask, so an adapter change rebinds list data without
            // touching the refresh layout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.RetestScoreLineViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, registered by
                // updateLiveDataRegistration in executeBindings.
                return onRefreshStateChanged((androidx.lifecycle.LiveData<com.zenlazo.yixiaoerguo.core.list.BaseViewModel.LoadRefreshResult<java.util.List<com.zenlazo.yixiaoerguo.new_beans.college_repos.RetestScoreLine>>>) object, fieldId);
        }
        return false;
    }
    private boolean onRefreshStateChanged(androidx.lifecycle.LiveData<com.zenlazo.yixiaoerguo.core.list.BaseViewModel.LoadRefreshResult<java.util.List<com.zenlazo.yixiaoerguo.new_beans.college_repos.RetestScoreLine>>> RefreshState, int fieldId) {
        // A value change arrives as fieldId 0; marking 0x1 and returning true schedules a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps bits set by a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlazo.yixiaoerguo.new_ui.college.college_home.adapter.RetestScoreLineAdapter adapter = this.adapter;
        com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.RetestScoreLineViewModel viewModel = this.viewModel;
        java.lang.String loadRefreshResultState = null;
        com.zenlazo.yixiaoerguo.core.list.BaseViewModel.LoadRefreshResult refreshState = null;
        androidx.lifecycle.LiveData<com.zenlazo.yixiaoerguo.core.list.BaseViewModel.LoadRefreshResult<java.util.List<com.zenlazo.yixiaoerguo.new_beans.college_repos.RetestScoreLine>>> refreshState1 = null;
        java.util.List loadRefreshResultData = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadRefreshUiState
                    refreshState1 = viewModel.getLoadRefreshUiState();
                }
                // Runs with null too, which drops the observer from a previous view model's
                // LiveData when the view model is cleared or replaced.
                updateLiveDataRegistration(0, refreshState1);


                if (refreshState1 != null) {
                    // read viewModel.loadRefreshUiState.getValue()
                    refreshState = refreshState1.getValue();
                }


                // With no view model or no value yet, data and status stay null and are still
                // passed to both adapters below.
                if (refreshState != null) {
                    // read refreshState.loadRefreshResultData
                    loadRefreshResultData = (java.util.List) refreshState.getLoadRefreshResultData();
                    // read refreshState.loadRefreshResultState
                    loadRefreshResultState = refreshState.getLoadRefreshResultState();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            com.zenlazo.yixiaoerguo.di.binding.adapter.BindingAdapters.setLoadRefreshData(this.recyclerView, adapter, loadRefreshResultData, loadRefreshResultState);
        }
        // 0xd is 0x1 | 0x4 | 0x8; flags of 0x2 from setAdapter give 0x2 & 0xd = 0, so
        // setRefreshState is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            com.zenlazo.yixiaoerguo.di.binding.adapter.BindingAdapters.setRefreshState(this.refreshLayout, loadRefreshResultState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): refreshState
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

}
