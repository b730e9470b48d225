/*
 * Connects the major/university list fragment layout to a MajorUniversityAdapter and a
 * MajorUniversityViewModel through Android data binding. Setting either variable, or a change in
 * the view model's loadRefreshUiState LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears the flags and pulls the list data and the state string
 * from the LiveData's current value. It pushes them into the RecyclerView and the
 * SmartRefreshLayout through BindingAdapters. The LiveData is observed as local field 0, so its
 * changes arrive through onFieldChange.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.core.list.PagedListViewModel;
import com.zenlazo.yixiaoerguo.core.list.BaseViewModel.LoadRefreshResult;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorUniversity;
import com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find.MajorUniversityAdapter;
import com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find.MajorUniversityViewModel;

import java.util.List;

public class FragmentMajorUniversityBinding extends MajorUniversityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0 to 2 are not listed;
     * they are the views whose binding tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.tvMajorNameCode, 5);
        sViewsWithIds.put(R.id.tvMasterType, 6);
        sViewsWithIds.put(R.id.tvUniversityName, 7);
        sViewsWithIds.put(R.id.tvLocation, 8);
        sViewsWithIds.put(R.id.filterTabLayout, 9);
    }

    /**
     * Bit meanings: 0x1 means loadRefreshUiState changed, 0x2 means the adapter was set, 0x4 means
     * the view model was set, and 0x8 means a full invalidation. Starting at -1 marks everything
     * pending until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentMajorUniversityBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 10 is the number of slots, matching the indexes 0 to 9 read in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                10, sIncludes, sViewsWithIds));
    }

    private FragmentMajorUniversityBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here the single LiveData at index 0. Slot 3
        // holds the included title bar root, which is wrapped with TitleBarBinding.bind only when
        // it is present.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (com.zenlazo.yixiaoerguo.new_widget.filter_tab.ExpandableTabLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
                , bindings[3] != null
                        ? com.zenlazo.yixiaoerguo.binding.TitleBarBinding.bind((View) bindings[3]) : null
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these three views.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x8 alone. 0x8 lies inside both masks tested in
            // executeBindings, so every binding is re-applied.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 and 75 are the variable ids for adapter and viewModel. Any other id returns false,
        // telling the caller the variable was not consumed.
        if (9 == variableId) {
            setAdapter((MajorUniversityAdapter) variable);
        } else if (75 == variableId) {
            setViewModel((MajorUniversityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable MajorUniversityAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            // 0x2 is inside mask 0xf but not inside 0xd, so a new adapter re-sets the list data
            // without re-applying the refresh state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MajorUniversityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists, so any other id reports no change.
                return onChangeData((LiveData<LoadRefreshResult<List<MajorUniversity>>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(LiveData<LoadRefreshResult<List<MajorUniversity>>> data, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the LiveData's value itself changed. Returning true tells the base
            // class a rebind is needed.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock. Changes arriving during the rest of
            // this method therefore set fresh bits and cause another pass.
            mDirtyFlags = 0;
        }
        MajorUniversityAdapter adapter = this.mAdapter;
        List<MajorUniversity> data = null;
        String loadRefreshState = null;
        LiveData<LoadRefreshResult<List<MajorUniversity>>> loadRefreshUiState = null;
        PagedListViewModel viewModel = this.mViewModel;

        // 0xf covers all four bits, so any pending change re-reads the chain from viewModel to
        // loadRefreshUiState to its value. A null at any step leaves both data and
        // loadRefreshState null.
        if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel != null) {
                // read viewModel.loadRefreshUiState
                loadRefreshUiState = viewModel.getLoadRefreshUiState();
            }
            // Registers the current LiveData as local field 0, replacing any earlier registration.
            // With a null view model it passes null and stops observing.
            updateLiveDataRegistration(0, loadRefreshUiState);


            if (loadRefreshUiState != null) {
                // read viewModel.loadRefreshUiState.getValue()
                LoadRefreshResult<List<MajorUniversity>> loadRefreshUiStateGetValue = loadRefreshUiState.getValue();


                if (loadRefreshUiStateGetValue != null) {
                    // read viewModel.loadRefreshUiState.getValue().getLoadRefreshResultData()
                    data = loadRefreshUiStateGetValue.getLoadRefreshResultData();
                    // read viewModel.loadRefreshUiState.getValue().getLoadRefreshResultState()
                    loadRefreshState = loadRefreshUiStateGetValue.getLoadRefreshResultState();
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            com.zenlazo.yixiaoerguo.di.binding.adapter.BindingAdapters.setLoadRefreshData(this.recyclerView, adapter, data, loadRefreshState);
        }
        // 0xd combines 0x1, 0x4 and 0x8: a LiveData change, a new view model, or a full
        // invalidation. For example, if only setAdapter was called, dirtyFlags is 0x2, so
        // setLoadRefreshData runs and setRefreshState is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            com.zenlazo.yixiaoerguo.di.binding.adapter.BindingAdapters.setRefreshState(this.refreshLayout, loadRefreshState);
        }
    }
}
