/*
 * Concrete data binding for a report header that resolves its layout's views, holds a report info
 * variable and pushes it into three text views through static binding adapters. Setting the
 * variable or invalidating marks bits in dirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits under the object lock and calls the adapters if any bit was set.
 * No observable fields are tracked, so only the variable setter and invalidation trigger updates.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndReportInfo;

public class HighEndReportBinding extends HeaderReportBinding {
  /**
   * null, so no included layouts are handed to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps four view ids to slots 4 to 7 of the array mapBindings fills. Slots 0 to 3, which hold
   * the root and the three text views, are not listed here.
   */
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.high_end_table_task_icon, 4);
    viewIdMap.put(R.id.task_table_all, 5);
    viewIdMap.put(R.id.task_table_undone, 6);
    viewIdMap.put(R.id.task_table_comp, 7);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // bit 0x1: reportInfo changed, bit 0x2: full rebind requested
  private long dirtyFlags = -1L;

  /**
   * 8 is the array size, one slot for each index from 0 to 7.
   */
  public HighEndReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
  }

  private HighEndReportBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: slot 4, the task icon, comes first, and slots 1, 3
    // and 2 fill the text view parameters. Changing an index in viewIdMap means changing the
    // matching cast here.
    super(bindingComponent, root, 0, (ImageView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[1], (LinearLayout) bindings[7], (TextView) bindings[3], (LinearLayout) bindings[6], (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    // Stores this binding on the root view so the library can find it from the view later.
    setRootTag(root);
    // Replaces the initial all-ones dirtyFlags with 0x2. This makes the first executeBindings run
    // the adapters even if no report info is ever set, in which case they receive null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped. The adapters still run, because
        // 0x2 alone passes the 0x3 test.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from any setReportInfo or invalidateAll until the next executeBindings clears the
        // flags.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 53 is accepted; any other id returns false and leaves the state unchanged.
    if (53 == variableId) {
      setReportInfo((HighEndReportInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReportInfo(@Nullable HighEndReportInfo ReportInfo) {
    // The field is written before the lock and the flag bit is set inside it. executeBindings
    // reads the field only after it has taken and cleared the flags.
    this.mReportInfo = ReportInfo;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Uses the same id that setVariable accepts.
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so every change notification returns false.
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock. A setter that runs while binding is in progress
    // then sets a fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    HighEndReportInfo reportInfo = this.mReportInfo;

    // Either bit triggers the adapters: flags 0x1 gives 0x1 & 0x3 = 1, and flags 0x2 gives 2.
    // reportInfo may be null here, as after invalidateAll with nothing set.
    if ((dirtyFlags & 0x3L) != 0) {

      com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter.HighEndReportBindingAdapters.bindFirstText(this.firstText, reportInfo);
      com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter.HighEndReportBindingAdapters.bindSecondText(this.secondText, reportInfo);
      com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter.HighEndReportBindingAdapters.bindThirdText(this.thirdText, reportInfo);
    }
  }
}
