/*
 * Binds a UniversityBean into item_rv_find_college. mapBindings places seven views in slots 1 to
 * 7, and the private constructor passes them in that order to ItemRvFindCollegeBinding.
 * setUniversity stores the bean in the inherited university field, sets bit 0x1 and requests a
 * rebind. executeBindings then writes the name into titleView and the address name into
 * subtitleView, and loads the logo into imageView through ImageLoader with a CircleTransform. A
 * null bean or address gives null text rather than an exception.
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
import com.zenlazo.yixiaoerguo.binding.ItemRvFindCollegeBinding;

/**
 * Data binding of item_rv_find_college: maps its views to the fields of ItemRvFindCollegeBinding.
 */
public class ItemRvFindCollegeBindingImpl extends ItemRvFindCollegeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintRoot, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.titleView, 4);
    sViewsWithIds.put(R.id.subtitleView, 5);
    sViewsWithIds.put(R.id.tagView, 6);
    sViewsWithIds.put(R.id.infoView, 7);
  }

  public ItemRvFindCollegeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots are needed: the root plus the seven ids in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemRvFindCollegeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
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
    // This returns false for every id, so the binding receives its value only through
    // setUniversity.
    return false;
  }

  @Override
  public void setUniversity(@Nullable com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean university) {
    this.university = university;
    synchronized (this) {
      // Bit 0x1 marks the university as changed, and the OR keeps the full-rebind bit 0x2 that
      // invalidateAll set.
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
    if (dirtyFlags != 0) {
      // The field is read once into a local, so all three views use the same bean even if
      // setUniversity runs again during the pass.
      com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean university = this.university;
      this.titleView.setText(university != null ? university.getName() : null);
      // For example, a bean whose getAddress returns null still gets its name shown, while
      // subtitleView gets null text.
      com.zenlazo.yixiaoerguo.new_beans.college_repos.AddressBean address = university != null ? university.getAddress() : null;
      this.subtitleView.setText(address != null ? address.getName() : null);
      // The image source is null when there is no bean, and the CircleTransform is built from
      // imageView's own context.
      com.zenlazo.yixiaoerguo.utils.ImageLoader.load(university != null ? university.getLogo_img() : null,
          this.imageView, new com.zenlazo.yixiaoerguo.utils.CircleTransform(this.imageView.getContext()));
    }
  }

  // One bit for each variable in declaration order, and 0x2 for a full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;
}
