/*
 * Declares the views and the university variable of item_rv_major_university for a subclass to
 * fill and bind. The subclass constructor passes in the five views found in the inflated tree, and
 * setUniversity is left abstract so the subclass decides how a new bean triggers a rebind. The
 * static inflate and bind methods hand the layout and view to ViewDataBinding with the default
 * component.
 */
package com.zenlazo.yixiaoerguo.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean;

/**
 * Binding of item_rv_major_university: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemRvMajorUniversityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCollegeName;

  /**
   * Read by getUniversity. Nothing here writes it, so it holds whatever a subclass stores, and is
   * null until then.
   */
  @Bindable
  protected UniversityBean university;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view is stored as given and
   * expected to be non-null.
   */
  protected ItemRvMajorUniversityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot,
      ImageView ivLogo,
      RecyclerView rvLabel,
      TextView tvAddress,
      TextView tvCollegeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.ivLogo = ivLogo;
    this.rvLabel = rvLabel;
    this.tvAddress = tvAddress;
    this.tvCollegeName = tvCollegeName;
  }

  public abstract void setUniversity(@Nullable UniversityBean university);

  @Nullable
  public UniversityBean getUniversity() {
    return university;
  }

  @NonNull
  public static ItemRvMajorUniversityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflater attaches the view to root itself.
    return ViewDataBinding.<ItemRvMajorUniversityBinding>inflateInternal(inflater, R.layout.item_rv_major_university, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMajorUniversityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRvMajorUniversityBinding bind(@NonNull View view) {
    return (ItemRvMajorUniversityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rv_major_university);
  }
}
