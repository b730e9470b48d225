/*
 * Concrete binding for a layout whose root is a ConstraintLayout holding a toolbar, a notification
 * tip, a refresh layout and a list. The constructor has mapBindings scan the view tree into a
 * five-slot array and passes the slots up to MessageClassfiesBinding. The binding observes no
 * fields and holds no variables, so a rebind only clears its single dirty bit.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public class MessageClassifiesBinding extends MessageClassfiesBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Each id is sent to a fixed slot of the bindings array; slot 0 is kept for the root layout.
    viewIdMap.put(R.id.messageClassifiesToolbar, 1);
    viewIdMap.put(R.id.openNotificationTip, 2);
    viewIdMap.put(R.id.messageClassifiesSrl, 3);
    viewIdMap.put(R.id.messageClassifiesRv, 4);
  }
  /**
   * Starts with all bits set; the constructor's call to invalidateAll then replaces this with the
   * single full-rebind bit.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public MessageClassifiesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }
  private MessageClassifiesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed. The toolbar and tip slots are wrapped
    // with their own bind methods only when a view was found for them, and are otherwise passed as
    // null.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        , bindings[1] != null ? com.zenlazo.yixiaoerguo.binding.ToolbarLayoutBinding.bind((android.view.View) bindings[1]) : null
        , bindings[2] != null ? com.zenlazo.yixiaoerguo.binding.EmptyStateBinding.bind((android.view.View) bindings[2]) : null
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that was left on the root view for mapBindings to find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables, one bit is enough to mean everything must be rebound.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is cleared, because there are no expressions to apply to the views.
      mDirtyFlags = 0;
    }
  }
}
