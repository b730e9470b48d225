/*
 * Binds the college major adjustment screen: a paged list with pull-to-refresh, a filter tab
 * layout and an included search bar. Each change sets a bit in dirtyFlags and requests a rebind.
 * Such changes include a new view model, a new adapter, or a new value in the result LiveData
 * observed through local field 1. executeBindings reads and clears those bits under a lock and
 * passes the result's data and state to the recycler view and refresh layout through
 * BindingAdapters. It then runs the included bar's bindings. The included bar is invalidated,
 * checked for pending work and given the lifecycle owner together with this binding.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.core.list.BaseViewModel;
import com.zenlazo.yixiaoerguo.core.list.PagedListViewModel;
import com.zenlazo.yixiaoerguo.di.binding.adapter.BindingAdapters;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.SearchAdjustMajorBean;
import com.zenlazo.yixiaoerguo.new_ui.college.adjust_info.CollegeMajorAdjustViewModel;
import com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list.adjust_major.SearchAdjustMajorListAdapter;
import com.zenlazo.yixiaoerguo.new_widget.filter_tab.ExpandableTabLayout;

import java.util.List;

/**
 * 描述：Data Binding
 */
public class CollegeMajorAdjustBinding extends ActivityCollegeMajorAdjustBinding {
    /**
     * Describes the one include, the search bar, and where its binding goes in the slot array;
     * filled in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps ids of views that have no binding tag to their slot numbers; here only the filter tab
     * layout.
     */
    @Nullable
    private static final SparseIntArray sparseIntArray;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit flags of what needs rebinding: 1 search bar, 2 the LiveData's value, 4 view model, 8
     * adapter, 16 full invalidation. The value -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with 16.
     */
    private long dirtyFlags = -1L;

    public CollegeMajorAdjustBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 5, includedLayouts, sparseIntArray));
    }

    private CollegeMajorAdjustBinding(DataBindingComponent component, View view, Object[] objects) {
        // localFieldCount 2 gives the two observable slots that onFieldChange handles. The object
        // indexes follow the slot numbering set in the static block.
        super(component, view, 2, (ExpandableTabLayout) objects[4], (RecyclerView) objects[2], (SearchBarCollegeReposBinding) objects[3], (SmartRefreshLayout) objects[1]);
        this.rootLayout = (ConstraintLayout) objects[0];
        // mapBindings finds views through their tags, so clearing the tags afterwards leaves them
        // free. setRootTag then stores this binding on the root view.
        this.rootLayout.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.setContainedBinding(this.includedBar);
        this.refreshLayout.setTag((Object) null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 16 alone is enough because bit 16 is in both masks used by executeBindings,
            // so every view is rebound on the next pass.
            this.dirtyFlags = 16L;
        }
        // The included search bar keeps its own dirty flags, so it is invalidated separately;
        // requestRebind then schedules executeBindings.
        this.includedBar.invalidateAll();  //这里会刷新include里面的view数据
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the constructor's count of 2: 0 is the included search bar, and 1
        // is the result LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return this.onChangeSearchBar((SearchBarCollegeReposBinding) object, fieldId);
            case 1:
                return this.onChangeAdjustMajorData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSearchBar(SearchBarCollegeReposBinding searchBar, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks bit 1; other property ids are
        // reported as unhandled.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
    }

    private boolean onChangeAdjustMajorData(LiveData<BaseViewModel.LoadRefreshResult<List<SearchAdjustMajorBean>>> data, int fieldId) {
        // Only fieldId 0, meaning the LiveData emitted a new value, marks bit 2; any other id is
        // ignored.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a change arriving during the bind sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PagedListViewModel viewModel = this.viewModel;
        SearchAdjustMajorListAdapter adapter = this.adapter;
        String loadRefreshResultState = null;
        LiveData<BaseViewModel.LoadRefreshResult<List<SearchAdjustMajorBean>>> result = null;
        List<SearchAdjustMajorBean> resultData = null;
        // 30 is 2|4|8|16, so the list is rebound when the LiveData value, view model, adapter or
        // full invalidation changed. Example: only setAdapter ran, so the flags are 8; 8 & 30 = 8
        // rebinds the list with the new adapter, while 8 & 22 = 0 leaves the refresh state alone.
        long l1 = dirtyFlags & 30L;
        //dataBinding数据获取
        if (l1 != 0L) {
            if (viewModel != null) {
                result = viewModel.getLoadRefreshUiState();
            }

            // Points local field 1 at the current LiveData, or clears it when that is null. A
            // later value change then arrives in onFieldChange with id 1 and sets bit 2.
            this.updateLiveDataRegistration(1, result);
            BaseViewModel.LoadRefreshResult<List<SearchAdjustMajorBean>> loadRefreshResult = null;
            if (result != null) {
                loadRefreshResult = result.getValue();
            }

            // With no view model or no value yet, the data and state stay null and are still
            // passed on to the adapters below.
            if (loadRefreshResult != null) {
                //recycleView绑定数据
                resultData = loadRefreshResult.getLoadRefreshResultData();
                loadRefreshResultState = loadRefreshResult.getLoadRefreshResultState();
            }
        }

        if (l1 != 0L) {
            BindingAdapters.setLoadRefreshData(this.recyclerView, adapter, resultData, loadRefreshResultState);
        }

        // 22 is 2|4|16, leaving out the adapter bit, since the refresh indicator depends only on
        // the result state.
        if ((dirtyFlags & 22L) != 0L) {
            //下拉刷新SmartRefreshLayout
            BindingAdapters.setRefreshState(this.refreshLayout, loadRefreshResultState);
        }
        //刷新includedBar里面的view数据
        executeBindingsOn(this.includedBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included bar counts as well, since executeBindings also drives it.
        return this.includedBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar gets the same owner so its LiveData observers follow the same
        // lifecycle.
        this.includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int viewId, @Nullable Object data) {
        // Routes variable id 75 to setViewModel and id 2 to setAdapter; any other id returns
        // false. A value of the wrong type fails the cast.
        boolean variableSet;
        //绑定数据
        if (75 == viewId) {
            this.setViewModel((CollegeMajorAdjustViewModel) data);
            variableSet = true;
        } else if (2 == viewId) {
            this.setAdapter((SearchAdjustMajorListAdapter) data);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CollegeMajorAdjustViewModel collegeMajorAdjustViewModel) {
        this.viewModel = collegeMajorAdjustViewModel;
        synchronized (this) {
            // Bit 4 falls in both masks, so the next pass reloads the LiveData and the refresh
            // state.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable SearchAdjustMajorListAdapter searchAdjustMajorListAdapter) {
        this.adapter = searchAdjustMajorListAdapter;
        synchronized (this) {
            // Bit 8 is only in mask 30, so a new adapter rebinds the list but not the refresh
            // layout.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    static {
        // Five slots: 0 root, 1 refresh layout, 2 recycler view, 3 the included bar from
        // view_search_bar_college_repos, and 4 the filter tab layout found by id. The
        // constructor's casts depend on this numbering.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"view_search_bar_college_repos"}, new int[]{3}, new int[]{R.layout.view_search_bar_college_repos});
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.filterTabLayout, 4);
    }
}
