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
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"layout_course_detail_top", "layout_course_detail_top", "view_pay_course_detail", "item_shopping_car_bottom_preview"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.layout_course_detail_top, R.layout.layout_course_detail_top, R.layout.view_pay_course_detail, R.layout.item_shopping_car_bottom_preview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivCustomerService, 5);
    sViewsWithIds.put(R.id.ivJoint, 6);
    sViewsWithIds.put(R.id.ivShoppingFreeListener, 7);
  }

  public FragmentCourseHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentCourseHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
        , (com.zenlazo.yixiaoerguo.binding.LayoutCourseDetailTopBinding) bindings[1]
        , (com.zenlazo.yixiaoerguo.binding.LayoutCourseDetailTopBinding) bindings[2]
        , (com.zenlazo.yixiaoerguo.binding.ViewPayCourseDetailBinding) bindings[3]
        , (com.zenlazo.yixiaoerguo.binding.ItemShoppingCarBottomPreviewBinding) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]);
    setContainedBinding(this.courseTopView);
    setContainedBinding(this.header);
    setContainedBinding(this.icBtnPay);
    setContainedBinding(this.itemShoppingCarBottomPreview);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    courseTopView.invalidateAll();
    header.invalidateAll();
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
    if (header.hasPendingBindings()) {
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
    header.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(header);
    executeBindingsOn(icBtnPay);
    executeBindingsOn(itemShoppingCarBottomPreview);
  }

  // One bit for each variable in declaration order, and 0x1 for a full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;
}
