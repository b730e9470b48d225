/*
 * Binds item_shopping_car_bottom_preview to a single CourseDetailShoppingSelectDetailVo.
 * setSelectDetail stores the value, sets its dirty bit and schedules a rebind. executeBindings
 * later passes that value to four helper functions in CourseDetailBindingKt, which fill the
 * no-selection text, the selected count, the amount and the deduction views. The views behind the
 * last three helpers are kept in private fields, and the other id-bearing views go to the parent
 * constructor. mDirtyFlags is shared by the setter and the binding pass, and both guard it by
 * synchronizing on this.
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
import com.zenlazo.yixiaoerguo.binding.ItemShoppingCarBottomPreviewBinding;

/**
 * Data binding of item_shopping_car_bottom_preview: maps its views to the fields of ItemShoppingCarBottomPreviewBinding.
 */
public class ItemShoppingCarBottomPreviewBindingImpl extends ItemShoppingCarBottomPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Private handles for the views at slots 7 to 9. They are not passed to the parent and are
   * reached only by executeBindings.
   */
  @NonNull
  private final android.widget.TextView mboundView7;

  @NonNull
  private final android.widget.TextView mboundView8;

  @NonNull
  private final android.widget.TextView mboundView9;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers drive the constructor's casts. For example, layoutShoppingCart sits at 6
    // yet is the third view passed to the parent.
    sViewsWithIds.put(R.id.btnSettle, 1);
    sViewsWithIds.put(R.id.colGoodsContainer, 2);
    sViewsWithIds.put(R.id.serviceLayout, 3);
    sViewsWithIds.put(R.id.tvManJian, 4);
    sViewsWithIds.put(R.id.tvNoSelectGoods, 5);
    sViewsWithIds.put(R.id.layoutShoppingCart, 6);
    sViewsWithIds.put(R.id.tvSelectGoodsNum, 7);
    sViewsWithIds.put(R.id.tvSelectGoodsMoney, 8);
    sViewsWithIds.put(R.id.tvDeduction, 9);
  }

  public ItemShoppingCarBottomPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root at 0 plus the nine ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemShoppingCarBottomPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order differs from slot order (slot 6 comes before slot 3), so the casts must
    // be kept in step with the parent's parameter list whenever the layout changes.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView9 = (android.widget.TextView) bindings[9];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit. Together with the variable bit 0x1 it forms the mask 0x3 that
      // executeBindings tests.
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
    // Returns false for every id, so the variable can be set only through setSelectDetail.
    return false;
  }

  @Override
  public void setSelectDetail(@Nullable com.zenlazo.yixiaoerguo.new_ui.shopping.data.CourseDetailShoppingSelectDetailVo selectDetail) {
    this.mSelectDetail = selectDetail;
    synchronized (this) {
      // Bit 0x1 marks the variable as changed. Unlike setters that also call
      // notifyPropertyChanged, this one sends no property notice.
      mDirtyFlags |= 0x1L;
    }
    // requestRebind schedules a pass instead of running one, so several set calls in a row lead to
    // a single binding pass.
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
    // Read once into a local so that all four helpers see the same value.
    com.zenlazo.yixiaoerguo.new_ui.shopping.data.CourseDetailShoppingSelectDetailVo selectDetail = mSelectDetail;
    // Runs when bit 0x1 or 0x2 is set. After invalidateAll the flags are 0x2, and 0x2 & 0x3 is
    // nonzero, so the views are filled even before any setter call. A null selectDetail is passed
    // to each helper as is.
    if ((dirtyFlags & 0x3L) != 0) {
      com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.CourseDetailBindingKt.bindNoSelectGoods(this.tvNoSelectGoods, selectDetail);
      com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.CourseDetailBindingKt.bindSelectGoodsNum(this.mboundView7, selectDetail);
      com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.CourseDetailBindingKt.bindSelectGoodsMoney(this.mboundView8, selectDetail);
      com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.CourseDetailBindingKt.bindDeduction(this.mboundView9, selectDetail);
    }
  }

  // One bit for each variable in declaration order, and 0x2 for a full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;
}
