/*
 * Concrete binding for an order screen whose root holds a LinearLayout containing six included
 * layouts, plus a toolbar, a pay bar, a list and an image. mapBindings fills a twelve-slot array:
 * slot 0 is the root, slot 1 the container, slots 4 to 9 the included bindings, and the other four
 * slots come from view ids. The six included bindings are observed as local fields 0 to 5, and
 * each one's change sets its own bit in mDirtyFlags. The invalidate, pending-check, lifecycle and
 * execute calls are all passed on to the same six children, so the children refresh whenever this
 * binding does.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public class NewOrderBinding3 extends NewOrderBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  static {
    // Room for twelve slots. The includes are placed inside the view at slot 1, and the six layout
    // names, their slot indices and their layout ids are matched by position in the three arrays.
    includedLayouts = new ViewDataBinding.IncludedLayouts(12);
    includedLayouts.setIncludes(1, 
        new String[] {"view_order_address", "view_order_course", "view_order_price", "view_order_logistics", "view_order_expand_price", "view_order_expand_rule"},
        new int[] {4, 5, 6, 7, 8, 9},
        new int[] {R.layout.view_order_address, R.layout.view_order_course, R.layout.view_order_price, R.layout.view_order_logistics, R.layout.view_order_expand_price, R.layout.view_order_expand_rule});
  }
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    // These views are located by id rather than by tag; slots 2, 3, 10 and 11 fill the gaps left
    // by the root, the container and the includes.
    viewIdMap.put(R.id.newOrderToolbar, 2);
    viewIdMap.put(R.id.ilPay, 3);
    viewIdMap.put(R.id.rvServicePacket, 10);
    viewIdMap.put(R.id.ivExtra, 11);
  }
  /**
   * Starts with every bit set; invalidateAll in the constructor then resets it to the full-rebind
   * bit 0x40.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final android.widget.LinearLayout orderContainer;

  public NewOrderBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
  }
  private NewOrderBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the number of observed local fields, one per included binding. The toolbar and
    // pay-bar slots hold plain views, so they are wrapped with their own bind methods only when a
    // view was found, and otherwise passed as null.
    super(bindingComponent, root, 6
        , (com.zenlazo.yixiaoerguo.binding.OrderAddressBinding) bindings[4]
        , (com.zenlazo.yixiaoerguo.binding.AddressSectionBinding) bindings[8]
        , (com.zenlazo.yixiaoerguo.binding.OrderExpandRuleBinding) bindings[9]
        , (com.zenlazo.yixiaoerguo.binding.ViewOrderLogisticsBinding) bindings[7]
        , (com.zenlazo.yixiaoerguo.binding.ViewOrderPriceBinding) bindings[6]
        , (com.zenlazo.yixiaoerguo.binding.ViewOrderCourseBinding) bindings[5]
        , bindings[3] != null ? com.zenlazo.yixiaoerguo.binding.PayOthersBinding.bind((android.view.View) bindings[3]) : null
        , (android.widget.ImageView) bindings[11]
        , bindings[2] != null ? com.zenlazo.yixiaoerguo.binding.ToolbarLayoutBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        );
    // Registers each included binding as contained in this one, so that its rebinds run through
    // this parent's binding pass instead of separately.
    setContainedBinding(this.orderTabs);
    setContainedBinding(this.addressSection);
    setContainedBinding(this.productSection);
    setContainedBinding(this.priceSection);
    setContainedBinding(this.remarkSection);
    setContainedBinding(this.paymentSection);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that let mapBindings find the root; the same is done for the container below.
    this.rootLayout.setTag(null);
    this.orderContainer = (android.widget.LinearLayout) bindings[1];
    this.orderContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bits 0x1 to 0x20 belong to the six children, so 0x40 is the first bit above them and
        // marks a full rebind of this binding.
        mDirtyFlags = 0x40L;
    }
    // Each child is invalidated too, so that its views are refreshed in the same pass.
    orderTabs.invalidateAll();
    paymentSection.invalidateAll();
    remarkSection.invalidateAll();
    priceSection.invalidateAll();
    addressSection.invalidateAll();
    productSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks this binding's own bits first, then asks each child in turn and stops at the first
    // one with pending work; false is returned only when all seven are clean.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (orderTabs.hasPendingBindings()) {
      return true;
    }
    if (paymentSection.hasPendingBindings()) {
      return true;
    }
    if (remarkSection.hasPendingBindings()) {
      return true;
    }
    if (priceSection.hasPendingBindings()) {
      return true;
    }
    if (addressSection.hasPendingBindings()) {
      return true;
    }
    if (productSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The children get the same owner, so any LiveData they observe follows this screen's
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    orderTabs.setLifecycleOwner(lifecycleOwner);
    paymentSection.setLifecycleOwner(lifecycleOwner);
    remarkSection.setLifecycleOwner(lifecycleOwner);
    priceSection.setLifecycleOwner(lifecycleOwner);
    addressSection.setLifecycleOwner(lifecycleOwner);
    productSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot index 0 to 5. Each case casts the object to that slot's binding
    // type and hands it to a handler that sets one dirty bit. Any other id is ignored and returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeAddressSection((com.zenlazo.yixiaoerguo.binding.OrderAddressBinding) object, fieldId);
      case 1 :
        return onChangePriceSection((com.zenlazo.yixiaoerguo.binding.OrderExpandRuleBinding) object, fieldId);
      case 2 :
        return onChangeProductSection((com.zenlazo.yixiaoerguo.binding.ViewOrderLogisticsBinding) object, fieldId);
      case 3 :
        return onChangePaymentSection((com.zenlazo.yixiaoerguo.binding.ViewOrderPriceBinding) object, fieldId);
      case 4 :
        return onChangeRemarkSection((com.zenlazo.yixiaoerguo.binding.ViewOrderCourseBinding) object, fieldId);
      case 5 :
        return onChangeOrderTabs((com.zenlazo.yixiaoerguo.binding.AddressSectionBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAddressSection(com.zenlazo.yixiaoerguo.binding.OrderAddressBinding AddressSection, int fieldId) {
    // Only field id 0 marks the slot dirty. For example, a change with fieldId 0 on slot 0 ORs in
    // 0x1 and returns true so that a rebind is requested, while any other fieldId returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePriceSection(com.zenlazo.yixiaoerguo.binding.OrderExpandRuleBinding PriceSection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Slot 1 owns bit 0x2.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProductSection(com.zenlazo.yixiaoerguo.binding.ViewOrderLogisticsBinding ProductSection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Slot 2 owns bit 0x4.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePaymentSection(com.zenlazo.yixiaoerguo.binding.ViewOrderPriceBinding PaymentSection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Slot 3 owns bit 0x8.
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRemarkSection(com.zenlazo.yixiaoerguo.binding.ViewOrderCourseBinding RemarkSection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Slot 4 owns bit 0x10.
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOrderTabs(com.zenlazo.yixiaoerguo.binding.AddressSectionBinding OrderTabs, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Slot 5 owns bit 0x20; together the six slot bits fill 0x3F.
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared under the lock before the children run, so a change that arrives
      // during this pass sets a fresh bit and is not lost.
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs each child's pending bindings as part of this pass.
    executeBindingsOn(orderTabs);
    executeBindingsOn(paymentSection);
    executeBindingsOn(remarkSection);
    executeBindingsOn(priceSection);
    executeBindingsOn(addressSection);
    executeBindingsOn(productSection);
  }
}
