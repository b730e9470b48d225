/*
 * Abstract data-binding base for item_rv_admissions_department_major. It has one TextView,
 * tvMajorName, and one bindable variable, majors, of type AdmissionsMajors. getMajors reads the
 * protected field, while setMajors is abstract, so moving the value into the text view is up to
 * the concrete subclass.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsMajors;

/**
 * Binding of item_rv_admissions_department_major: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemRvAdmissionsDepartmentMajorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMajorName;

  /**
   * Null until a subclass setter writes it. getMajors returns it as is.
   */
  @Bindable
  protected AdmissionsMajors mMajors;

  protected ItemRvAdmissionsDepartmentMajorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMajorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMajorName = tvMajorName;
  }

  /**
   * Accepts null. What the text view shows in that case depends on the subclass.
   */
  public abstract void setMajors(@Nullable AdmissionsMajors majors);

  @Nullable
  public AdmissionsMajors getMajors() {
    return mMajors;
  }

  @NonNull
  public static ItemRvAdmissionsDepartmentMajorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates item_rv_admissions_department_major and attaches it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemRvAdmissionsDepartmentMajorBinding>inflateInternal(inflater, R.layout.item_rv_admissions_department_major, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAdmissionsDepartmentMajorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller adds the root to a parent.
    return inflate(inflater, null, false);
  }

  public static ItemRvAdmissionsDepartmentMajorBinding bind(@NonNull View view) {
    // The cast needs view to be the root of an item_rv_admissions_department_major layout.
    return (ItemRvAdmissionsDepartmentMajorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rv_admissions_department_major);
  }
}
