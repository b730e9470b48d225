/*
 * Holds typed references to the views of the my-question layout: a filter group, its icon and
 * count text, a title, a refresh container wrapping a RecyclerView, and an included bottom commit
 * bar. The inflate methods load the layout without attaching it and may add it to the parent. They
 * then call bind, which finds all seven children by id in a fixed order. The bottom bar gets its
 * own AnswerQuestionCommitBinding. bind throws a NullPointerException naming the first id it
 * cannot find, so a renamed or deleted view surfaces right away instead of as a null later on.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public final class MyQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group toggles visibility for every view it references, so hiding it hides
   * the filter views together.
   */
  @NonNull
  public final Group filterGroupMyQuestion;

  @NonNull
  public final ImageView ivFilterMyQuestion;

  @NonNull
  public final RecyclerView rvMyQuestion;

  /**
   * This SmartRefreshLayout is the pull-to-refresh container; paging callbacks are attached by the
   * code that owns this binding.
   */
  @NonNull
  public final SmartRefreshLayout smlMyQuestion;

  @NonNull
  public final TextView tvFilterNumMyQuestion;

  @NonNull
  public final TextView tvTitleFilter;

  /**
   * This is a nested binding rather than a plain View, so the bar's own children are reachable
   * without further lookups.
   */
  @NonNull
  public final AnswerQuestionCommitBinding viewBottomMyQuestion;

  private MyQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group filterGroupMyQuestion, @NonNull ImageView ivFilterMyQuestion,
      @NonNull RecyclerView rvMyQuestion, @NonNull SmartRefreshLayout smlMyQuestion,
      @NonNull TextView tvFilterNumMyQuestion, @NonNull TextView tvTitleFilter,
      @NonNull AnswerQuestionCommitBinding viewBottomMyQuestion) {
    this.rootView = rootView;
    this.filterGroupMyQuestion = filterGroupMyQuestion;
    this.ivFilterMyQuestion = ivFilterMyQuestion;
    this.rvMyQuestion = rvMyQuestion;
    this.smlMyQuestion = smlMyQuestion;
    this.tvFilterNumMyQuestion = tvFilterNumMyQuestion;
    this.tvTitleFilter = tvTitleFilter;
    this.viewBottomMyQuestion = viewBottomMyQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned by this overload is unattached, and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; with it false, parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_my_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyQuestionBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id before searching, so after a break id always names the view that was
      // not found.
      id = R.id.filterGroupMyQuestion;
      Group filterGroupMyQuestion = rootView.findViewById(id);
      if (filterGroupMyQuestion == null) {
        break missingId;
      }

      id = R.id.ivFilterMyQuestion;
      ImageView ivFilterMyQuestion = rootView.findViewById(id);
      if (ivFilterMyQuestion == null) {
        break missingId;
      }

      id = R.id.rvMyQuestion;
      RecyclerView rvMyQuestion = rootView.findViewById(id);
      if (rvMyQuestion == null) {
        break missingId;
      }

      id = R.id.smlMyQuestion;
      SmartRefreshLayout smlMyQuestion = rootView.findViewById(id);
      if (smlMyQuestion == null) {
        break missingId;
      }

      id = R.id.tvFilterNumMyQuestion;
      TextView tvFilterNumMyQuestion = rootView.findViewById(id);
      if (tvFilterNumMyQuestion == null) {
        break missingId;
      }

      id = R.id.tvTitleFilter;
      TextView tvTitleFilter = rootView.findViewById(id);
      if (tvTitleFilter == null) {
        break missingId;
      }

      id = R.id.viewBottomMyQuestion;
      // The included bar is looked up as a plain View, because its concrete type is only known to
      // its own binding.
      View viewBottomMyQuestion = rootView.findViewById(id);
      if (viewBottomMyQuestion == null) {
        break missingId;
      }
      // Binding the bar can throw its own NullPointerException if one of its children is missing,
      // even when this lookup succeeded.
      AnswerQuestionCommitBinding binding_viewBottomMyQuestion = AnswerQuestionCommitBinding.bind(viewBottomMyQuestion);

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MyQuestionBinding((ConstraintLayout) rootView, filterGroupMyQuestion,
          ivFilterMyQuestion, rvMyQuestion, smlMyQuestion, tvFilterNumMyQuestion, tvTitleFilter,
          binding_viewBottomMyQuestion);
    }
    // Reached only by a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
