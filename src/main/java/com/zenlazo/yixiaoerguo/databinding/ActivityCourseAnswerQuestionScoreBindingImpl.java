/*
 * Concrete binding for activity_course_answer_question_score. mapBindings fills nine slots, and
 * the private constructor casts each slot to the view type the base class expects and binds the
 * two included layouts. It then links the root to this binding and requests a first rebind. No
 * variables or observed fields exist, so the dirty flags only mark whether a rebind is pending.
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
import com.zenlazo.yixiaoerguo.binding.CourseAnswerQuestionScoreBinding;

/**
 * Data binding of activity_course_answer_question_score: maps its views to the fields of CourseAnswerQuestionScoreBinding.
 */
public class ActivityCourseAnswerQuestionScoreBindingImpl extends CourseAnswerQuestionScoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the array that mapBindings returns. Slot 0 is the
    // root, so these ids use slots 1 to 8 and the array needs 9 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rootLayout, 1);
    sViewsWithIds.put(R.id.answerInput, 2);
    sViewsWithIds.put(R.id.scoreBar, 3);
    sViewsWithIds.put(R.id.titleView, 4);
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.scoreText, 6);
    sViewsWithIds.put(R.id.titleBar, 7);
    sViewsWithIds.put(R.id.footer, 8);
  }

  public ActivityCourseAnswerQuestionScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityCourseAnswerQuestionScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The observed-field count of 0 matches onFieldChange returning false. Slots 7 and 8 hold the
    // roots of included layouts; each is wrapped with its own bind, and null is passed up when the
    // slot is empty.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (com.zenlazo.yixiaoerguo.new_ui.view.RatingBar) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , bindings[7] != null ? com.zenlazo.yixiaoerguo.binding.ToolbarLayoutBinding.bind((android.view.View) bindings[7]) : null
        , bindings[8] != null ? com.zenlazo.yixiaoerguo.binding.AnswerQuestionCommitBinding.bind((android.view.View) bindings[8]) : null);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the same lock that invalidateAll uses. A request made after the
      // clear sets the flags again and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  // One bit for each variable in declaration order, and 0x1 for a full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;
}
