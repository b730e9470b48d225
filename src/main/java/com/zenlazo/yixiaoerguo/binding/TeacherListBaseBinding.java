/*
 * Binds fragment_teacher_intro: an expand/collapse image and the teacher list are final fields,
 * alongside one bindable boolean, mExpanded. The setter is abstract and supplied by the concrete
 * subclass, and getExpanded reads the protected field. The factories delegate to ViewDataBinding
 * with the default component and cast the result.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of fragment_teacher_intro: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class TeacherListBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExpandCollapse;

  @NonNull
  public final RecyclerView teacherRecyclerView;

  /**
   * Starts false, the Java default for boolean, until a value is assigned.
   */
  @Bindable
  protected boolean mExpanded;

  protected TeacherListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExpandCollapse,
      RecyclerView teacherRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpandCollapse = ivExpandCollapse;
    this.teacherRecyclerView = teacherRecyclerView;
  }

  /**
   * Abstract, so the subclass decides how the flag is stored and which views refresh.
   */
  public abstract void setExpanded(boolean expanded);

  public boolean getExpanded() {
    // Reads the field directly, so it returns false before any value is assigned.
    return mExpanded;
  }

  @NonNull
  public static TeacherListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TeacherListBaseBinding>inflateInternal(inflater, R.layout.fragment_teacher_intro, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherListBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TeacherListBaseBinding bind(@NonNull View view) {
    // view must root a fragment_teacher_intro tree; the cast throws ClassCastException if the
    // returned binding is another class.
    return (TeacherListBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_teacher_intro);
  }
}
