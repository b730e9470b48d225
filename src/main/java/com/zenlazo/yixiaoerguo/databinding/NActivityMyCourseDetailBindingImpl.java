/*
 * Binds n_activity_my_course_detail, a page with two included layouts and an included toolbar
 * view. The constructor maps the plain views by id and receives child bindings for the two
 * includes from mapBindings. It wraps slot 11 with ToolbarLayoutBinding.bind and registers
 * topBarInclude and bottomBarInclude as contained bindings. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to both children, so the children refresh
 * with the page even though the page binds no variables itself.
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
import com.zenlazo.yixiaoerguo.binding.NActivityMyCourseDetailBinding;

/**
 * Data binding of n_activity_my_course_detail: maps its views to the fields of NActivityMyCourseDetailBinding.
 */
public class NActivityMyCourseDetailBindingImpl extends NActivityMyCourseDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 12 slots. setIncludes on slot 0, the root, states that its includes of the two named layouts
    // are built as child bindings in slots 5 and 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0,
        new String[] {"header_my_course_detail", "header_knowledge3"},
        new int[] {5, 6},
        new int[] {R.layout.header_my_course_detail, R.layout.header_knowledge3});
    // Slots 5 and 6 are absent here because the include table fills them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewTop, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.containerLayout, 3);
    sViewsWithIds.put(R.id.frameLayout, 4);
    sViewsWithIds.put(R.id.imageViewFirst, 7);
    sViewsWithIds.put(R.id.imageViewSecond, 8);
    sViewsWithIds.put(R.id.constraintLayoutSecond, 9);
    sViewsWithIds.put(R.id.recyclerView, 10);
    sViewsWithIds.put(R.id.coverInclude, 11);
  }

  public NActivityMyCourseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private NActivityMyCourseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // ToolbarLayoutBinding.bind is called on slot 11 only when mapBindings found a view there.
    // Otherwise the parent receives null.
    super(bindingComponent, root, 2
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (com.zenlazo.yixiaoerguo.binding.BaseCourseKnowledgeBinding) bindings[5]
        , (com.zenlazo.yixiaoerguo.binding.HeaderKnowledge3Binding) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , bindings[11] != null ? com.zenlazo.yixiaoerguo.binding.ToolbarLayoutBinding.bind((android.view.View) bindings[11]) : null);
    // Linking each child to this binding routes the child's rebind requests through the page.
    setContainedBinding(this.topBarInclude);
    setContainedBinding(this.bottomBarInclude);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The children are invalidated too, so a full rebind of the page also refreshes both included
    // layouts.
    topBarInclude.invalidateAll();
    bottomBarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The page counts as pending if either child has work, even when its own flags are clear.
    if (topBarInclude.hasPendingBindings()) {
      return true;
    }
    if (bottomBarInclude.hasPendingBindings()) {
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
    // Passes the owner down so the included layouts observe with the same lifecycle as the page.
    topBarInclude.setLifecycleOwner(lifecycleOwner);
    bottomBarInclude.setLifecycleOwner(lifecycleOwner);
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
    // The page binds nothing itself, so the pass runs the pending bindings of the children, top
    // first and then bottom.
    executeBindingsOn(topBarInclude);
    executeBindingsOn(bottomBarInclude);
  }

  // One bit for each variable in declaration order, and 0x1 for a full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;
}
