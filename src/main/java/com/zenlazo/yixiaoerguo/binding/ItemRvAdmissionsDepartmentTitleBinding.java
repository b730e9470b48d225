/*
 * Abstract data-binding base for item_rv_admissions_department_title. It holds a ConstraintLayout,
 * clTitle, an ImageView, ivArrow, and a TextView, tvDepartmentName, plus one bindable variable,
 * department. getDepartment only reads the protected field, and the abstract setDepartment leaves
 * the view updates to the concrete subclass. The static inflate and bind methods all use the
 * default binding component.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsDepartment;

/**
 * Binding of item_rv_admissions_department_title: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemRvAdmissionsDepartmentTitleBinding extends ViewDataBinding {
  /**
   * A view inside the layout, separate from the root that the binding itself holds.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvDepartmentName;

  /**
   * Stays null until the subclass setter stores a department.
   */
  @Bindable
  protected AdmissionsDepartment mDepartment;

  /**
   * Its parameters are assigned in the same order they are declared, and all three views are final
   * afterwards.
   */
  protected ItemRvAdmissionsDepartmentTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle,
      ImageView ivArrow,
      TextView tvDepartmentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivArrow = ivArrow;
    this.tvDepartmentName = tvDepartmentName;
  }

  /**
   * Null is accepted. Any change to tvDepartmentName or ivArrow comes only from the subclass.
   */
  public abstract void setDepartment(@Nullable AdmissionsDepartment department);

  @Nullable
  public AdmissionsDepartment getDepartment() {
    return mDepartment;
  }

  @NonNull
  public static ItemRvAdmissionsDepartmentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates item_rv_admissions_department_title and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ItemRvAdmissionsDepartmentTitleBinding>inflateInternal(inflater, R.layout.item_rv_admissions_department_title, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAdmissionsDepartmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  public static ItemRvAdmissionsDepartmentTitleBinding bind(@NonNull View view) {
    // view must be the root of an item_rv_admissions_department_title layout for the cast.
    return (ItemRvAdmissionsDepartmentTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rv_admissions_department_title);
  }
}
