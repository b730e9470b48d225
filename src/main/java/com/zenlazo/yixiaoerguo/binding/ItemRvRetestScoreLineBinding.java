/*
 * Abstract data-binding base for item_rv_retest_score_line, with one bindable variable,
 * retestScoreLine. Four fields are nested SubjectRetestScoreLineBinding objects rather than views,
 * one each for clEnglish, clPolitics, clMajors1 and clMajors2. The other fields are plain
 * ConstraintLayouts and TextViews. getRetestScoreLine reads the protected field, and the abstract
 * setter leaves filling every view and nested binding to the concrete subclass.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.RetestScoreLine;

/**
 * Binding of item_rv_retest_score_line: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemRvRetestScoreLineBinding extends ViewDataBinding {
  /**
   * This field and clMajors1, clMajors2 and clPolitics are bindings, not views. Reach their views
   * through their own fields or getRoot.
   */
  @NonNull
  public final SubjectRetestScoreLineBinding clEnglish;

  @NonNull
  public final ConstraintLayout clTotal;

  @NonNull
  public final SubjectRetestScoreLineBinding clMajors1;

  @NonNull
  public final SubjectRetestScoreLineBinding clMajors2;

  @NonNull
  public final SubjectRetestScoreLineBinding clPolitics;

  @NonNull
  public final ConstraintLayout clSubjects;

  @NonNull
  public final TextView tvHigherTotalScore;

  @NonNull
  public final TextView tvMajors;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvTotalScoreTitle;

  /**
   * Null until the subclass setter writes it. The getter returns it without a copy.
   */
  @Bindable
  protected RetestScoreLine mRetestScoreLine;

  /**
   * Ten views and bindings arrive positionally. Swapping two of the same type, such as tvMajors
   * and tvTotalScore, would compile but wire the wrong view to the field.
   */
  protected ItemRvRetestScoreLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubjectRetestScoreLineBinding clEnglish,
      ConstraintLayout clTotal,
      SubjectRetestScoreLineBinding clMajors1,
      SubjectRetestScoreLineBinding clMajors2,
      SubjectRetestScoreLineBinding clPolitics,
      ConstraintLayout clSubjects,
      TextView tvHigherTotalScore,
      TextView tvMajors,
      TextView tvTotalScore,
      TextView tvTotalScoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEnglish = clEnglish;
    this.clTotal = clTotal;
    this.clMajors1 = clMajors1;
    this.clMajors2 = clMajors2;
    this.clPolitics = clPolitics;
    this.clSubjects = clSubjects;
    this.tvHigherTotalScore = tvHigherTotalScore;
    this.tvMajors = tvMajors;
    this.tvTotalScore = tvTotalScore;
    this.tvTotalScoreTitle = tvTotalScoreTitle;
  }

  /**
   * Takes null. Whether the nested subject bindings are updated too depends on the subclass.
   */
  public abstract void setRetestScoreLine(@Nullable RetestScoreLine retestScoreLine);

  @Nullable
  public RetestScoreLine getRetestScoreLine() {
    return mRetestScoreLine;
  }

  @NonNull
  public static ItemRvRetestScoreLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates item_rv_retest_score_line and attaches it to root only if attachToRoot is true.
    return ViewDataBinding.<ItemRvRetestScoreLineBinding>inflateInternal(inflater, R.layout.item_rv_retest_score_line, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvRetestScoreLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  public static ItemRvRetestScoreLineBinding bind(@NonNull View view) {
    // The cast needs view to be the root of an item_rv_retest_score_line layout.
    return (ItemRvRetestScoreLineBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rv_retest_score_line);
  }
}
