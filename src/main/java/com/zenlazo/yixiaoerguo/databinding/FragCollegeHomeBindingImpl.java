/*
 * Binds frag_college_home, which has one layout variable, a shared view model, and four views
 * found by ID: an app bar, two included layouts wrapped in their own bindings, and a ViewPager2.
 * The variable arrives through setSharedViewModel or through setVariable with BR.viewModel. Either
 * way it is stored, bit 0x1 is set, observers are told of BR.viewModel and a rebind is requested.
 * executeBindings only takes and clears the flags, so no view is updated from the view model here.
 */
package com.zenlazo.yixiaoerguo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenlazo.yixiaoerguo.BR;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.binding.FragCollegeHomeBinding;

/**
 * Data binding of frag_college_home: maps its views to the fields of FragCollegeHomeBinding.
 */
public class FragCollegeHomeBindingImpl extends FragCollegeHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot order is 1 app bar, 2 searchBar, 3 contentInclude and 4 ViewPager2, and the private
    // constructor reads the slots in that order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.searchBar, 2);
    sViewsWithIds.put(R.id.contentInclude, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
  }

  public FragCollegeHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragCollegeHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Included roots are wrapped with AppBarHeaderBinding and TitleBarBinding; a view missing from
    // the tree gives a null field rather than an exception.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , bindings[2] != null ? com.zenlazo.yixiaoerguo.binding.AppBarHeaderBinding.bind((android.view.View) bindings[2]) : null
        , bindings[3] != null ? com.zenlazo.yixiaoerguo.binding.TitleBarBinding.bind((android.view.View) bindings[3]) : null
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit, one above the single variable bit 0x1.
      mDirtyFlags = 0x2L;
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
    // The layout variable is called viewModel while the setter is setSharedViewModel, so callers
    // of setVariable must pass BR.viewModel; any other ID returns false.
    if (BR.viewModel == variableId) {
      setSharedViewModel((com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.CollegeHomeSharedViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setSharedViewModel(@Nullable com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.CollegeHomeSharedViewModel sharedViewModel) {
    this.sharedViewModel = sharedViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers are notified under the layout variable's ID, BR.viewModel.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // The flags are taken and cleared under the lock, so hasPendingBindings is false once a pass
      // has run.
      mDirtyFlags = 0;
    }
  }

  // One bit for each variable in declaration order, and 0x2 for a full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;
}
