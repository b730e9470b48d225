/*
 * Binds a UniversityBean to one hot-college row. setUniversity stores the bean, marks it dirty and
 * asks for a rebind, and executeBindings then writes the name into title and loads the logo into
 * image through a circle transform. Dirty state lives in mDirtyFlags, which is read and cleared
 * under the object's lock so a set that arrives during a bind is not lost.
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
import com.zenlazo.yixiaoerguo.binding.HotCollegeBinding;

/**
 * Data binding of item_rv_hot_college: maps its views to the fields of HotCollegeBinding.
 */
public class ItemRvHotCollegeBindingImpl extends HotCollegeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps three view ids to slots 1 to 3 of the array that mapBindings fills. Slot 0 is the root,
    // so the size passed below is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.title, 3);
  }

  public ItemRvHotCollegeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemRvHotCollegeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the whole row dirty so the first pass binds even when no bean was ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Returns false for every id; the bean reaches this binding only through setUniversity.
    return false;
  }

  @Override
  public void setUniversity(@Nullable com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean university) {
    this.mUniversity = university;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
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
    // Any set bit rebinds both views, so 0x1 from setUniversity and 0x2 from invalidateAll act the
    // same. A null bean sets the title text to null and passes null as the logo URL to
    // ImageLoader.
    if (dirtyFlags != 0) {
      com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean university = this.mUniversity;
      this.title.setText(university != null ? university.getName() : null);
      com.zenlazo.yixiaoerguo.utils.ImageLoader.load(university != null ? university.getLogo_img() : null,
          this.image, new com.zenlazo.yixiaoerguo.utils.CircleTransform(this.image.getContext()));
    }
  }

  // One bit for each variable in declaration order, and 0x2 for a full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;
}
