/*
 * Data binding for the learn plan calendar screen, extending LearnPlanActivityBinding, which holds
 * the typed view fields. The static tables tell mapBindings where each view goes in a 19-slot
 * array: slot 0 the root, slot 1 an inner ConstraintLayout containing the included header at slot
 * 2, slots 3 to 18 the views with ids. The header is the only observed child; its changes set a
 * dirty bit, requestRebind schedules executeBindings, and that clears the bits and runs the
 * header's own bindings. Flag reads and writes sit inside synchronized(this) so change callbacks
 * and executeBindings see consistent flags.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public class PlanCalendarBinding extends LearnPlanActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 19 matches the slot count passed to mapBindings; the include entry says layout index 1 holds
    // header_learn_plan, stored in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(1, 
            new String[] {"header_learn_plan"},
            new int[] {2},
            new int[] {R.layout.header_learn_plan});
    // Maps each view id to its slot; R.id.ivBack goes to slot 4, which the constructor passes on
    // as an ImageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.ivBack, 4);
    sViewsWithIds.put(R.id.llMonth, 5);
    sViewsWithIds.put(R.id.tvMonth, 6);
    sViewsWithIds.put(R.id.tvToToday, 7);
    sViewsWithIds.put(R.id.weekBar, 8);
    sViewsWithIds.put(R.id.miui10Calendar, 9);
    sViewsWithIds.put(R.id.viCalendarBottomRound, 10);
    sViewsWithIds.put(R.id.recyler, 11);
    sViewsWithIds.put(R.id.ivCreatePlan, 12);
    sViewsWithIds.put(R.id.clCreatePlanBg, 13);
    sViewsWithIds.put(R.id.clCreatePlan, 14);
    sViewsWithIds.put(R.id.etCreatePlan, 15);
    sViewsWithIds.put(R.id.llPush, 16);
    sViewsWithIds.put(R.id.cb_push, 17);
    sViewsWithIds.put(R.id.ivPush, 18);
  }
  /**
   * Bit 0x1 means the header changed and bit 0x2 means everything was invalidated; starting at -1
   * marks all bits dirty until invalidateAll sets the flags.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootContainer;
  @NonNull
  private final ConstraintLayout rootContainerAlt;

  public PlanCalendarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private PlanCalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields, the header; each cast must match its slot
    // number in sViewsWithIds, or construction throws ClassCastException.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.EditText) bindings[15]
        , (com.zenlazo.yixiaoerguo.binding.HeaderLearnPlanBinding) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[16]
        , (com.necer.calendar.Miui10Calendar) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[10]
        , (com.necer.view.WeekBar) bindings[8]
        );
    // Registers the header so its change events reach onFieldChange as local field 0.
    setContainedBinding(this.header);
    this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.rootContainerAlt = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.rootContainerAlt.setTag(null);
    // Attaches this binding to the root so it can be looked up from the view later.
    setRootTag(root);
    // Marks everything dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating cascades to the header so both rebind together.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the header counts as pending here, even when this binding's own flags are
    // zero.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing; every call returns true whatever the id or value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the header observes with the same lifecycle as this binding.
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the header registered by setContainedBinding; any other id is ignored.
      case 0 :
        return onChangeHeader((com.zenlazo.yixiaoerguo.binding.HeaderLearnPlanBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(com.zenlazo.yixiaoerguo.binding.HeaderLearnPlanBinding Header, int fieldId) {
    // Only field id 0 marks this binding dirty; returning true asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the header runs, so a change raised during that run sets a fresh
      // bit and triggers another pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(header);
  }
}
