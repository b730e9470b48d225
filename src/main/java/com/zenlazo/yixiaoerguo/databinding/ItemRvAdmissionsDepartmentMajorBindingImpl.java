/*
 * Shows an AdmissionsMajors name in the tvMajorName TextView of
 * item_rv_admissions_department_major. A caller sets the value with setMajors, either directly or
 * through setVariable with BR.majors. setMajors stores the value, sets dirty bit 0x1, notifies
 * property observers and requests a rebind. executeBindings then reads and clears the flags under
 * the lock and writes the name into the view, or null when no value is set.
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
import com.zenlazo.yixiaoerguo.binding.ItemRvAdmissionsDepartmentMajorBinding;

/**
 * Data binding of item_rv_admissions_department_major: maps its views to the fields of ItemRvAdmissionsDepartmentMajorBinding.
 */
public class ItemRvAdmissionsDepartmentMajorBindingImpl extends ItemRvAdmissionsDepartmentMajorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvMajorName, 1);
  }

  public ItemRvAdmissionsDepartmentMajorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are needed: the root at 0 and tvMajorName at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemRvAdmissionsDepartmentMajorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the full-rebind bit here because bit 0x1 belongs to majors.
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
    if (BR.majors == variableId) {
      // A value of another type fails this cast with ClassCastException. A null value passes and
      // clears the text on the next pass.
      setMajors((com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsMajors) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setMajors(@Nullable com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsMajors majors) {
    this.mMajors = majors;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.majors);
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
    // Any set bit rewrites the text. For example, after construction the flags are 0x2, and
    // setMajors raises them to 0x3. This pass then reads 0x3, clears the flags to 0 and calls
    // setText once.
    if (dirtyFlags != 0) {
      this.tvMajorName.setText(this.mMajors != null ? this.mMajors.getName() : null);
    }
  }

  // One bit for each variable in declaration order, and 0x2 for a full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;
}
