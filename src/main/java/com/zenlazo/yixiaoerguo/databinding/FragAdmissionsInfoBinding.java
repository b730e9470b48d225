/*
 * Exposes the views of frag_admissions_info to callers: three included layouts, each as its own
 * binding, plus a LinearLayout and a TextView. It also provides the static inflate and bind entry
 * points. The concrete subclass finds the views and passes them to the protected constructor,
 * which keeps each in a final field. The factory methods reach that subclass through the library,
 * using this layout's ID and the default component.
 */
package com.zenlazo.yixiaoerguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.binding.AdjustAdmissionsDetailBinding;
import com.zenlazo.yixiaoerguo.binding.ClExaminationSubjectBinding;
import com.zenlazo.yixiaoerguo.binding.EmptyViewBinding;

/**
 * Binding of frag_admissions_info: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class FragAdmissionsInfoBinding extends ViewDataBinding {
  /**
   * Bindings of included layouts give access to the views inside them; the next two fields work
   * the same way.
   */
  @NonNull
  public final AdjustAdmissionsDetailBinding clAdjustAdmissionsDetail;

  @NonNull
  public final ClExaminationSubjectBinding clExaminationSubject;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final LinearLayout llMajorInfo;

  @NonNull
  public final TextView tvMajorType;

  protected FragAdmissionsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdjustAdmissionsDetailBinding clAdjustAdmissionsDetail,
      ClExaminationSubjectBinding clExaminationSubject,
      EmptyViewBinding emptyView,
      LinearLayout llMajorInfo,
      TextView tvMajorType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAdjustAdmissionsDetail = clAdjustAdmissionsDetail;
    this.clExaminationSubject = clExaminationSubject;
    this.emptyView = emptyView;
    this.llMajorInfo = llMajorInfo;
    this.tvMajorType = tvMajorType;
  }

  @NonNull
  public static FragAdmissionsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root, when given, only
    // supplies layout parameters for the root view.
    return ViewDataBinding.<FragAdmissionsInfoBinding>inflateInternal(inflater, R.layout.frag_admissions_info, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragAdmissionsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates on its own with no parent, leaving the returned root for the caller to attach.
    return inflate(inflater, null, false);
  }

  public static FragAdmissionsInfoBinding bind(@NonNull View view) {
    // The layout ID decides which binding is built, so the view has to be the root of a
    // frag_admissions_info tree.
    return (FragAdmissionsInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frag_admissions_info);
  }
}
