/*
 * Binds the fragment_bar_task_report layout. Its five views with ids go to
 * BarTaskReportFragmentBinding as typed fields, and a chart title and subtitle string can be set.
 * Each setter stores its value, sets its own dirty bit and requests a rebind, while invalidateAll
 * raises a separate full-rebind bit. executeBindings takes a snapshot of the bits and clears them
 * under the object's lock.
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
import com.zenlazo.yixiaoerguo.binding.BarTaskReportFragmentBinding;

/**
 * Data binding of fragment_bar_task_report: maps its views to the fields of BarTaskReportFragmentBinding.
 */
public class FragmentBarTaskReportBindingImpl extends BarTaskReportFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emptyText, 1);
    sViewsWithIds.put(R.id.mainContainer, 2);
    sViewsWithIds.put(R.id.overallChart, 3);
    sViewsWithIds.put(R.id.overallRateText, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }

  public FragmentBarTaskReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 and the five views at 1 through 5 as listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentBarTaskReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.view.BarChartView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the bit past the two variable bits, so a full rebind is marked apart from the title
      // (0x1) and the subtitle (0x2).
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
    // No variable id is accepted, so the title and subtitle can only be set through their setters.
    return false;
  }

  @Override
  public void setChartTitle(@Nullable String chartTitle) {
    this.mChartTitle = chartTitle;
    synchronized (this) {
      // OR keeps earlier bits. Calling setChartTitle and then setChartSubtitle before a rebind
      // leaves 0x1 | 0x2 = 0x3, and both bits are cleared together in the next executeBindings.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setChartSubtitle(@Nullable String chartSubtitle) {
    this.mChartSubtitle = chartSubtitle;
    synchronized (this) {
      // The subtitle owns bit 0x2, so it never overwrites the title's bit.
      mDirtyFlags |= 0x2L;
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
  }

  // One bit for each variable in declaration order, and 0x4 for a full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;
}
