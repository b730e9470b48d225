/*
 * Binds item_teacher_course to three variables: a CircleTransform handler, a click listener and a
 * course entry. Each setter stores its value, ORs in its own bit (0x1, 0x2 or 0x4) and requests a
 * rebind. executeBindings then applies only the groups whose bits are set: it attaches the
 * listener to the root view, and it copies the course name, class hours, group text and first
 * teacher name into four text views. The seventeen id-bearing views are mapped by slot and passed
 * to the parent in slot order.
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
import com.zenlazo.yixiaoerguo.binding.TeacherCourseBinding;

/**
 * Data binding of item_teacher_course: maps its views to the fields of TeacherCourseBinding.
 */
public class ItemTeacherCourseBindingImpl extends TeacherCourseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.courseDate, 1);
    sViewsWithIds.put(R.id.courseLocation, 2);
    sViewsWithIds.put(R.id.courseLayout, 3);
    sViewsWithIds.put(R.id.courseTeacher, 4);
    sViewsWithIds.put(R.id.courseTime, 5);
    sViewsWithIds.put(R.id.courseTitle, 6);
    sViewsWithIds.put(R.id.lessonLayout, 7);
    sViewsWithIds.put(R.id.lessonIcon, 8);
    sViewsWithIds.put(R.id.lessonText, 9);
    sViewsWithIds.put(R.id.progressLayout, 10);
    sViewsWithIds.put(R.id.progressIcon, 11);
    sViewsWithIds.put(R.id.progressText, 12);
    sViewsWithIds.put(R.id.ratingLayout, 13);
    sViewsWithIds.put(R.id.ratingIcon, 14);
    sViewsWithIds.put(R.id.ratingText, 15);
    sViewsWithIds.put(R.id.statusText, 16);
    sViewsWithIds.put(R.id.tagText, 17);
  }

  public ItemTeacherCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots: the root plus the 17 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ItemTeacherCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 sits above the three variable bits, and each group mask in executeBindings includes
      // it, so a full rebind refreshes every group.
      mDirtyFlags = 0x8L;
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
    // Only clickListener and course are routed here. Any other id returns false, and the handler
    // can be set only through setHandler.
    if (BR.clickListener == variableId) {
      // The cast throws ClassCastException if the value is of another type.
      setClickListener((android.view.View.OnClickListener) variable);
      return true;
    } else if (BR.course == variableId) {
      setCourse((com.zenlazo.yixiaoerguo.home.moudle.CourseEntity.ListBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setHandler(@Nullable com.zenlazo.yixiaoerguo.utils.CircleTransform handler) {
    this.mHandler = handler;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of this binding before scheduling the rebind.
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setCourse(@Nullable com.zenlazo.yixiaoerguo.home.moudle.CourseEntity.ListBean course) {
    this.mCourse = course;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.course);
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
    // 0xa is 0x2 | 0x8, so the listener is reapplied after setClickListener or a full rebind. A
    // null listener removes any earlier one.
    if ((dirtyFlags & 0xaL) != 0) {
      getRoot().setOnClickListener(this.mClickListener);
    }
    // 0xc is 0x4 | 0x8, so the course texts are rewritten after setCourse or a full rebind. A null
    // course sets each text to null, which a TextView shows as empty.
    if ((dirtyFlags & 0xcL) != 0) {
      com.zenlazo.yixiaoerguo.home.moudle.CourseEntity.ListBean course = this.mCourse;
      this.courseTitle.setText(course != null ? course.getName() : null);
      // The class hours are turned into text with String.valueOf before display.
      this.courseTime.setText(course != null ? String.valueOf(course.getClassHour()) : null);
      this.tagText.setText(course != null ? course.getGroupText() : null);
      java.util.List<com.zenlazo.yixiaoerguo.home.moudle.CourseEntity.ListBean.TeachersBean> teachers =
          course != null ? course.getTeachers() : null;
      // Only the first teacher is shown. For example, a list [A, B] shows A's name, and a null or
      // empty list leaves the view blank.
      this.courseTeacher.setText(teachers != null && !teachers.isEmpty() ? teachers.get(0).getName() : null);
    }
  }

  // One bit for each variable in declaration order, and 0x8 for a full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;
}
