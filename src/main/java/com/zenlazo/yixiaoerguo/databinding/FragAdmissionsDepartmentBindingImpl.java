/*
 * Binds frag_admissions_department, whose layout has two variables, an adapter and a view model,
 * and feeds the adapter into the RecyclerView. Setting either variable, directly or through
 * setVariable, stores it, sets its dirty bit, notifies observers and asks for a rebind.
 * executeBindings then takes the bits and calls setAdapter only when the adapter bit or the
 * full-rebind bit is present. The setters, invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the instance lock.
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
import com.zenlazo.yixiaoerguo.binding.FragAdmissionsDepartmentBinding;

/**
 * Data binding of frag_admissions_department: maps its views to the fields of FragAdmissionsDepartmentBinding.
 */
public class FragAdmissionsDepartmentBindingImpl extends FragAdmissionsDepartmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 holds the RecyclerView and slot 2 the SmartRefreshLayout, matching the casts in the
    // private constructor.
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
  }

  public FragAdmissionsDepartmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragAdmissionsDepartmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so any pending variable bits are dropped; 0x4 alone already makes
      // executeBindings apply the adapter again.
      mDirtyFlags = 0x4L;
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
    // Compares the ID with the BR constants. A wrong object type makes the cast throw
    // ClassCastException, and an unknown ID returns false with nothing changed.
    if (BR.adapter == variableId) {
      setAdapter((com.zenlazo.yixiaoerguo.new_ui.college.college_home.adapter.AdmissionsDepartmentAdapter) variable);
      return true;
    } else if (BR.viewModel == variableId) {
      setViewModel((com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.AdmissionsDepartmentViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setAdapter(@Nullable com.zenlazo.yixiaoerguo.new_ui.college.college_home.adapter.AdmissionsDepartmentAdapter adapter) {
    // The field is stored before the bit is set, so the pass that follows reads the new adapter.
    this.adapter = adapter;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding learn that the adapter changed, and requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.AdmissionsDepartmentViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Sets the view model bit, but executeBindings only tests 0x5, so a new view model alone
      // changes no view.
      mDirtyFlags |= 0x2L;
    }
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
      mDirtyFlags = 0;
    }
    // 0x5 is the adapter bit 0x1 plus the full-rebind bit 0x4. After only setViewModel the flags
    // are 0x2, and 0x2 & 0x5 is 0, so the RecyclerView keeps its adapter. After invalidateAll they
    // are 0x4, and 0x4 & 0x5 is 4, so the adapter is set again, even when it is null.
    if ((dirtyFlags & 0x5L) != 0) {
      this.recyclerView.setAdapter(adapter);
    }
  }

  // One bit for each variable in declaration order, and 0x4 for a full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;
}
