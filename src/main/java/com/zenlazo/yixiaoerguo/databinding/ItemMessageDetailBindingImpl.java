/*
 * Binds item_message_detail and pushes seven values into its four TextViews. Each typed setter
 * stores its value, sets its own dirty bit under the lock and requests a rebind. executeBindings
 * later takes and clears all the bits at once, and updates only the views whose own bit or the
 * full-rebind bit 0x80 is set. Visibility, tag color and tag size are applied only when they are
 * non-null, so a null leaves that property as it was; text values are set even when null.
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
import com.zenlazo.yixiaoerguo.binding.ItemMessageDetailBinding;

/**
 * Data binding of item_message_detail: maps its views to the fields of ItemMessageDetailBinding.
 */
public class ItemMessageDetailBindingImpl extends ItemMessageDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 hold the create-time, description, tag and title TextViews, in the order the
    // constructor passes them to the parent.
    sViewsWithIds.put(R.id.messageDetailCreateTime, 1);
    sViewsWithIds.put(R.id.messageDetailDes, 2);
    sViewsWithIds.put(R.id.messageDetailTag, 3);
    sViewsWithIds.put(R.id.messageDetailTitle, 4);
  }

  public ItemMessageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the root plus four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x80 is the bit above the seven setter bits 0x1 to 0x40, so every branch in
      // executeBindings runs on the next pass.
      mDirtyFlags = 0x80L;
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
    // Returns false for every id, so these values can only be set through the typed setters below.
    return false;
  }

  @Override
  public void setCreateTime(@Nullable String createTime) {
    this.mCreateTime = createTime;
    synchronized (this) {
      // OR-ing keeps bits from earlier setters; several setters called before a pass are all
      // applied in that one pass.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setDescribe(@Nullable String describe) {
    this.mDescribe = describe;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setDescribeVisibility(@Nullable Integer describeVisibility) {
    // The Integer is unboxed by setVisibility, so it should be View.VISIBLE, INVISIBLE or GONE.
    this.mDescribeVisibility = describeVisibility;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setTagColor(@Nullable String tagColor) {
    this.mTagColor = tagColor;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void setTagTextSize(@Nullable Float tagTextSize) {
    // TextView.setTextSize(float) reads this value in sp.
    this.mTagTextSize = tagTextSize;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Override
  public void setTagVisibility(@Nullable Integer tagVisibility) {
    this.mTagVisibility = tagVisibility;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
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
    // True after invalidateAll (0x80) or setCreateTime (0x1). On the first pass only 0x80 is set,
    // so every view is filled.
    if ((dirtyFlags & 0x80L) != 0 || (dirtyFlags & 0x1L) != 0) {
      this.messageDetailCreateTime.setText(this.mCreateTime);
    }
    // 0x82 joins describe's 0x2 with 0x80. After setDescribe alone the flags are 0x2, and 0x2 &
    // 0x82 = 0x2, so the description text is updated.
    if ((dirtyFlags & 0x82L) != 0) {
      this.messageDetailDes.setText(this.mDescribe);
    }
    // The null check stops a null Integer from being unboxed; a null visibility leaves the view's
    // visibility unchanged.
    if ((dirtyFlags & 0x84L) != 0 && this.mDescribeVisibility != null) {
      this.messageDetailDes.setVisibility(this.mDescribeVisibility);
    }
    if ((dirtyFlags & 0x88L) != 0 && this.mTagColor != null) {
      // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so tagColor
      // must be a form like "#RRGGBB", "#AARRGGBB" or a supported color name.
      this.messageDetailTag.setTextColor(android.graphics.Color.parseColor(this.mTagColor));
    }
    if ((dirtyFlags & 0x90L) != 0 && this.mTagTextSize != null) {
      // 0x90 combines tag size's 0x10 with 0x80, and a null size skips the call.
      this.messageDetailTag.setTextSize(this.mTagTextSize);
    }
    if ((dirtyFlags & 0xa0L) != 0 && this.mTagVisibility != null) {
      this.messageDetailTag.setVisibility(this.mTagVisibility);
    }
    // 0xc0 is title's 0x40 plus 0x80. After setTitle alone the flags are 0x40, which passes this
    // test and none of the earlier ones.
    if ((dirtyFlags & 0xc0L) != 0) {
      this.messageDetailTitle.setText(this.mTitle);
    }
  }

  // One bit for each variable in declaration order, and 0x80 for a full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;
}
