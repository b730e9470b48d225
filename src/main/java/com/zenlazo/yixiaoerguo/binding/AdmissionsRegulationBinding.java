/*
 * Keeps a recycler view and a refresh layout in step with a paged-list view model's load/refresh
 * state. Setting the view model or the adapter, or a new value from the observed LiveData, ORs a
 * bit into dirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under
 * the lock, reads the current LoadRefreshResult and pushes its data and state through
 * BindingAdapters. The bits are 1 for a LiveData value, 2 for the view model, 4 for the adapter
 * and 8 for full invalidation.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.core.list.BaseViewModel;
import com.zenlazo.yixiaoerguo.core.list.PagedListViewModel;
import com.zenlazo.yixiaoerguo.di.binding.adapter.BindingAdapters;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsRegulation;
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.adapter.AdmissionsRegulationAdapter;
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.AdmissionsRegulationViewModel;

import java.util.List;

public class AdmissionsRegulationBinding extends AdmissionsRegulationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 8, so the
     * first executeBindings still redraws everything.
     */
    private long dirtyFlags = -1L;

    public AdmissionsRegulationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three views (root, refresh layout and recycler view) into the
        // array that the private constructor reads by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private boolean onLiveDataChanged(LiveData<BaseViewModel.LoadRefreshResult<List<AdmissionsRegulation>>> liveData, int fieldId) {
        // Only fieldId 0 marks bit 1. Any other id is ignored and reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed together under the lock. A setter that runs during
            // this pass either lands in this snapshot or sets a fresh bit that triggers the next
            // pass, so its change is not dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PagedListViewModel viewModel = this.viewModel;
        AdmissionsRegulationAdapter adapter = this.adapter;
        String loadRefreshResultState = null;
        List loadRefreshResultData = null;
        // Mask 15 covers all four bits, so any change re-reads the LiveData and rebinds the list.
        long dirtyFlagsAndInvs = dirtyFlags & 15L;
        if (dirtyFlagsAndInvs != 0L) {
            LiveData viewModelLoadRefreshUiState = viewModel != null ? viewModel.getLoadRefreshUiState() : null;
            // Re-points local slot 0 at the view model's current LiveData, or at null when there
            // is no view model. Later values then come back through onFieldChange and set bit 1.
            this.updateLiveDataRegistration(0, viewModelLoadRefreshUiState);
            BaseViewModel.LoadRefreshResult viewModelLoadRefreshUiStateGetValue = viewModelLoadRefreshUiState != null ? (BaseViewModel.LoadRefreshResult) viewModelLoadRefreshUiState.getValue() : null;
            // With no view model or no emitted value, data and state stay null and are still
            // passed on below.
            if (viewModelLoadRefreshUiStateGetValue != null) {
                loadRefreshResultData = (List) viewModelLoadRefreshUiStateGetValue.getLoadRefreshResultData();
                loadRefreshResultState = viewModelLoadRefreshUiStateGetValue.getLoadRefreshResultState();
            }
        }

        if (dirtyFlagsAndInvs != 0L) {
            BindingAdapters.setLoadRefreshData(this.recyclerView, adapter, loadRefreshResultData, loadRefreshResultState);
        }

        // Mask 11 is bits 1, 2 and 8, which leaves out the adapter. For example, setAdapter alone
        // gives 4, and 4 & 11 is 0, so only the list is rebound and the refresh layout is left
        // untouched.
        if ((dirtyFlags & 11L) != 0L) {
            BindingAdapters.setRefreshState(this.refreshLayout, loadRefreshResultState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void setAdapter(@Nullable AdmissionsRegulationAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 4L;
        }

        // 52 is the same variable id that setVariable routes to this setter.
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 8 alone already falls inside both masks that
            // executeBindings tests.
            dirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AdmissionsRegulationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 75:
                setViewModel((AdmissionsRegulationViewModel) variable);
                break;
            case 52:
                setAdapter((AdmissionsRegulationAdapter) variable);
                break;
            default:
                return false;
        }

        return true;
    }

    private AdmissionsRegulationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single LiveData slot used by
        // updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[2],
                (SmartRefreshLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The views are now held in fields, so the tags that mapBindings used to find them are
        // cleared.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        viewsWithIds = null;
    }
}
