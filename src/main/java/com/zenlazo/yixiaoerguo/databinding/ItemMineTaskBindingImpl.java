/*
 * Binds item_mine_task. The parent class gets a ConstraintLayout, a CircularProgressView and the
 * taskName TextView, and the only data shown is the name of the HighEndChildTask given through
 * setTask. setTask stores the task, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings clears both, and when either was set it writes the task name into taskName. The
 * progress view is not driven by this binding.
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
import com.zenlazo.yixiaoerguo.binding.ItemMineTaskBinding;

/**
 * Data binding of item_mine_task: maps its views to the fields of ItemMineTaskBinding.
 */
public class ItemMineTaskBindingImpl extends ItemMineTaskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root, 1);
    sViewsWithIds.put(R.id.progressView, 2);
    sViewsWithIds.put(R.id.taskName, 3);
  }

  public ItemMineTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the layout root plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemMineTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast for slot 2 must match the layout's view class,
    // com.zenlazo.yixiaoerguo.widget.CircularProgressView, or construction throws.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.zenlazo.yixiaoerguo.widget.CircularProgressView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the bit just above setTask's 0x1 and marks a full rebind.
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
    // Returns false for every id, so the task reaches this binding only through setTask.
    return false;
  }

  @Override
  public void setTask(@Nullable com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndChildTask Task) {
    this.mTask = Task;
    synchronized (this) {
      // OR keeps a pending full-rebind bit if one is already set.
      mDirtyFlags |= 0x1L;
    }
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
    // Any nonzero flag runs the body: with one variable and one bound view, 0x1 from setTask and
    // 0x2 from invalidateAll lead to the same update.
    if (dirtyFlags != 0) {
      // Copied to a local once, so the null check and getName act on the same object even if
      // setTask runs meanwhile.
      com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndChildTask task = this.mTask;
      // A null task passes null text, which TextView shows as empty.
      this.taskName.setText(task != null ? task.getName() : null);
    }
  }

  // One bit for each variable in declaration order, and 0x2 for a full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;
}
