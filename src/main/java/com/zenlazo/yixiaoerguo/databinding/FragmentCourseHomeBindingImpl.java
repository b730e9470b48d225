/*
 * Binds the course home fragment layout. At construction, mapBindings walks the inflated view tree
 * once and fills a nine-slot array. Six of those slots are cast into the base class fields: three
 * included-layout bindings and three image views. The binding is the parent of the three includes,
 * so invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass on to
 * them. It accepts no variable and reacts to no field change, so mDirtyFlags is its only own
 * state.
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
import com.zenlazo.yixiaoerguo.binding.CourseHomeFragmentBinding;

/**
 * Data binding of fragment_course_home: maps its views to the fields of CourseHomeFragmentBinding.
 */
public class FragmentCourseHomeBindingImpl extends CourseHomeFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The table is sized to the nine binding slots. Each setIncludes call gives a parent slot, the
    // include's layout name, the slot its binding goes to and its layout id. For example, the
    // preview include under slot 0 (the root) becomes bindings[3], and the top include under slot
    // 1 becomes bindings[2].
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0,
        new String[] {"item_shopping_car_bottom_preview"},
        new int[] {3},
        new int[] {R.layout.item_shopping_car_bottom_preview});
    sIncludes.setIncludes(1,
        new String[] {"layout_course_detail_top"},
        new int[] {2},
        new int[] {R.layout.layout_course_detail_top});
    sIncludes.setIncludes(4,
        new String[] {"view_pay_course_detail"},
        new int[] {5},
        new int[] {R.layout.view_pay_course_detail});
    // These views are found only by id: ivCustomerService goes to slot 6, ivJoint to 7 and
    // ivShoppingFreeListener to 8, matching the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivCustomerService, 6);
    sViewsWithIds.put(R.id.ivJoint, 7);
    sViewsWithIds.put(R.id.ivShoppingFreeListener, 8);
  }

  public FragmentCourseHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentCourseHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order must match the base class constructor. A slot number that disagrees with
    // sIncludes or sViewsWithIds gives a ClassCastException or a null field.
    super(bindingComponent, root, 4
        , (com.zenlazo.yixiaoerguo.binding.LayoutCourseDetailTopBinding) bindings[2]
        , (com.zenlazo.yixiaoerguo.binding.ViewPayCourseDetailBinding) bindings[5]
        , (com.zenlazo.yixiaoerguo.binding.ItemShoppingCarBottomPreviewBinding) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]);
    // Makes each include send its rebind requests through this binding, so their pending work runs
    // inside this binding's executeBindings.
    setContainedBinding(this.courseTopView);
    setContainedBinding(this.icBtnPay);
    setContainedBinding(this.itemShoppingCarBottomPreview);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[4]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Marks the includes dirty as well, so a full rebind of this layout also rebinds every
    // included layout.
    courseTopView.invalidateAll();
    icBtnPay.invalidateAll();
    itemShoppingCarBottomPreview.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (courseTopView.hasPendingBindings()) {
      return true;
    }
    if (icBtnPay.hasPendingBindings()) {
      return true;
    }
    if (itemShoppingCarBottomPreview.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    courseTopView.setLifecycleOwner(lifecycleOwner);
    icBtnPay.setLifecycleOwner(lifecycleOwner);
    itemShoppingCarBottomPreview.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(courseTopView);
    executeBindingsOn(icBtnPay);
    executeBindingsOn(itemShoppingCarBottomPreview);
  }

  // One bit for each variable in declaration order, and 0x1 for a full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;
}
