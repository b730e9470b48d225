/*
 * Binds a header layout whose only mapped child is one text view. It has no variables and no
 * observed fields, so it keeps just a pending flag that executeBindings clears.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public class SignUpNumberBinding extends HeaderNewAdmissionsNumberBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Places tvSignUpNumber at slot 1 of the bindings array, which the constructor casts to
    // TextView.
    sViewsWithIds.put(R.id.tvSignUpNumber, 1);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1;

  public SignUpNumberBinding(@Nullable DataBindingComponent component, @NonNull View view) {
    // Two slots hold the root LinearLayout at 0 and the text view at 1.
    this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
  }

  private SignUpNumberBinding(DataBindingComponent component, View view, Object[] bindings) {
    // Zero observed local fields; the text view found at slot 1 is passed up to the superclass.
    super(component, view, 0
        , (TextView) bindings[1]
        );
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1;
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
  public boolean setVariable(int viewId, @Nullable Object data) {
    // Accepts any id and ignores the value; nothing is stored and no rebind is scheduled.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Applies nothing to the views; it only clears the mask so no pass stays pending.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
