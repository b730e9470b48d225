/*
 * Holds the views of activity_find_majors. These are two ConstraintLayout option areas with their
 * TextViews and indicator ImageViews, two RecyclerViews, and an included search bar exposed as its
 * own binding. The static factories inflate or bind the layout through the data binding runtime,
 * which builds the concrete subclass and passes every view to the protected constructor. No
 * bindable variables are declared.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of activity_find_majors: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class BaseDisciplinesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAcademic;

  @NonNull
  public final ConstraintLayout clProfessional;

  @NonNull
  public final ImageView ivIndicator1;

  @NonNull
  public final ImageView ivIndicator2;

  @NonNull
  public final RecyclerView rvDisciplines;

  @NonNull
  public final RecyclerView rvFirstDisciplines;

  /**
   * The search bar is typed as a nested binding rather than a View, so its inner views are reached
   * through searchBar's own fields.
   */
  @NonNull
  public final SearchBarCollegeReposBinding searchBar;

  @NonNull
  public final TextView tvAcademic;

  @NonNull
  public final TextView tvProfessional;

  /**
   * Fields are filled by position. The two RecyclerView, two ConstraintLayout, two ImageView and
   * two TextView parameters each share a type, so only their order keeps them distinct.
   */
  protected BaseDisciplinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAcademic,
      ConstraintLayout clProfessional,
      ImageView ivIndicator1,
      ImageView ivIndicator2,
      RecyclerView rvDisciplines,
      RecyclerView rvFirstDisciplines,
      SearchBarCollegeReposBinding searchBar,
      TextView tvAcademic,
      TextView tvProfessional) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAcademic = clAcademic;
    this.clProfessional = clProfessional;
    this.ivIndicator1 = ivIndicator1;
    this.ivIndicator2 = ivIndicator2;
    this.rvDisciplines = rvDisciplines;
    this.rvFirstDisciplines = rvFirstDisciplines;
    this.searchBar = searchBar;
    this.tvAcademic = tvAcademic;
    this.tvProfessional = tvProfessional;
  }

  @NonNull
  public static BaseDisciplinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BaseDisciplinesBinding>inflateInternal(inflater, R.layout.activity_find_majors, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseDisciplinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Casts the runtime's result. The view must come from activity_find_majors for the mapping to
   * produce this class.
   */
  public static BaseDisciplinesBinding bind(@NonNull View view) {
    return (BaseDisciplinesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_find_majors);
  }
}
