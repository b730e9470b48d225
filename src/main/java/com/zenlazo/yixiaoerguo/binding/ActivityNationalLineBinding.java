/*
 * Connects a layout's RecyclerView and SmartRefreshLayout to an adapter and a view model through
 * data binding. The constructor finds the views once with mapBindings. After that, mDirtyFlags
 * records which inputs changed: setAdapter and setViewModel set bits and request a rebind, and a
 * LiveData observer registered in executeBindings sets bit 0x1 when the refresh state changes.
 * Each pass reads the state's data and status and hands them to BindingAdapters. Methods touch
 * mDirtyFlags only inside synchronized blocks, so setters and observers can mark work while a pass
 * consumes it.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.yixiaoerguo.R;

@SuppressWarnings("unchecked")
public class ActivityNationalLineBinding extends NationalLineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 4 to 7 of the bindings array; slots 0 to 3 are the tagged
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.clRemark, 5);
        sViewsWithIds.put(R.id.tvRetestScoreLine, 6);
        sViewsWithIds.put(R.id.filterTabLayout, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public ActivityNationalLineBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNationalLineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 are roots of included layouts, so each is wrapped in its own binding, and
        // a missing include gives null instead of an exception. The count of 1 reserves the one
        // observable slot used for the refresh-state LiveData.
        super(bindingComponent, root, 1
            , bindings[5] != null ? com.zenlazo.yixiaoerguo.binding.ToolbarBinding2.bind((android.view.View) bindings[5]) : null
            , (com.zenlazo.yixiaoerguo.new_widget.filter_tab.ExpandableTabLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , bindings[4] != null ? com.zenlazo.yixiaoerguo.binding.TitleBarBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Flag 3 passes both the 0xf and 0xd masks, so the first executeBindings writes initial
        // values before any adapter or view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only ids 1 and 75 belong to this binding; any other id returns false, so the caller
        // knows the variable was not applied.
        if (1 == variableId) {
            setAdapter((com.zenlazo.yixiaoerguo.new_ui.college.national_line.NationalLineAdapter) variable);
        }
        else if (75 == variableId) {
            setViewModel((com.zenlazo.yixiaoerguo.new_ui.college.national_line.NationalLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.zenlazo.yixiaoerguo.new_ui.college.national_line.NationalLineAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenlazo.yixiaoerguo.new_ui.college.national_line.NationalLineViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
                // Local field 0 is the LiveData registered in executeBindings; no other field is
                // observed here.
                return onRefreshStateChanged((androidx.lifecycle.LiveData<com.zenlazo.yixiaoerguo.new_ui.college.data.bean.NationalLineRefreshUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onRefreshStateChanged(androidx.lifecycle.LiveData<com.zenlazo.yixiaoerguo.new_ui.college.data.bean.NationalLineRefreshUiState> RefreshState, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true asks the base class to
        // rebind.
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
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlazo.yixiaoerguo.new_ui.college.national_line.NationalLineAdapter adapter = this.mAdapter;
        com.zenlazo.yixiaoerguo.new_ui.college.national_line.NationalLineViewModel viewModel = this.mViewModel;
        java.lang.String loadRefreshResultState = null;
        com.zenlazo.yixiaoerguo.new_ui.college.data.bean.NationalLineRefreshUiState refreshState = null;
        androidx.lifecycle.LiveData<com.zenlazo.yixiaoerguo.new_ui.college.data.bean.NationalLineRefreshUiState> refreshState1 = null;
        java.util.List loadRefreshResultData = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.refreshState
                    refreshState1 = viewModel.getRefreshUiState();
                }
                // Called even with null, so replacing or clearing the view model moves the
                // observer off the old LiveData; any set bit reaches here because 0xf covers all
                // four flags.
                updateLiveDataRegistration(0, refreshState1);


                if (refreshState1 != null) {
                    // read viewModel.refreshState.getValue()
                    refreshState = refreshState1.getValue();
                }


                // With no view model or no value yet, data and status stay null and are still
                // passed to both adapters below.
                if (refreshState != null) {
                    // read refreshState.loadRefreshResultState
                    loadRefreshResultState = refreshState.getLoadRefreshResultState();
                    // read refreshState.loadRefreshResultData
                    loadRefreshResultData = (java.util.List) refreshState.getLoadRefreshResultData();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            com.zenlazo.yixiaoerguo.di.binding.adapter.BindingAdapters.setLoadRefreshData(this.recyclerView, adapter, loadRefreshResultData, loadRefreshResultState);
        }
        // 0xd holds refreshState, viewModel and the invalidateAll flag but not adapter. After only
        // setAdapter the flags are 0x2, and 0x2 & 0xd is 0, so setRefreshState is skipped while
        // setLoadRefreshData still runs.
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
