/*
 * Connects a follow list screen's views to an adapter and a view model. Setting either variable,
 * or a change in the view model's observed load result, sets a bit in a dirty mask and requests a
 * rebind. The rebind pass reads the view model's LiveData, registers an observer on it and unpacks
 * its data list and state. It then hands them to static binding adapters for the RecyclerView and
 * the SmartRefreshLayout. Apart from its starting value, the mask is read and changed only inside
 * synchronized blocks, where the setters and executeBindings share it.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

/**
 * Its superclass holds the public view fields and the mAdapter and viewModel fields that the
 * setters below write.
 */
public class CollegeMajorFollowBinding extends FragFollowCollegeMajorsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps two view ids to slots 3 and 4 of the bindings array, matching the casts of
        // bindings[3] and bindings[4] in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clCompare, 3);
        sViewsWithIds.put(R.id.tvCompare, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1L;

    public CollegeMajorFollowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root at 0 and four child views. Slots 1 and 2 are not in the id map,
        // so mapBindings finds them through view tags, and the private constructor then clears
        // those tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CollegeMajorFollowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the count of observed local fields. Only the view model's LiveData is watched,
        // under local id 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.rvFollowCollege.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds the views even when no variable has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: bit 0x8 alone already passes both the 0xf and the 0xd
                // test in executeBindings.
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
        // Ids 26 and 75 route to the typed setters, and a value of the wrong type throws
        // ClassCastException. Any other id returns false, so the caller knows nothing was set.
        if (26 == variableId) {
            setAdapter((com.zenlazo.yixiaoerguo.new_ui.college.follow.FollowCollegeMajorsAdapter) variable);
        }
        else if (75 == variableId) {
            setViewModel((com.zenlazo.yixiaoerguo.new_ui.college.follow.viewmodel.FollowCollegeMajorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings. No other local
                // field exists, so every other id returns false.
                return onLoadResultChanged((androidx.lifecycle.LiveData<com.zenlazo.yixiaoerguo.core.list.BaseViewModel.LoadRefreshResult<java.util.List<com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeMajorFollow>>>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadResultChanged(androidx.lifecycle.LiveData<com.zenlazo.yixiaoerguo.core.list.BaseViewModel.LoadRefreshResult<java.util.List<com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeMajorFollow>>> LoadResult, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1 and asks for a rebind. A change reported
        // under any other field id is ignored.
        if (fieldId == com.zenlazo.yixiaoerguo.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable com.zenlazo.yixiaoerguo.new_ui.college.follow.FollowCollegeMajorsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 26 before scheduling the rebind. The new adapter reaches
        // the RecyclerView only in the next executeBindings pass.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenlazo.yixiaoerguo.new_ui.college.follow.viewmodel.FollowCollegeMajorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a setter called while views are being
        // bound sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoadRefreshUiStateLoadRefreshResultState = null;
        java.util.List<com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeMajorFollow> viewModelLoadRefreshUiStateLoadRefreshResultData = null;
        com.zenlazo.yixiaoerguo.new_ui.college.follow.FollowCollegeMajorsAdapter Adapter = this.mAdapter;
        com.zenlazo.yixiaoerguo.core.list.PagedListViewModel viewModel = this.viewModel;
        com.zenlazo.yixiaoerguo.core.list.BaseViewModel.LoadRefreshResult<java.util.List<com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeMajorFollow>> contentLoadRefreshValue = null;
        androidx.lifecycle.LiveData<com.zenlazo.yixiaoerguo.core.list.BaseViewModel.LoadRefreshResult<java.util.List<com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeMajorFollow>>> viewModelLoadRefreshUiState = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadRefreshUiState
                    viewModelLoadRefreshUiState = viewModel.getLoadRefreshUiState();
                }
                // Points the observer for local field 0 at the current LiveData. When the view
                // model or its LiveData is null, null is passed, and the data and state stay null
                // for the adapters below.
                updateLiveDataRegistration(0, viewModelLoadRefreshUiState);


                if (viewModelLoadRefreshUiState != null) {
                    // read viewModel.loadRefreshUiState.getValue()
                    contentLoadRefreshValue = viewModelLoadRefreshUiState.getValue();
                }


                if (contentLoadRefreshValue != null) {
                    // read viewModel.loadRefreshUiState.getValue().loadRefreshResultData
                    viewModelLoadRefreshUiStateLoadRefreshResultData = contentLoadRefreshValue.getLoadRefreshResultData();
                    // read viewModel.loadRefreshUiState.getValue().loadRefreshResultState
                    viewModelLoadRefreshUiStateLoadRefreshResultState = contentLoadRefreshValue.getLoadRefreshResultState();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            com.zenlazo.yixiaoerguo.di.binding.adapter.BindingAdapters.setLoadRefreshData(this.rvFollowCollege, Adapter, viewModelLoadRefreshUiStateLoadRefreshResultData, viewModelLoadRefreshUiStateLoadRefreshResultState);
        }
        // 0xd leaves out bit 0x2. After setAdapter alone the mask is 0x2: 0x2 & 0xf is 2, so the
        // list is rebound, but 0x2 & 0xd is 0, so the refresh layout is left unchanged.
        if ((dirtyFlags & 0xdL) != 0) {

            com.zenlazo.yixiaoerguo.di.binding.adapter.BindingAdapters.setRefreshState(this.refreshLayout, viewModelLoadRefreshUiStateLoadRefreshResultState);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loadRefreshUiState
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
